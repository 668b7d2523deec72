/*
 * Runs the strategy's node processing on the calling coroutine and records its timing. It then
 * launches the result handler with the processed nodes in the strategy's own scope. The launch is
 * not awaited, so the trace section closes and the function returns before that handler work runs.
 */
package app.ui

import com.ss.android.ugc.aweme.videoadaption.adaptionparams.VideoAdaptionParams
import com.ss.android.ugc.aweme.videoadaption.adaptionparams.VideoAdaptionResult
import kotlinx.coroutines.launch

suspend inline fun processHandlersInBackground(
    abstractAdaptionStrategy: AbstractAdaptionStrategy,
    videoAdaptionNodeBases: List<VideoAdaptionNodeBase>,
    videoAdaptionParams: VideoAdaptionParams,
    videoAdaptionResult: VideoAdaptionResult,
    adaptionResultHandler: AdaptionResultHandler) {
    Trace.beginSection(("AbstractAdaptionStrategy@7458.processHandlersInBackground\$1"))
    val processAdaptionNodes = abstractAdaptionStrategy.processAdaptionNodes(videoAdaptionNodeBases, videoAdaptionParams, videoAdaptionResult)
    // Timing is logged only while the debug flag is off.
    if (!AdaptionDebugFlags.enabled) {
        abstractAdaptionStrategy.logTime({ "processHandlersInBackground" }, null, processAdaptionNodes)
    }
    abstractAdaptionStrategy.CoroutineScoped.launch(
        block = ProcessHandlersContinuation(adaptionResultHandler, processAdaptionNodes)
    )
    Trace.endSection()
}
