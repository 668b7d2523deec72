package app.ui

import com.ss.android.vesdk.VEUtils
import java.util.concurrent.CopyOnWriteArrayList
import kotlin.jvm.internal.AFwS181S0000000_7

class LayoutModeFrameDecodeAction(
    val task: LayoutModeUploadFrameTask,
    val durationMs: Long,
    val frameCount: Int,
    val path: String,
    val maxSize: Int,
) {
    suspend fun execute(scope: CoroutineScope2) {
        TraceLogger.begin("LayoutModeUploadFrameTask@89de.decodeFrameFlow\$1")
        val duration = durationMs.toInt()
        val frameTimesMs = if (frameCount <= 1) {
            intArrayOf(duration / 2)
        } else {
            val gap = duration / (frameCount - 1)
            IntArray(frameCount).apply {
                this[0] = 0
                this[lastIndex] = duration
                for (i in 1 until lastIndex) {
                    this[i] = (gap * i).coerceAtMost(duration)
                }
            }
        }
        val frames = CopyOnWriteArrayList<Int>()
        val callback = LayoutModeFrameCallback(scope, frames, frameTimesMs)
        val fileInfo = VEUtils.getVideoFileInfo(path)
        if (fileInfo != null) {
            val target = LayoutModeUploadFrameTask.calculateScaledSize(fileInfo.width, fileInfo.height, maxSize)
            val targetWidth = target.first.toInt()
            val targetHeight = target.second.toInt()
            val isHighRes = fileInfo.width.coerceAtMost(fileInfo.height) >= 1080
            VEUtils.getVideoFrames(path, frameTimesMs, targetWidth, targetHeight, true, true, callback, isHighRes)
        }
        awaitClose2(scope, AFwS181S0000000_7.`get$arr$`(423))
        TraceLogger.end("LayoutModeUploadFrameTask@89de.decodeFrameFlow\$1")
    }
}
