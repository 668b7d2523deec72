/*
 * Turns refresh events of the like list into status-view changes on its fragment. Loading shows a
 * spinner. A successful load reveals the status view when rows exist. A failure sets up an error
 * or retry state. When the page params carry user ids to insert, a successful load refreshes the
 * list, posts a follow-up task to the recycler view, and then clears those ids.
 */
package app.ui

import app.runnable.IndexedRunnable
import com.bytedance.bpea.transmit.hook.HandlerHook
import com.ss.android.ugc.aweme.comment.likelist.ui.LikeListFragment
import kotlin.jvm.internal.AwS551S0100000_24

internal class LikeListCallback(private val fragment: LikeListFragment) : PageStateDispatcher<CommentItemWrapper>() {

    override fun onRefreshLoading() {
        fragment.statusView.showLoading()
    }

    override fun onRefreshLoaded(hasMore: Boolean) {
        val recyclerView = fragment.recyclerView
        if (recyclerView != null) {
            val state = recyclerView.state
            // The status view is shown only when the recycler state reports at least one item.
            if (state != null && state.size() > 0) {
                ViewVisibilityHelper4.showStatusView(fragment.statusView)
            }
        }
        val params = fragment.commentPageParams ?: return
        if (params.insertLikeUserIds != null) {
            fragment.recyclerView?.refresh()
            HandlerHook.viewPost(
                fragment.recyclerView,
                IndexedRunnable(fragment, 48)
            )
            // Clearing the ids limits the refresh-and-post step to the first successful load after
            // they are set.
            fragment.commentPageParams?.insertLikeUserIds = null
        }
    }

    override fun onRefreshError(exc: Exception) {
        ViewVisibilityHelper4.hideStatusView(fragment.statusView)
        val statusViewManager = StatusViewManager.instance
        // On the standard UI path the manager builds the error view and, when an activity is
        // attached, network tips. Otherwise a no-WiFi status with a retry action is built by hand.
        if (statusViewManager.isStandardUIEnable) {
            statusViewManager.setStatusView(
                fragment.statusView,
                "like_list_page",
                AwS551S0100000_24(fragment, 367),
                exc
            )
            val activityContext = fragment.activity
            if (activityContext != null) {
                statusViewManager.triggerNetworkTips(
                    activityContext,
                    "like_list_page",
                    null,
                    fragment.statusView
                )
                return
            }
            return
        }

        val statusModel = StatusModel()
        EmptyStateHelper.setupNoWifiWithRetry(statusModel, AwS551S0100000_24(fragment, 368))
        fragment.statusView.setStatus(statusModel)
    }
}
