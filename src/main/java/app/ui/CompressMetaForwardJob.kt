/*
 * Relays the compression results for a single meta into the outer producer's channel, between a
 * pair of trace markers.
 */
package app.ui

import com.ss.android.ugc.aweme.autocut.sdk.smartmovie.model.MetaExt
import com.ss.android.ugc.aweme.creative.model.CreativeInfo
import kotlinx.coroutines.channels.ProducerScope

// Forwards the compress results of one meta into the callback flow of compressMetaAsFlow.
internal suspend fun compressMetaForwardJob(
    meta: MetaExt, outputPath: String, taskScene: String, creativeInfo: CreativeInfo,
    compressIfOriginCompressed: Boolean, startTime: Long, callbackFlowScope: ProducerScope<CompressResult>
) {
    TraceLogger.begin("SmartMovieMediaProcessor@7e98.compressMetaAsFlow\$1\$forwardJob\$1")
    // collect suspends until the inner flow completes. Each send can suspend while the outer
    // channel is full, which holds back further results from the inner flow.
    SmartMovieMediaProcessor.compressVideoWithCallbackFlow(
        compressIfOriginCompressed, meta, outputPath, creativeInfo, taskScene, startTime
    )
        .collect { callbackFlowScope.send(it) }
    // Reached after the inner flow has completed and every result has been sent on.
    TraceLogger.end("SmartMovieMediaProcessor@7e98.compressMetaAsFlow\$1\$forwardJob\$1")
}
