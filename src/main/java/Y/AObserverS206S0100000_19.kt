/*
 * Routes one Observer callback to one of twenty-one handlers, chosen by the integer id fixed at
 * construction. Each handler casts the untyped receiver and the emitted value to the types that
 * branch expects. It then works through the receiver's own fields and methods, sometimes calling
 * shared helpers such as TaskExecutor9, ServiceLocator26, UserUtils or ViewUtils5. The observer
 * keeps no state beyond the receiver and the id. Passing a receiver or value of the wrong type for
 * the id makes the cast throw.
 */
package Y

import android.animation.AnimatorSet
import android.animation.ObjectAnimator
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.Observer
import app.ui.FollowStatusMapper
import app.ui.LiveTask
import app.ui.MutableValueHolder
import app.ui.PaidSeriesAddedAdapter
import app.ui.PaidSeriesPickAdapter
import app.ui.PlaybookAnchorView
import app.ui.PlaybookDetail
import app.ui.PlaybookLivePermissionCallback
import app.ui.RepostCountView
import app.ui.RepostLikeState
import app.ui.RepostReplyItem
import app.ui.RepostStateUpdater
import app.ui.ServiceLocator26
import app.ui.TaskExecutor9
import app.ui.TitleState2
import app.ui.UpvoteItemViewHolder
import app.ui.UserUtils
import app.ui.ViewUtils5
import app.ui.toMutableMap
import com.bytedance.android.livesdkapi.host.IHostUser
import com.bytedance.bpea.transmit.hook.HandlerHook
import com.ss.android.ugc.aweme.detail.platform.DetailPageComponent
import com.ss.android.ugc.aweme.feed.model.upvote.UpvoteList
import com.ss.android.ugc.aweme.profile.model.BlockStatus
import com.ss.android.ugc.aweme.profile.model.FollowStatus
import com.ss.android.ugc.aweme.series.commonfeed.overlay.PaidContentOverlayV2
import com.ss.android.ugc.aweme.series.feed.tab.v2.DramaTopTabMainFragment
import com.ss.android.ugc.aweme.series.innerfeed.panel.PaidContentVideoPanel
import com.ss.android.ugc.aweme.series.seriesdetail.assem.SeriesDetailDescriptionAssem
import com.ss.android.ugc.aweme.series.serieslist.viewmodel.SeriesListAssemViewModel
import com.ss.android.ugc.aweme.stemfeed.ui.StemFeedFragment
import com.ss.android.ugc.aweme.tako.botpage.components.user.TakoUserAssem
import com.ss.android.ugc.aweme.upvote.detail.panel.RepostPanelTitleAssem
import com.ss.android.ugc.aweme.upvote.detail.panel.UpvotePanelButtonAssem
import com.ss.android.ugc.aweme.upvote.detail.panel.UpvotePanelFragment
import com.ss.android.ugc.aweme.upvote.detail.panel.UpvotePanelListAssem
import com.ss.android.ugc.aweme.upvote.detail.panel.UpvotePanelListCell
import kotlin.jvm.internal.AwS378S0200000_19

/**
 * The receiver is typed Any? and can be reassigned; the id is fixed and decides how the receiver
 * is cast on every emission.
 */
class AObserverS206S0100000_19(
    var `$receiver`: Any?,
    val `$id`: Int
) : Observer<Any?> {
    // Each id stands for a different observer bound to `$receiver`.
    override fun onChanged(t: Any?) {
        // The when has no else branch, so an id outside 0 to 20 makes onChanged do nothing.
        when(`$id`) {
            0 -> {
                (`$receiver` as PaidContentVideoPanel).openRefundConfirmation(t as String)
            }
            // putAll merges the emitted map into checkedMap rather than replacing it, so keys
            // missing from the new map keep their old values; notifyDataSetChanged then rebinds
            // every row.
            1 -> {
                (`$receiver` as PaidSeriesPickAdapter).checkedMap.putAll(t as Map<String, Boolean>)

                (`$receiver` as PaidSeriesPickAdapter).notifyDataSetChanged()
            }
            // This uses the same merge-then-rebind pattern as id 1, but applied to addedMap.
            2 -> {
                (`$receiver` as PaidSeriesAddedAdapter).addedMap.putAll(t as Map<String, Boolean>)

                (`$receiver` as PaidSeriesAddedAdapter).notifyDataSetChanged()
            }
            // If refreshAbility is null, the emitted flag is dropped.
            3 -> {
                val enabled = t as Boolean
                (`$receiver` as DetailPageComponent).refreshAbility?.setEnabled(enabled)
            }
            4 -> {
                // Only true submits work; false does nothing. The LiveTask receiver is wrapped in
                // a callable with id 1 and handed to TaskExecutor9.
                if (t as Boolean) TaskExecutor9.submit(ACallableS409S0100000_19(`$receiver` as LiveTask, 1))
            }
            5 -> {
                (`$receiver` as SeriesDetailDescriptionAssem).openRefundConfirmation(t as String)
            }
            // Replaces the holder's value with toMutableMap of the emitted map, instead of merging
            // into it as ids 1 and 2 do.
            6 -> {
                (`$receiver` as MutableValueHolder<MutableMap<String, Boolean>>).value = (t as Map<String,
                        Boolean>).toMutableMap()
            }
            7 -> {
                val stemFeedFragment = `$receiver` as StemFeedFragment
                // ignoreNextChange is a one-shot flag. While it is set, one emission is swallowed
                // and the flag is cleared, so only later emissions reach handleBackPress(false).
                // The emitted value is never read.
                if (!(stemFeedFragment).ignoreNextChange) {
                    stemFeedFragment.handleBackPress(false)
                } else {
                    stemFeedFragment.ignoreNextChange = false
                }
            }
            8 -> {
                val takoUserAssem = `$receiver` as TakoUserAssem
                // Null emissions are ignored; any other value must be a BlockStatus.
                if (t != null) {
                    val blockStatus = t as BlockStatus
                    // Applies only to the user this assem shows. If currentUser is null, the
                    // comparison succeeds only when userId is also null.
                    if (blockStatus.userId == takoUserAssem.currentUser?.uid) {
                        takoUserAssem.currentUser?.blockStatus = blockStatus.blockStatus
                        // A status of 1 also forces followStatus to 0 and sets isBlock; any other
                        // status only clears isBlock.
                        if (blockStatus.blockStatus == 1) {
                            takoUserAssem.currentUser?.followStatus = 0
                            takoUserAssem.currentUser?.isBlock = true
                        } else {
                            takoUserAssem.currentUser?.isBlock = false
                        }
                        // The follow button and block tag are redrawn before refreshFollowState,
                        // which is skipped when currentUser is null.
                        takoUserAssem.updateFollowButton(takoUserAssem.currentUser)
                        takoUserAssem.updateBlockTag(takoUserAssem.currentUser)
                        if (takoUserAssem.currentUser != null) {
                            takoUserAssem.refreshFollowState(takoUserAssem.currentUser!!, true)
                        }
                    }
                }
            }
            9 -> {
                val repostLikeState = t as RepostLikeState
                // Like updates for other items are ignored: uniqueId must equal the shown list
                // item's itemId.
                if (repostLikeState.uniqueId == (`$receiver` as RepostCountView).listItem?.itemId) {
                    val z = repostLikeState.isLiked
                    (`$receiver` as RepostCountView).updateCount(repostLikeState.upvoteCount, z)
                    (`$receiver` as RepostCountView).viewModel?.let {
                        // A missing aweme or upvote id becomes an empty string, while itemId stays
                        // null unless the list item is a RepostReplyItem.
                        val aId: String = (`$receiver` as RepostCountView).aweme?.aid ?: ""
                        val upvoteId: String = (`$receiver` as RepostCountView).listItem?.upvoteStruct?.upvoteId ?: ""
                        val itemId = if ((`$receiver` as RepostCountView).listItem is RepostReplyItem) {
                            ((`$receiver` as RepostCountView).listItem as RepostReplyItem).itemId
                        } else {
                            null
                        }
                        val upvote = RepostStateUpdater(repostLikeState.upvoteCount, aId,
                                upvoteId, itemId, z)
                        // The count view is updated in every matching case, but the view model's
                        // state is set only when viewModel is non-null.
                        it.setState(upvote)
                    }
                }
            }
            10 -> {
                (`$receiver` as RepostPanelTitleAssem).bindTitle(t as TitleState2)
            }
            11 -> {
                // A null list is accepted and leads to no change.
                val list = t as UpvoteList?
                val listModel = (`$receiver` as UpvotePanelButtonAssem).listModel
                // When the list model is dismissed, the whole update is skipped, including the
                // statusText write at the end.
                if (listModel?.isDismissed == true) {
                }
                else if (list != null) {
                    val upvotes = list.upvotes
                    if (upvotes != null) {
                        if (upvotes.size != 0) {
                            // This is reached only for a non-empty upvote list. The status switch
                            // is skipped only in one case: the list holds exactly one upvote, the
                            // status is fake_delete_upvote, and that upvote's user is unavailable
                            // according to UserUtils.
                            if (upvotes.size != 1 || (`$receiver` as UpvotePanelButtonAssem).listModel?.status != "fake_delete_upvote" || list.upvotes!!.none { UserUtils.isUnavailable(it.user) }) {
                                // Statuses not listed here do nothing in the switch, but
                                // statusText is still updated after it.
                                when((`$receiver` as UpvotePanelButtonAssem).listModel?.status) {
                                    "fake_publish" -> {
                                        (`$receiver` as UpvotePanelButtonAssem).showAnimator?.let {
                                            // Both running animators are cancelled first, so
                                            // neither keeps driving contentView while the new fade
                                            // runs.
                                            if (it.isRunning) {
                                                it.cancel()
                                            }
                                        }
                                        (`$receiver` as UpvotePanelButtonAssem).hideAnimator?.let {
                                            if (it.isRunning) {
                                                it.cancel()
                                            }
                                        }
                                        // Fades contentView from fully opaque to fully transparent
                                        // over 150 ms.
                                        val alpha = ObjectAnimator.ofFloat((`$receiver` as UpvotePanelButtonAssem).contentView, View.ALPHA, 1.0f, 0.0f)
                                        alpha.duration = 150
                                        val animatorSet = AnimatorSet()
                                        animatorSet.playTogether(alpha)
                                        // Three listeners are attached before start. The set is
                                        // stored as showAnimator, which lets later statuses detect
                                        // or cancel it.
                                        animatorSet.addListener(AAListenerS315S0100000_19(`$receiver` as UpvotePanelButtonAssem, 27))
                                        animatorSet.addListener(AAListenerS315S0100000_19(`$receiver` as UpvotePanelButtonAssem, 25))
                                        animatorSet.addListener(AAListenerS315S0100000_19(`$receiver` as UpvotePanelButtonAssem, 26))
                                        (`$receiver` as UpvotePanelButtonAssem).showAnimator = animatorSet
                                        animatorSet.start()
                                    }
                                    "delete_success", "delete_cache_success" -> {
                                        // statusText still holds the previous status here. For
                                        // example, if the previous status was delete_cache_success
                                        // and the new one is delete_success, the method returns at
                                        // once and statusText stays delete_cache_success.
                                        // Otherwise the visibility animation plays.
                                        if ((`$receiver` as UpvotePanelButtonAssem).statusText != "delete_cache_success") {
                                            (`$receiver` as UpvotePanelButtonAssem).playVisibilityAnimation()
                                        } else {
                                            return
                                        }
                                    }
                                    "publish_success", "publish_fail" -> {
                                        (`$receiver` as UpvotePanelButtonAssem).hideAnimator?.let {
                                            if (it.isRunning) {
                                                it.cancel()
                                            }
                                        }
                                        // refreshButton is not called while a fade started by
                                        // fake_publish is running. Its argument is true when
                                        // contentView is null or not VISIBLE (0), and false when
                                        // it is visible.
                                        if ((`$receiver` as UpvotePanelButtonAssem).showAnimator?.isRunning != true) {
                                            val view: View? = (`$receiver` as UpvotePanelButtonAssem).contentView
                                            if (view?.visibility != 0) {
                                                (`$receiver` as UpvotePanelButtonAssem).refreshButton(true)
                                            } else {
                                                (`$receiver` as UpvotePanelButtonAssem).refreshButton(false)
                                            }
                                        }
                                    }
                                    "delete_fail" -> {
                                        (`$receiver` as UpvotePanelButtonAssem).showAnimator?.let {
                                            // Unlike the publish statuses, delete_fail cancels
                                            // both animators and then always calls
                                            // refreshButton(true), whatever the current
                                            // visibility.
                                            if (it.isRunning) {
                                                it.cancel()
                                            }
                                        }
                                        (`$receiver` as UpvotePanelButtonAssem).hideAnimator?.let {
                                            if (it.isRunning) {
                                                it.cancel()
                                            }
                                        }
                                        (`$receiver` as UpvotePanelButtonAssem).refreshButton(true)
                                    }
                                }
                                (`$receiver` as UpvotePanelButtonAssem).statusText = (`$receiver` as UpvotePanelButtonAssem).listModel?.status
                            }
                        }
                    }
                }
            }
            12 -> {
                (`$receiver` as UpvotePanelFragment).bindUpvoteList(t as UpvoteList?)
            }
            13 -> {
                // Only a Boolean true acts; false, null or any other value does nothing.
                if (t == true) {
                    val recyclerView = (`$receiver` as UpvotePanelListAssem).recyclerView
                    recyclerView?.let {
                        // Posts the runnable on the recycler view after a 100 ms delay through
                        // HandlerHook; nothing is posted when recyclerView is null.
                        HandlerHook.viewPostDelay(it, ARunnableS104S0100000_19(`$receiver` as UpvotePanelListAssem, 62), 100L)
                    }
                }
            }
            14 -> {
                // Only cells whose upvote user has a valid uid change alpha. Reading
                // commentTextLazy.value creates the view if it does not exist yet. True dims the
                // view to 0.4; any other value restores 1.0.
                if (UserUtils.isValidUid((`$receiver` as UpvotePanelListCell).item?.upvote?.user?.uid)) {
                    ViewUtils5.setViewAlpha((`$receiver` as UpvotePanelListCell).commentTextLazy.value,
                            if (t == true) {
                        0.4f
                        } else {
                        1.0f
                    })
                }
            }
            15 -> {
                val followStatus = t as FollowStatus
                // For the matching user, the stored followStatus is updated, the callback receives
                // the mapped status, and then bindViews redraws the holder.
                if (followStatus.userId == (`$receiver` as UpvoteItemViewHolder).user?.uid) {
                    (`$receiver` as UpvoteItemViewHolder).user?.followStatus = followStatus.followStatus
                    (`$receiver` as UpvoteItemViewHolder).onStatusChanged?.invoke(FollowStatusMapper.mapFollowStatus
                    (followStatus.followStatus))
                    (`$receiver` as UpvoteItemViewHolder).bindViews()
                }
            }
            16 -> {
                // The emitted map is handed to purchaseAdapter, or dropped when the adapter is
                // null.
                val list = t as Map<Long, String>
                (`$receiver` as PaidContentOverlayV2).purchaseAdapter?.applyIapPrices(list)
            }
            17 -> {
                val list = t as Map<Long, String>
                (`$receiver` as SeriesListAssemViewModel).withState(AwS378S0200000_19(`$receiver`, list, 184))
            }
            18 -> {
                val playbookDetail = t as PlaybookDetail?
                val playbookAnchorView = (`$receiver` as PlaybookAnchorView)
                // playbook is overwritten even with null when the detail or its playbook is
                // missing. Live permission is requested only when a playbook is present.
                playbookAnchorView.playbook = playbookDetail?.playbook
                if (playbookAnchorView.playbook != null) {
                    ServiceLocator26.getService(IHostUser::class.java).requestLivePermission(PlaybookLivePermissionCallback(playbookAnchorView), "playbook_detail_view")
                }
            }
            19 -> {
                (`$receiver` as PlaybookAnchorView).playbook = (`$receiver` as PlaybookAnchorView).viewModel.playbookState.value?.playbook
                if ((`$receiver` as PlaybookAnchorView).playbook != null) {
                    ServiceLocator26.getService(IHostUser::class.java).requestLivePermission(PlaybookLivePermissionCallback((`$receiver` as PlaybookAnchorView)), "playbook_detail_view")
                }
            }
            20 -> {
                val intValue = t as Int

                val fragment = (`$receiver` as DramaTopTabMainFragment)
                val tabAssem = fragment.getTopTabAssem()
                val view = tabAssem.bottomBarView
                // Skips only when the bar view exists and already has this height. For example,
                // with a height of 120 and an emission of 120 nothing changes; an emission of 96
                // sets bottomBarHeight to 96, and the bar's height too if the view exists.
                if (view == null || intValue != view.height) {
                    tabAssem.bottomBarHeight = intValue
                    val barView = tabAssem.bottomBarView
                    if (barView != null) {
                        // The bar's existing LayoutParams object is edited in place and then
                        // passed back through ViewUtils5.setLayoutParams.
                        val layoutParams = barView.layoutParams as ViewGroup.LayoutParams
                        layoutParams.height = intValue
                        ViewUtils5.setLayoutParams(barView, layoutParams)
                    }
                }
            }
        }
    }
}
