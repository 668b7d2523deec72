/*
 * Receives the output events of one video transcode and turns them into a single result on the
 * producer channel that compressMeta is waiting on. Each success is also recorded in the shared
 * resource cache under cacheKey.
 */
package app.ui

import com.bytedance.ies.nle.editor_jni.LogLevel
import com.ss.android.ugc.aweme.autocut.sdk.smartmovie.model.MetaExt
import kotlinx.coroutines.channels.ProducerScope

/**
 * onError and onSuccess each send one result and complete the producer, which releases awaitClose
 * in compressMeta. onCancel removes output, logs and closes the producer without a result.
 */
internal class CompressVideoCallback(
    private val ext: MetaExt,
    private val cacheKey: String,
    private val resizePath: String,
    private val producer: ProducerScope<CompressResult>,
    private val startTime: Long
) : OutputListener {
    override fun onCancel(taskKey: String, outPath: String) {
        // Partial output is removed so that a later run cannot treat it as a valid file.
        FileUtils.deleteFile(LocalFile(outPath))
        SmartMovieLogger.log(LogLevel.LEVEL_WARNING, "SmartMovieMediaProcessor Video compression cancelled")
        // The channel closes without a result, so the collector sees the flow end with no element.
        producer.close()
    }

    override fun onEvent(eventType: Event?) {
    }

    override fun onError(vKey: String?, outPath: String?, errorMsg: String) {
        FileUtils.deleteFile(LocalFile(outPath))
        val detail = "Compress video failed: $errorMsg"
        SmartMovieLogger.log(LogLevel.LEVEL_ERROR, "SmartMovieMediaProcessor $detail")
        producer.trySend(CompressError(detail, -1))
        producer.complete()
    }

    override fun onSuccess(vKey: String?, outPath: String) {
        // Double slashes are collapsed before the comparison, so "/a//b.mp4" becomes "/a/b.mp4"
        // and can match resizePath.
        val normalized = outPath.replace("//", "/")
        // The path is cached before any checks, so it is stored even when a branch below reports
        // an error.
        SmartMovieMediaProcessor.resourceCache.value.putResourcePath(cacheKey, normalized)
        when {
            normalized != resizePath -> {
                SmartMovieLogger.log(
                    LogLevel.LEVEL_ERROR,
                    "SmartMovieMediaProcessor Compressed video path != dst resizePath"
                )
                // A path mismatch gets code 4, a missing file gets code 1013, and a mismatch is
                // checked first.
                producer.trySend(CompressError("Compressed video path != dst resizePath", 4))
            }

            !normalized.isValid() -> {
                SmartMovieLogger.log(
                    LogLevel.LEVEL_ERROR,
                    "SmartMovieMediaProcessor Compressed video file not found, path=$normalized"
                )
                producer.trySend(CompressError("Compressed video file not found", 1013))
            }

            else -> {
                SmartMovieLogger.log(
                    LogLevel.LEVEL_INFO,
                    "SmartMovieMediaProcessor Video compression cost: ${System.currentTimeMillis() - startTime}ms"
                )
                producer.trySend(CompressSuccess(normalized, cached = false))
            }
        }
        // All three branches lead here, so the producer completes once after exactly one result.
        producer.complete()
    }

    override fun onProgress(progress: Float) {
        // Progress is only logged and is never sent to the channel.
        AutoCutLogger.log(LogLevel.LEVEL_INFO, "compressMeta: path=${ext.path}, progress=$progress")
    }
}
