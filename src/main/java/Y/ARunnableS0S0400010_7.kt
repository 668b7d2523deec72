/*
 * Runnable that forwards reverse-play progress for one track slot to a listener, mapped into the
 * original video's progress range. Both tags skip slots whose uuid is marked selected in the
 * editor's map and catch errors, rethrowing any that are not ignorable.
 */
package Y

import app.ui.ExceptionFilter
import app.ui.ReverseProgressData
import app.ui.ReverseProgressListener2
import app.ui.TraceLogger
import app.ui.VideoSlotEditor

import com.bytedance.ies.nle.editor_jni.NLETrackSlot

class ARunnableS0S0400010_7(
    @JvmField var editor: VideoSlotEditor?,
    @JvmField var trackSlot: NLETrackSlot?,
    @JvmField var listener: ReverseProgressListener2?,
    @JvmField var progress: Double,
    @JvmField var timeMapping: ReverseProgressData?,
    @JvmField val typeTag: Int,
) : Runnable {

    companion object {
        @JvmStatic
        fun runReversePlayProgress(task: ARunnableS0S0400010_7) {
            // A missing map entry counts as unselected, so progress is still forwarded; null
            // editor, slot or mapping throws inside the filtered try.
            TraceLogger.begin("VideoCutEditor@7eb2.reversePlay\$1\$1\$onProgressChanged\$1\$1")
            try {
                val map = task.editor!!.slotSelectedMap
                val uuid = task.trackSlot!!.uuid
                if (map[uuid] != true) {
                    val listener = task.listener
                    // Progress is scaled by the origin ratio, e.g. 0.5 times 0.4 gives 0.2.
                    if (listener != null) listener.onProgress(task.progress * task.timeMapping!!.originVideoProgressRatio)
                }
            } catch (e: Throwable) {
                if (!ExceptionFilter.isIgnorable(e)) throw e
            }
            TraceLogger.end("VideoCutEditor@7eb2.reversePlay\$1\$1\$onProgressChanged\$1\$1")
        }

        @JvmStatic
        fun runMagicTaskProgress(task: ARunnableS0S0400010_7) {
            TraceLogger.begin("VideoCutEditor@7eb2.reversePlay\$1\$1\$magicTaskBlock\$1\$1\$onProgressChanged\$1\$1")
            try {
                val map = task.editor!!.slotSelectedMap
                val uuid = task.trackSlot!!.uuid
                if (map[uuid] != true) {
                    val listener = task.listener
                    if (listener != null) {
                        val progress = task.progress
                        val mapping = task.timeMapping!!
                        // Here the ratio is an offset after scaling, e.g. 0.5 times 0.6 plus 0.4
                        // gives 0.7.
                        listener.onProgress(progress * mapping.scale + mapping.originVideoProgressRatio)
                    }
                }
            } catch (e: Throwable) {
                if (!ExceptionFilter.isIgnorable(e)) throw e
            }
            TraceLogger.end("VideoCutEditor@7eb2.reversePlay\$1\$1\$magicTaskBlock\$1\$1\$onProgressChanged\$1\$1")
        }
    }

    /**
     * Tag 0 scales only; tag 1 scales and offsets; other tags do nothing.
     */
    override fun run() {
        when (typeTag) {
            0 -> runReversePlayProgress(this)
            1 -> runMagicTaskProgress(this)
        }
    }

    override fun toString(): String {
        return typeTag.toString() + "_" + super.toString()
    }
}
