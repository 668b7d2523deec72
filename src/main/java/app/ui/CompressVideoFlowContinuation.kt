/*
 * Wraps a callback-based media compression service in a cold flow of CompressResult. Compression
 * parameters come from the meta's duration. If an ITemplateMediaService plugin is found,
 * compression starts, and its CompressVideoCallback receives this producer scope so it can send
 * results. The flow then stays open until the channel is closed.
 */
package app.ui

import com.ss.android.ugc.aweme.autocut.AutoCutHelper
import com.ss.android.ugc.aweme.autocut.sdk.smartmovie.model.MetaExt
import com.ss.android.ugc.aweme.creative.model.CreativeInfo
import com.ss.android.ugc.aweme.framework.services.pluggableSpi
import com.ss.android.ugc.aweme.interfaces.ITemplateMediaService
import kotlinx.coroutines.channels.awaitClose
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.callbackFlow

fun SmartMovieMediaProcessor.compressVideoWithCallbackFlow(
    compressIfOriginCompressed: Boolean,
    meta: MetaExt,
    outputPath: String,
    creativeInfo: CreativeInfo,
    taskScene: String,
    startTime: Long
): Flow<CompressResult> = callbackFlow<CompressResult> {
    TraceLogger.begin("SmartMovieMediaProcessor@7e98.compressVideoWithCallbackFlow\$1")
    // The duration is truncated to Int. The first and second parts of the returned pair become the
    // two compression parameters of CompressVideoConfig below.
    val compressConfig = AutoCutHelper.getCompressParams(meta.duration.toInt(), compressIfOriginCompressed)
    val compressVideoServicePlugin = pluggableSpi(ITemplateMediaService::class.java)
    // With no plugin, no compression starts, and the channel is closed at once so awaitClose
    // below returns.
    if (compressVideoServicePlugin != null) {
        val application = ApplicationHolder.application
        val inputPath = meta.path
        val mediaType = CompressMediaType.VIDEO
        val imageCacheFilePrefix = AutoCutHelper.getImageCacheFilePrefix(creativeInfo)
        // The callback is given this@callbackFlow, so results reach collectors through the
        // callback rather than through any return value.
        compressVideoServicePlugin.compressMedia(
            application,
            inputPath,
            outputPath,
            mediaType,
            CompressVideoConfig(
                imageCacheFilePrefix,
                compressConfig.first,
                compressConfig.second,
                CompressVideoCallback(
                    meta,
                    taskScene,
                    outputPath,
                    this@callbackFlow,
                    startTime
                )
            )
        )
    } else {
        close()
    }
    // Suspends until the channel is closed, whether by the callback, by close() above, or by the
    // collector cancelling.
    awaitClose()
    TraceLogger.end("SmartMovieMediaProcessor@7e98.compressVideoWithCallbackFlow\$1")
}
