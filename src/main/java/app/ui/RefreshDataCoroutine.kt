/*
 * Runs a refresh pass built like loadMoreCoroutine2, but with refresh-specific start and error
 * handlers. The start handler also receives the callback, request and context, and the result is
 * collected through LlmStreamHandler between trace markers.
 */
package app.ui

import Y.LlmStreamHandler
import android.content.Context
import com.ss.android.ugc.aweme.ecommerce.arch.MixPageViewModel

suspend fun refreshDataCoroutine(
    pageBuilder: PageBuilder,
    context: Context,
    state: MixPageViewModel,
    request: MixPageInfo,
    callback: PageCallback?
) {
    TraceLogger.begin("MixPageViewModel@7afc.refreshData\$1")
    val page = pageBuilder.loadPage(context, state.eventDispatcher.eventMap, state, request)
    val started = TransformedFlow(RefreshStartHandler(callback, request, context, state, null), page, 6)
    val guarded = TransformedFlow(RefreshErrorHandler(callback, state, request, null), started, 1)
    guarded.collect(LlmStreamHandler(callback, request, state, 0))
    TraceLogger.end("MixPageViewModel@7afc.refreshData\$1")
}
