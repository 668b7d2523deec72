/*
 * Prepares one media item by producing a resized copy at a target path built from the item and
 * reports the outcome through a producer channel. The checks run in order: parse the creative
 * info, reject an empty path, reuse a file already at the target, reuse a cached path, and only
 * then process the media. Images, and videos that need no transcode, are handled inline. Each
 * inline branch sends one result with trySend, closes the producer and ends the trace section
 * before returning. Videos that need transcoding go to a job launched on the IO dispatcher, and
 * the function suspends until the channel closes.
 */
package app.ui

import com.bytedance.ies.nle.editor_jni.LogLevel
import com.ss.android.ugc.aweme.autocut.AutoCutHelper
import com.ss.android.ugc.aweme.autocut.sdk.smartmovie.model.MetaExt
import com.ss.android.ugc.aweme.framework.services.pluggableSpi
import com.ss.android.ugc.aweme.interfaces.ITemplateMediaService
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.channels.ProducerScope
import kotlinx.coroutines.channels.awaitClose
import kotlinx.coroutines.launch

suspend fun compressMeta(
    producer: ProducerScope<CompressResult>,
    ext: MetaExt,
    extra: String,
    isMix: Boolean
) {
    TraceSection.begin("SmartMovieMediaProcessor@7e98.compressMetaAsFlow$1")
    SmartMovieLogger.log(
        LogLevel.LEVEL_INFO,
        "SmartMovieMediaProcessor compressMeta started: path=${ext.path}, isMix=$isMix"
    )
    // Without creative info no target path can be built, so the call fails at once with code -1.
    val creativeInfo = SmartMovieMediaProcessor.parseCreativeInfo(extra)
    if (creativeInfo == null) {
        val msg = "Failed to parse creativeInfo from extra"
        SmartMovieLogger.log(LogLevel.LEVEL_ERROR, "SmartMovieMediaProcessor $msg")
        producer.trySend(CompressError(msg, -1))
        producer.close(null)
        TraceSection.end("SmartMovieMediaProcessor@7e98.compressMetaAsFlow$1")
        return
    }
    if (ext.path.isEmpty()) {
        val msg = "Empty media path"
        SmartMovieLogger.log(LogLevel.LEVEL_ERROR, "SmartMovieMediaProcessor $msg")
        producer.trySend(CompressError(msg, -1))
        producer.close(null)
        TraceSection.end("SmartMovieMediaProcessor@7e98.compressMetaAsFlow$1")
        return
    }
    // The isMix flag is part of the key, so mixed and non-mixed results for the same path and
    // duration are cached apart, for example with the suffix "_isMix=1" versus "_isMix=0".
    val cacheKey = AutoCutHelper.buildKey(ext.duration, ext.path) + "_isMix=${if (isMix) 1 else 0}"
    val resizePath = AutoCutHelper.buildResizePath(
        ext.path,
        ext.duration,
        ext.isVideo,
        creativeInfo,
        ext.width,
        ext.height
    )
    SmartMovieLogger.log(
        LogLevel.LEVEL_INFO,
        "SmartMovieMediaProcessor compressMeta target path: $resizePath"
    )
    // A valid file already at the target path counts as a hit: it is recorded under the key and
    // reported with cached = true, and no work is done.
    if (resizePath.isValid()) {
        SmartMovieMediaProcessor.resourceCache.value.putResourcePath(cacheKey, resizePath)
        producer.trySend(CompressSuccess(resizePath, true))
        SmartMovieLogger.log(
            LogLevel.LEVEL_INFO,
            "SmartMovieMediaProcessor Hit file cache: ${ext.path}, resizePath=$resizePath"
        )
        producer.close(null)
        TraceSection.end("SmartMovieMediaProcessor@7e98.compressMetaAsFlow$1")
        return
    }
    // On a cache hit the cached file is copied to resizePath, so success always reports the target
    // path and not the cached one.
    val cachedPath = SmartMovieMediaProcessor.resourceCache.value.getResourcePath(cacheKey)
    if (cachedPath.isValid()) {
        cachedPath.copyTo(resizePath)
        val hitType = if (isMix) "mix" else "non-mix"
        SmartMovieLogger.log(
            LogLevel.LEVEL_INFO,
            "SmartMovieMediaProcessor Hit $hitType cache: key=$cacheKey, resizePath=$resizePath"
        )
        producer.trySend(CompressSuccess(resizePath, true))
        producer.close(null)
        TraceSection.end("SmartMovieMediaProcessor@7e98.compressMetaAsFlow$1")
        return
    }
    val startTime = System.currentTimeMillis()
    if (!ext.isVideo) {
        var shouldFastImport = true
        // Images are checked with duration 0 and needVideo = false.
        if (AutoCutHelper.needsTranscode(ext.path, ext.width, ext.height, 0, needVideo = false)) {
            shouldFastImport = false
            // Both callback methods are empty, so the result is judged by whether resizePath is
            // valid after this call returns. If the service lookup gives null, no compression runs
            // and that same check decides.
            pluggableSpi(ITemplateMediaService::class.java)?.compressImage(
                AppContextProvider,
                ext.path,
                resizePath,
                MediaType.IMAGE,
                object : ICompressToolCallback {
                    override fun onCompressProgress(
                        taskId: Int,
                        progress: Float,
                        typeMedia: Int
                    ) {}

                    override fun onCompressFinish(
                        taskId: Int,
                        realPath: String?,
                        vName: String?,
                        errorCode: Int,
                        vMsg: String?,
                        operationTaskId: Int
                    ) {}
                }
            )
            SmartMovieMediaProcessor.resourceCache.value.putResourcePath(cacheKey, resizePath)
            SmartMovieLogger.log(
                LogLevel.LEVEL_INFO,
                "SmartMovieMediaProcessor compressMeta: image. compress cost=${System.currentTimeMillis() - startTime}"
            )
        } else {
            ext.path.copyTo(resizePath)
            SmartMovieLogger.log(
                LogLevel.LEVEL_INFO,
                "SmartMovieMediaProcessor compressMeta: image. FastImportImage cost=${System.currentTimeMillis() - startTime}"
            )
        }
        val result: CompressResult = if (resizePath.isValid()) {
            CompressSuccess(resizePath, cached = false)
        } else {
            // Code 1011 marks a failed direct copy and 1012 a failed compression.
            val errorCode = if (shouldFastImport) 1011 else 1012
            CompressError(AutoCutLogger.describeFailure(ext), errorCode)
        }
        producer.trySend(result)
        producer.close(null)
        TraceSection.end("SmartMovieMediaProcessor@7e98.compressMetaAsFlow$1")
        return
    }
    // A video that needs no transcode is copied as is, and the copy is then checked for validity.
    if (!AutoCutHelper.needsTranscode(ext.path, ext.width, ext.height, ext.duration, needVideo = true)) {
        ext.path.copyTo(resizePath)
        SmartMovieLogger.log(
            LogLevel.LEVEL_INFO,
            "SmartMovieMediaProcessor Video fast import cost: ${System.currentTimeMillis() - startTime}ms"
        )
        if (!resizePath.isValid()) {
            val msg = "Copy video failed"
            SmartMovieLogger.log(
                LogLevel.LEVEL_ERROR,
                "SmartMovieMediaProcessor $msg, path=${ext.path}, resizePath=$resizePath"
            )
            producer.trySend(CompressError(msg, -1))
            producer.close(null)
            TraceSection.end("SmartMovieMediaProcessor@7e98.compressMetaAsFlow$1")
            return
        } else {
            producer.trySend(CompressSuccess(resizePath, cached = false))
            producer.close(null)
            TraceSection.end("SmartMovieMediaProcessor@7e98.compressMetaAsFlow$1")
            return
        }
    }
    // Everything the transcode needs is bundled into the block, including the producer, because
    // the result is sent from inside the launched job and not from here.
    val prefix = CompressMetaForwardJob(
        ext = ext,
        resizePath = resizePath,
        cacheKey = cacheKey,
        creativeInfo = creativeInfo,
        isMix = isMix,
        startTime = startTime,
        producer = producer
    )
    val job = producer.launch(Dispatchers.IO, block = prefix)
    // Cancel the compression job once the flow is closed.
    producer.awaitClose {
        job.cancel()
    }
    // The trace section ends only after awaitClose returns, that is, once the channel has been
    // closed.
    TraceSection.end("SmartMovieMediaProcessor@7e98.compressMetaAsFlow$1")
}
