/*
 * Turns the callback-based compression of one video segment into a suspend call. It returns the
 * output path, or null on failure, and forwards rising whole-percent progress to the chooser for
 * the given entry.
 */
package app.ui

import com.ss.android.ugc.aweme.shortvideo.cut.model.VideoSegment
import kotlin.coroutines.resume
import kotlin.coroutines.suspendCoroutine
import kotlin.math.roundToInt

private suspend fun CompressSingleVideoAddScene(
            videoCompressor: VideoCompressor,
            video: VideoSegment,
            entry: Int,
            chooser: AddSceneMediaChooser
    ): String? {
    TraceSection.beginSection("VideoChosenResultFromAddSceneImpl@77d1.compressSingleVideo\$2")
    // Only the completed and failed callbacks resume the coroutine; the other listener methods do
    // nothing.
    val result = suspendCoroutine<String?>{  cont ->
        var lastProgress = 0

        videoCompressor.compress(
                null,
                video, false, false,
                null, { progress ->
            val pct = progress.roundToInt()
            // Posts only when the rounded value rises, so ticks of 12.4 then 12.6 post 12 then 13,
            // and a lower tick posts nothing.
            if (pct > lastProgress) {
                lastProgress = pct
                chooser.postProgress(entry, pct)
            }
        }, null, object : MediaCompileListener {
            override fun onCompileInitializedFromExistingSegment() {  }

            override fun onCompileCompleted(destPath: String) {
                cont.resume(destPath)
            }

            override fun onCompileFailed(errorCode: Int) {
                // The error code is dropped; callers only see null.
                cont.resume(null)
            }

            override fun onCompileNoNeedToHappen() {  }

            override fun onMp4RoughCompileCompleted(destPath: String) {  }

        }
        )
    }
    TraceSection.endSection("VideoChosenResultFromAddSceneImpl@77d1.compressSingleVideo\$2")
    return result
}
