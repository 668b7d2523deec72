/*
 * Handles the comment list's page-state callbacks for refresh start, refresh success and failure,
 * and next-page success and failure, acting on the assem's view model, recycler view and data
 * sources. Each completion callback clears the view model's loading flag and then reports to the
 * page dispatcher, passing true for a refresh and false for a next page. Refresh start resets the
 * interaction flags. Refresh success may drop the cursor and reset the start position, adds
 * pre-layout hooks for non-empty hot lists, adds a layout listener, updates the commerce comment
 * counter and posts follow-up tasks. Next-page success may post a task for a folded list at the
 * top, and a delayed task when a target comment is set.
 */
package app.ui

import android.os.Handler
import android.view.ViewTreeObserver
import com.bytedance.bpea.transmit.hook.HandlerHook
import com.ss.android.ugc.aweme.comment.model.aweme
import com.ss.android.ugc.aweme.comment.model.eventType
import com.ss.android.ugc.aweme.comment.model.fromPage
import com.ss.android.ugc.aweme.commentv2.commentlist.ui.CommentPowerListAssem
import com.ss.android.ugc.aweme.feed.model.isAdTraffic
import com.ss.android.ugc.aweme.framework.services.ServiceManager
import com.ss.android.ugc.aweme.structure.api.ICommerceService
import app.runnable.AssemRunnable

class CommentPowerPageListener(val assem: CommentPowerListAssem) : PageStateDispatcher() {

    override fun onRefreshError(error: Exception) {
        assem.commentListVM2.isLoading = false
        assem.clearSelectedComment()
        // The first argument is true here and false in onNextError, so the dispatcher can tell a
        // refresh failure from a next-page failure.
        assem.commentListVM2.pageDispatcher.setError(true, error)
    }

    override fun onRefreshLoaded(hasMore: Boolean) {
        assem.commentListVM2.isLoading = false
        // When this setting bit is on, the loading chunk's cursor is cleared after each successful
        // refresh.
        if (SettingBitFlag4e.hasBitTwo()) {
            assem.loadingChunk.dataSource.cursor = null
        }
        if (BitmaskFlags.hasSecondaryMask()) {
            val insertCid = assem.contextSource10?.listModel?.insertCid
            // The list jumps to position 0 only when no insert cid is requested (null or empty)
            // and the page is not graphic_detail, so a requested insertion keeps its own position.
            if ((insertCid == null || insertCid.isEmpty()) && fromPage(assem.contextSource10) != "graphic_detail") {
                assem.setInitialPosition(0)
            }
        }
        HandlerHook.viewPost(assem.recyclerView, AssemRunnable(assem, 58))
        val aweme = assem.contextSource10?.let { aweme(it) }
        val recyclerView = assem.recyclerView
        val eventType = assem.contextSource10?.let { eventType(it) }
        // A null total counts as unknown rather than empty; only an explicit 0 skips the
        // pre-layout hooks below.
        val total = assem.commentChunk.dataSource.total
        // Hot comment lists on the home page get a pre-draw and a scroll hook when they are not empty.
        if (recyclerView != null && eventType == "homepage_hot" && LynxPreLayoutManager.isPreLayoutEnabled(aweme)
            && (total == null || total != 0)
        ) {
            val viewTreeObserver = recyclerView.viewTreeObserver
            if (viewTreeObserver != null) {
                val preDrawListener = PreLayoutPreDrawListener(recyclerView, aweme, 0)
                viewTreeObserver.addOnPreDrawListener(preDrawListener)
                // The pre-draw listener is also handed to the tracker together with its listener
                // interface class.
                ViewTreeObserverTracker.track(viewTreeObserver, preDrawListener, ViewTreeObserver.OnPreDrawListener::class.java)
            }
            recyclerView.addOnScrollListener(PreLayoutScrollListener(aweme, 0))
        }
        assem.clearSelectedComment()
        assem.commentListVM2.pageDispatcher.setLoaded(true)
        // The pooled builder is filled with a refresh-success message and passed straight to
        // release.
        StringBuilderCache.release(
            StringBuilderCache.obtain()
                .append("CommonOnPowerPageListener onRefreshSuccess  ")
                .append(assem.commentChunk.dataSource.total)
        )
        assem.recyclerView.addOnLayoutChangeListener(MultiLayoutChangeListener2(assem, 10))
        // The counter for this event type is told whether the video is ad traffic (false if any
        // link is null) and whether any list item carries an ad comment.
        ServiceManager.get().getService(ICommerceService::class.java)
            .commentService
            .getCommentCounter(assem.contextSource10?.let { eventType(it) })
            ?.update(
                assem.contextSource10?.commonModel?.aweme?.isAdTraffic() ?: false,
                assem.recyclerView.listItems.any { it is CommentItem3 && it.comment.awemeRawAd != null }
            )
        // The visible-items task is posted only when the experiment is on and its variant is 3.
        if (CommentExperiment.isEnabled() && CommentExperiment.variant() == 3) {
            HandlerHook.viewPost(assem.recyclerView, VisibleItemsRunnable(assem))
        }
        HandlerHook.viewPost(assem.recyclerView, AssemRunnable(assem, 60))
    }

    override fun onRefreshLoading() {
        // The graphic_detail page skips this pre-load task but still enters the loading state
        // below.
        if (fromPage(assem.contextSource10) != "graphic_detail") {
            HandlerHook.viewPost(assem.recyclerView, AssemRunnable(assem, 57))
        }
        assem.setLoadingState(true, true)
        StringBuilderCache.release(
            StringBuilderCache.obtain()
                .append("CommonOnPowerPageListener onRefreshStart  ")
                .append(assem.commentChunk.dataSource.total)
        )
        // Interaction flags are reset at the start of each refresh, so they describe only the list
        // that is about to load.
        assem.interactionState.scrolled = false
        assem.interactionState.like = false
        assem.interactionState.add = false
        assem.interactionState.share = false
        assem.interactionState.edittext = false
    }

    override fun onNextError(error: Exception) {
        assem.commentListVM2.isLoading = false
        assem.commentListVM2.pageDispatcher.setError(false, error)
    }

    override fun onNextLoaded(hasMore: Boolean) {
        assem.commentListVM2.isLoading = false
        // A null status holder counts as not folded.
        val folded = assem.commentListVM2.getPageStatusHolder()?.type == LoadStatus8.FOLD
        // The task is posted only when the experiment is on, the list is folded, and it is
        // scrolled to the very top (offset 0).
        if (ExperimentUtils.isEnabled() && folded && assem.recyclerView.computeVerticalScrollOffset() == 0) {
            HandlerHook.viewPost(assem.recyclerView, AssemRunnable(assem, 55))
        }
        assem.commentListVM2.pageDispatcher.setLoaded(false)
        // The task runs 100 ms later on the main handler; if that handler is null, nothing is
        // scheduled.
        if (assem.targetComment != null) {
            val handler: Handler? = assem.mainHandler.value
            if (handler != null) {
                HandlerHelper.postDelayed(100L, handler, AssemRunnable(assem, 56))
            }
        }
    }
}
