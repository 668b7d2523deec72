package app.ui

import com.bytedance.ies.nle.editor_jni.NLETrackSlot
import kotlin.jvm.internal.AFwS225S0000000_5

class FrameFetchTask(
    @JvmField val frameCount: Int,
    @JvmField val startTime: Long,
    @JvmField val segmentDurationMs: Float,
    @JvmField val presenter: CropTrackPresenter,
    @JvmField val path: String,
    @JvmField val trackSlot: NLETrackSlot?
) : SlotLayoutSource {

    override fun release(key: FrameCacheKey) {
        presenter.getEditor(AFwS225S0000000_5.`get$arr$`(184))
    }

    override fun createBatch(): FrameBatch {
        val frameTimes = ArrayList<Int>()
        for (i in 0 until frameCount) {
            // Microseconds rounded to whole seconds, kept as milliseconds.
            val timeMs = DimensionUtils2.roundToInt(
                ((startTime + i * segmentDurationMs) / 1000.0f) / 1000.0f
            ) * 1000
            if (presenter.getFrameCache().getFrameBitmap(timeMs, path) == null) {
                frameTimes.add(timeMs)
            }
        }
        val isCanvas = TrackUtils.checkFlag(trackSlot)
        return if (frameTimes.isEmpty()) {
            val empty = EmptyList2.INSTANCE
            FrameBatch(empty, empty, empty)
        } else {
            val priority = ArrayList<PriorityFrame>()
            for (t in frameTimes) {
                priority.add(PriorityFrame(t, 3, path, false, isCanvas))
            }
            FrameBatch(EmptyList2.INSTANCE, priority, priority)
        }
    }
}
