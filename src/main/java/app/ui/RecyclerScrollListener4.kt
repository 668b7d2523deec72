package app.ui

import android.view.inputmethod.InputMethodManager
import androidx.recyclerview.widget.RecyclerView
import app.lambda.GifterLoadRunnable
import com.bytedance.bpea.transmit.delegate.BPEAHandler
import com.ss.android.ugc.aweme.base.utils.KeyboardUtils
import com.ss.android.ugc.aweme.comment.supporterpanel.VGGifterPanelFragment
import com.ss.android.ugc.aweme.compliance.privacy.checkup.relation.base.BaseCheckupRelationListAssem
import com.ss.android.ugc.aweme.compliance.privacy.checkup.relation.base.BaseCheckupRelationViewModel
import com.ss.android.ugc.aweme.relation.feed.v4.RecSwipeCardListAssem
import com.ss.android.ugc.aweme.relation.ffp.ui.RecFriendsFragment
import com.ss.android.ugc.aweme.relation.ffp.ui.search.SearchFriendsV2Fragment
import com.ss.android.ugc.profile.business.profile.menu.business.content.search.SearchActionComponent
import com.ss.android.ugc.profile.business.ur.following.ui.assem.RelationSearchAssem
import com.ss.android.ugc.profile.business.ur.school.findschoolfriends.SearchSchoolMembersAssem
import kotlin.jvm.internal.AFwS236S0000000_12
import kotlin.jvm.internal.AwS25S0010000_12

/**
 * Scroll listener shared by several screens; [kind] selects which behaviour this instance runs.
 */
open class RecyclerScrollListener4(var target: Any?, val kind: Int) : ScrollListenerBase() {

    final override fun onScrolled(view: RecyclerView, dx: Int, dy: Int) {
        when (kind) {
            3 -> updateCanScrollUp(this, view, dx, dy)
            5 -> refreshOnScroll(this, view, dx, dy)
            7 -> recordScrollDy(this, view, dx, dy)
            8 -> onScrolledNoop(this, view, dx, dy)
            
            else -> super.onScrolled(view, dx, dy)
        }
    }

    final override fun onScrollStateChanged(view: RecyclerView, newState: Int) {
        when (kind) {
            0 -> loadMoreOnIdle(this, view, newState)
            1 -> notifyScrollState(this, view, newState)
            2 -> updateSwipeCardState(this, view, newState)
            4 -> updateSearchFriendsState(this, view, newState)
            5 -> refreshOnIdle(this, view, newState)
            6 -> hideKeyboardOnDrag(this, view, newState)
            7 -> onScrollPageChanged(this, view, newState)
            8 -> onScrollPageChangedAnimated(this, view, newState)
            9 -> dismissKeyboardOnSlide(this, view, newState)
            10 -> hideRelationKeyboard(this, view, newState)
            11 -> dispatchScrollState(this, view, newState)
            12 -> onUserScrollAppend(this, view, newState)
            
            else -> super.onScrollStateChanged(view, newState)
        }
    }

    companion object {
        fun updateCanScrollUp(listener: RecyclerScrollListener4, view: RecyclerView, dx: Int, dy: Int) {
            val viewModel = (listener.target as RecFriendsFragment).pageViewModel().friendsListViewModel()
            val canScrollUp = view.canScrollVertically(-1)
            viewModel.setState(AwS25S0010000_12(canScrollUp, 20))
        }

        fun refreshOnScroll(listener: RecyclerScrollListener4, view: RecyclerView, dx: Int, dy: Int) {
            val loadState = listener.target as ItemLoadState
            if (loadState.pendingRefresh) {
                loadState.pendingRefresh = false
                loadState.refresh()
            }
        }

        fun recordScrollDy(listener: RecyclerScrollListener4, view: RecyclerView, dx: Int, dy: Int) {
            val tracker = listener.target as ScrollDyTracker
            tracker.setScrollDy(dy)
        }

        fun onScrolledNoop(listener: RecyclerScrollListener4, view: RecyclerView, dx: Int, dy: Int) {
            // no-op
        }

        fun loadMoreOnIdle(listener: RecyclerScrollListener4, view: RecyclerView, newState: Int) {
            val recyclerLayoutManager = view.layoutManager
            val itemCount = recyclerLayoutManager?.itemCount
            val panelFragment = listener.target as VGGifterPanelFragment
            val layoutManager = panelFragment.layoutManager
            val findLastVisibleItemPosition = layoutManager?.findLastVisibleItemPosition()!! + 1
            if (itemCount != null && itemCount == findLastVisibleItemPosition) {
                val vGGifterPanelFragment = listener.target as VGGifterPanelFragment
                if (vGGifterPanelFragment.hasMore) {
                    val gifterAdapter = vGGifterPanelFragment.gifterAdapter
                    if (!gifterAdapter.loading) {
                        vGGifterPanelFragment.loadingMore = true
                        if (!gifterAdapter.loading) {
                            gifterAdapter.loading = true
                            ViewUtils2.postToHandler(BPEAHandler(), GifterLoadRunnable(gifterAdapter, 5))
                        }
                        vGGifterPanelFragment.updateFooter(vGGifterPanelFragment.footerState)
                    }
                }
            }
        }

        fun onUserScrollAppend(listener: RecyclerScrollListener4, view: RecyclerView, newState: Int) {
            if (newState == 1 && (listener.target as UserCardHost).getCurrentState().pageResult is SuccessResult2) {
                val userCardHost = listener.target as UserCardHost
                AbilityLog.logInfo(userCardHost.logTag, "User scroll, set PageMerge to is append")
                (listener.target as UserCardHost).pageMerge().setAppend()
                view.removeOnScrollListener(listener)
            }
        }

        fun notifyScrollState(listener: RecyclerScrollListener4, view: RecyclerView, newState: Int) {
            val baseCheckupRelationListAssem = listener.target as BaseCheckupRelationListAssem
            val baseCheckupRelationViewModel = baseCheckupRelationListAssem.viewModel() as BaseCheckupRelationViewModel
            baseCheckupRelationViewModel.messageLiveData.postValue("onScrollStateChanged")
        }

        fun dispatchScrollState(listener: RecyclerScrollListener4, view: RecyclerView, newState: Int) {
            val stateOwner = listener.target as ScrollStateOwner
            val iterator = CollectionUtils.toList(stateOwner.listeners).iterator()
            while (iterator.hasNext()) {
                val callback = iterator.next() as RecyclerScrollCallback
                callback.onScrollStateChanged(view, newState)
            }
        }

        fun updateSwipeCardState(listener: RecyclerScrollListener4, view: RecyclerView, newState: Int) {
            if (newState == 1) {
                val recSwipeCardListAssem = listener.target as RecSwipeCardListAssem
                recSwipeCardListAssem.listViewModel().setState(AFwS236S0000000_12.`get$arr$`(575))
                return
            }
            if (newState == 0) {
                val recSwipeCardListAssem2 = listener.target as RecSwipeCardListAssem
                recSwipeCardListAssem2.listViewModel().setState(AFwS236S0000000_12.`get$arr$`(576))
            }
        }

        fun updateSearchFriendsState(listener: RecyclerScrollListener4, view: RecyclerView, newState: Int) {
            if (newState != 0) {
                val searchFriendsV2Fragment = listener.target as SearchFriendsV2Fragment
                val assemViewModel = searchFriendsV2Fragment.searchViewModelLazy.value
                assemViewModel.setState(AFwS236S0000000_12.`get$arr$`(421))
            }
        }

        fun refreshOnIdle(listener: RecyclerScrollListener4, view: RecyclerView, newState: Int) {
            if (newState == 0) {
                val loadState = listener.target as ItemLoadState
                loadState.refresh()
            }
        }

        fun hideKeyboardOnDrag(listener: RecyclerScrollListener4, view: RecyclerView, newState: Int) {
            if (newState == 1 || newState == 2) {
                val searchSchoolMembersAssem = listener.target as SearchSchoolMembersAssem
                val searchBarView = searchSchoolMembersAssem.searchBar
                if (searchBarView != null) {
                    val editTextView = searchBarView.editTextView
                    if (editTextView != null) {
                        editTextView.clearFocus()
                        val inputMethodManager = ViewUtils2.getSystemService(editTextView.context, "input_method")
                        if (inputMethodManager is InputMethodManager) {
                            inputMethodManager.hideSoftInputFromWindow(editTextView.windowToken, 0)
                        }
                    }
                }
            }
        }

        fun onScrollPageChanged(listener: RecyclerScrollListener4, view: RecyclerView, newState: Int) {
            (listener.target as ScrollDyTracker).updateScrollState(newState, false)
        }

        fun onScrollPageChangedAnimated(listener: RecyclerScrollListener4, view: RecyclerView, newState: Int) {
            (listener.target as ScrollDyTracker).updateScrollState(newState, true)
        }

        fun dismissKeyboardOnSlide(listener: RecyclerScrollListener4, view: RecyclerView, newState: Int) {
            if (newState == 1) {
                val searchActionComponent = listener.target as SearchActionComponent
                val searchInput = searchActionComponent.getSearchInput()
                KeyboardUtils.hideKeyboard(searchInput?.editTextView)
                ConfigLogger.info("SearchActionComponent", "start slide scroll from result list, and dismiss keyboard")
            }
        }

        fun hideRelationKeyboard(listener: RecyclerScrollListener4, view: RecyclerView, newState: Int) {
            if (newState == 1) {
                val relationSearchAssem = listener.target as RelationSearchAssem
                val searchBarView = relationSearchAssem.cellListener
                if (searchBarView != null) {
                    val editTextView = searchBarView.editTextView
                    if (editTextView != null) {
                        KeyboardUtils.hideKeyboard(editTextView)
                    }
                }
            }
        }
    }
}
