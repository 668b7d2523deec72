package app.ui

import com.ss.android.vesdk.VEUtils
import java.util.concurrent.CancellationException
import java.util.concurrent.CopyOnWriteArrayList
import kotlin.jvm.internal.AFwS181S0000000_7

class LocalVideoFrameDecodeAction(
    val startTimeMs: Long,
    val endTimeMs: Long,
    val task: LocalVideoUploadFrameTask,
    val path: String,
) {
    suspend fun execute(scope: CoroutineScope2) {
        TraceLogger.begin("LocalVideoUploadFrameTask@4ac4.decodeFrameFlow\$1")
        val startMs = startTimeMs.toInt()
        val endMs = endTimeMs.toInt()
        val frameCount = FrameCountConfigs.getVideoExtractCount()
        val frameTimesMs = IntArray0.sampleFrameTimes(startMs, endMs, frameCount)
        if (frameTimesMs == null) {
            task.reportError(-4, "no time is available", "")
            val cancelledCause = CancellationException("no time is available")
            CoroutineScopeFactory.cancel(scope, cancelledCause)
            TraceLogger.end("LocalVideoUploadFrameTask@4ac4.decodeFrameFlow\$1")
            return
        }
        val list = CopyOnWriteArrayList<Int>()
        val callback = LocalVideoFrameCallback(scope, list, frameTimesMs)
        val fileInfo = VEUtils.getVideoFileInfo(path)
        var width = task.defaultFrameSize
        var height = task.defaultFrameSize
        if (fileInfo != null && FrameScaleExperiment.isEnabled()) {
            val scaledSize = FrameSizeCalculator.scaledSize(fileInfo, SettingsHolderO.getLevel())
            val scaledWidth = scaledSize.first.toInt()
            val scaledHeight = scaledSize.second.toInt()
            width = scaledWidth
            height = scaledHeight
        }
        val isHighResEnabled = SettingHolderAn.flagValue.value as Boolean
        if (isHighResEnabled) {
            val isHighRes = fileInfo != null && fileInfo.width.coerceAtMost(fileInfo.height) >= 1080
            val gaussianBlur = ConfigSlot70.cachedValue.value as Boolean
            VEUtils.getVideoFrames(path, frameTimesMs, width, height, gaussianBlur, true, callback, isHighRes)
        } else {
            val gaussianBlur = ConfigSlot70.cachedValue.value as Boolean
            VEUtils.getVideoFrames(path, frameTimesMs, width, height, gaussianBlur, callback)
        }
        awaitClose2(scope, AFwS181S0000000_7.`get$arr$`(424))
        TraceLogger.end("LocalVideoUploadFrameTask@4ac4.decodeFrameFlow\$1")
    }
}
