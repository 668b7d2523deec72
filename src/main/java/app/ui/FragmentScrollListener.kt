/*
 * Routes RecyclerView scroll callbacks to one of several screens, chosen by the integer kind given
 * at construction. Each branch casts target to the class that kind expects and calls back into it
 * to update flags, hide the keyboard, report visible items, reload the list or reposition a
 * header. Kinds with no branch in a callback fall through to ScrollListenerBase. Target and kind
 * must match, or the cast throws at the first callback.
 */
package app.ui

import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.bytedance.android.live.liveinteract.multiguestv3.main.anchor.settting.LayoutSettingContract
import com.bytedance.android.live.liveinteract.multiguestv3.main.moderator.guest.managedialog.MultiGuestAsGuestModeratorManageDialog
import com.bytedance.android.live.liveinteract.multiguestv3.main.userinfo.anchor.MultiLiveAsAnchorListDialogV2
import com.bytedance.android.live.liveinteract.multihost.biz.link.fragment.MultiCoHostHistoryFragment
import com.bytedance.android.live.liveinteract.multihost.biz.link.fragment.MultiCoHostSearchFragment
import com.bytedance.android.live.liveinteract.multihost.biz.link.viewbinder.randomlinkmic.InteractRandomLinkMicLargeViewBinder
import com.bytedance.android.live.liveinteract.multimatch.business.dialog.MatchOnlyGiftSelectFragment
import com.ss.android.ugc.aweme.ui.view.PostModeNestHeaderComponent

/**
 * Target may be null, but every branch casts it to a non-null type, so any kind handled here needs
 * a non-null target of the matching class.
 */
class FragmentScrollListener(var target: Any?, val kind: Int) : ScrollListenerBase() {

    override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
        // newState uses RecyclerView's constants, where 0 is idle and 1 is dragging, so kinds 0
        // and 7 set their flag true exactly when scrolling comes to rest.
        when (kind) {
            0 -> {
                (target as MultiLiveAsAnchorListDialogV2).forceRefresh = newState == 0
            }
            1 -> {
                if (newState == 0) {
                    (target as InteractRandomLinkMicLargeViewBinder.InteractRandomLinkMicLargeViewHolder).updateArrows()
                }
            }
            2 -> {
                // Hides the keyboard only when a drag begins, not while settling or at rest.
                if (newState == 1) {
                    (target as MultiCoHostSearchFragment).hideKeyboard()
                }
            }
            3 -> {
                // Kind 3 reports on every state change and on every scroll step, so
                // reportVisibleItems runs many times during one gesture.
                LiveLogger.info("MultiCoHostSearchFrag", "history,onScrollStateChanged")
                (target as MultiCoHostSearchFragment).reportVisibleItems()
            }
            5 -> {
                (target as MatchOnlyGiftSelectFragment).playVisibleFlashEffects()
            }
            7 -> {
                (target as MultiGuestAsGuestModeratorManageDialog).atTop = newState == 0
            }
            else -> {
                super.onScrollStateChanged(recyclerView, newState)
            }
        }
    }

    override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
        when (kind) {
            3 -> {
                LiveLogger.info("MultiCoHostSearchFrag", "history,onScrolled")
                (target as MultiCoHostSearchFragment).reportVisibleItems()
            }
            4 -> {
                val fragment = target as MultiCoHostHistoryFragment
                val presenter = fragment.presenter

                // A null presenter also enters this branch.
                if (presenter?.canLoadMore() != true) {
                    val layoutManager = fragment.recyclerView?.layoutManager
                    if (layoutManager is LinearLayoutManager) {
                        val lastVisibleItemPosition = layoutManager.findLastVisibleItemPosition()

                        // A position of -1 means nothing is visible. Otherwise it reloads when the
                        // last visible position is within four of the item count, e.g. 20 items
                        // with last visible 16 gives 20 - 16 = 4, so onReload is called.
                        if (lastVisibleItemPosition != -1 &&
                            (fragment.adapter.items.size - lastVisibleItemPosition <= 4)) {
                            fragment.presenter?.onReload()
                        }
                    }
                }
            }
            5 -> {
                (target as MatchOnlyGiftSelectFragment).playVisibleFlashEffects()
            }
            6 -> {
                // Counts only movement made while the user drags, and the flag limits this to one
                // "swipe" event per target.
                if (recyclerView.scrollState == 1) {
                    val target = target as LayoutSettingContract

                    if (!target.hasReportedManualScroll && dx != 0) {
                        target.trackLayoutEvent("swipe", null)
                        (this.target as LayoutSettingContract).hasReportedManualScroll = true
                    }
                }
            }
            8 -> {
                // Steps with no vertical movement, or a view-model state equal to Unit, leave the
                // header untouched.
                if (dy == 0 || (target as PostModeNestHeaderComponent).viewModel.state.liveData.value == Unit) {
                    return
                }

                val layoutManager = recyclerView.layoutManager
                if (layoutManager is LinearLayoutManager) {
                    val firstVisibleItemPosition = layoutManager.findFirstVisibleItemPosition()
                    if (firstVisibleItemPosition == 0) {
                        val header = target as PostModeNestHeaderComponent
                        // Uses the first child's top in pixels as the offset, which turns negative
                        // as the list scrolls up, or 0 when no child is attached.
                        header.scrollOffset = recyclerView.getChildAt(0)?.top ?: 0
                        (this.target as PostModeNestHeaderComponent).updateHeader()
                    }
                }
            }

            else -> {
                // Kinds without a scroll branch, such as 0, 1, 2 and 7, defer to the base
                // listener.
                super.onScrolled(recyclerView, dx, dy)
            }
        }
    }
}
