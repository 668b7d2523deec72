/*
 * Runs one load-more pass. It builds the page flow from the view model's event map, wraps it first
 * with a start handler and then with an error handler, and collects the result through
 * LoadMoreCollector between trace markers.
 */
package app.ui

import android.content.Context
import com.ss.android.ugc.aweme.ecommerce.arch.MixPageViewModel

suspend fun loadMoreCoroutine2(
    scope: CoroutineContextHolder,
    pageBuilder: PageBuilder,
    context: Context,
    state: MixPageViewModel,
    request: MixPageInfo,
    callback: PageCallback?
) {
    TraceLogger.begin("MixPageViewModel@7afc.loadMore\$1")
    val page = pageBuilder.loadPage(context, state.eventDispatcher.eventMap, state, request)
    val started = TransformedFlow(LoadMoreStartHandler(state, null), page, 6)
    val guarded = TransformedFlow(LoadMoreErrorHandler(callback, state, request, null), started, 1)
    guarded.collect(LoadMoreCollector<Any>(scope, state, callback, request))
    TraceLogger.end("MixPageViewModel@7afc.loadMore\$1")
}
