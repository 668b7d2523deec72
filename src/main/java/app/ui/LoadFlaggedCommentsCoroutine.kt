/*
 * Fetches the filtered comments, installs a vertical LinearLayoutManager and a new
 * FlaggedCommentAdapter, then sets the tab state. The state is 1 for a non-empty result, 2 for an
 * empty one and 3 on any error, and updateTabVisibility is called each time. A non-empty load that
 * has a positive targetMessageId also schedules a delayed scroll step.
 */
package app.ui

import Y.AObserverS216S0100000_30
import Y.ARunnableS40S0101000_30
import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import com.bytedance.android.livesdk.adminsetting.comment.filter.CommunityFlaggedManageSheetFragment
import com.bytedance.bpea.transmit.hook.HandlerHook
import com.bytedance.ies.sdk.datachannel.DataChannel
import com.ss.android.ugc.tiktok.lite.R

class LoadFlaggedCommentsCoroutine(
    private val fragment: CommunityFlaggedManageSheetFragment,
    private val view: View,
    private val channel: DataChannel
) {
    suspend fun invokeSuspend() {
        TraceLogger.begin("CommunityFlaggedManageSheetFragment@2faa.onViewCreated\$6")
        try {
            val widgets = fragment.fetchFilteredComments()
            fragment.recyclerView?.layoutManager = LinearLayoutManager(view.context, LinearLayoutManager.VERTICAL, false)
            // Only comment widgets reach the adapter. The unfiltered list is still used below for
            // the emptiness check and the target lookup.
            val flaggedComments = widgets.filterIsInstance<BaseCommentMessageWidget<*>>()
            val countListener = FlaggedCountListener(fragment, view)
            val listener = fragment.commentListener.value
            val adapter = FlaggedCommentAdapter(fragment, channel, flaggedComments, countListener, fragment.targetMessageId, listener)
            fragment.recyclerView?.adapter = adapter
            // Changes to selectedCount are observed within the fragment's lifecycle.
            adapter.selectedCount.observe(fragment, AObserverS216S0100000_30(fragment, 16))
            if (widgets.isNotEmpty()) {
                fragment.currentTabState = 1
                fragment.updateTabVisibility()
                if (fragment.targetMessageId > 0L) {
                    // indexOfFirst casts every widget to PublicScreenItem and returns -1 when no
                    // message matches. The index is passed to a runnable posted on the
                    // RecyclerView 100 ms later.
                    val targetIndex = widgets.indexOfFirst { (it as PublicScreenItem).getMessageId() == fragment.targetMessageId }
                    fragment.recyclerView?.let {
                        HandlerHook.viewPostDelay(it, ARunnableS40S0101000_30(targetIndex, fragment, 3), 100L)
                    }
                }
                (fragment.tabPendingView.value as View).setVisible()
                (fragment.tabIgnoredView.value as View).setGone()
                // After a non-empty load, pull-to-refresh is switched off.
                fragment.swipeRefreshLayout?.isEnabled = false
            } else {
                fragment.currentTabState = 2
                fragment.updateTabVisibility()
            }
        } catch (error: Throwable) {
            // A server error shows its own prompt and any other error shows a generic string.
            // Either way the tab switches to state 3.
            if (error is ApiServerException) {
                ToastUtils.showMessage(error.prompt)
            } else {
                ToastUtils.showMessage(R.string.wnq)
            }
            fragment.currentTabState = 3
            fragment.updateTabVisibility()
        }
        TraceLogger.end("CommunityFlaggedManageSheetFragment@2faa.onViewCreated\$6")
    }
}
