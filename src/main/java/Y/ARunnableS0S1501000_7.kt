/*
 * Holds the result of a reverse-video job for one track slot and applies it once the job is done.
 * run() picks a handler by taskType: 0 runs onReverseDoneA and 1 runs onReverseDoneB, and any
 * other value does nothing. Each handler runs inside a static wrapper that brackets it with
 * TraceLogger begin and end calls and swallows exceptions that ExceptionFilter marks as ignorable.
 * A handler acts on the result only when the slot is not marked selected in
 * editor.slotSelectedMap. On success it stores outputPath in outputHolder and calls onSuccess; on
 * failure it notifies the listener. It then removes the slot's entry from editor.reverseTasks.
 */
package Y

import X.ExceptionFilter
import X.ReverseClipData
import X.ReverseProgressListener2
import X.StringBuilderUtils
import X.TraceLogger
import X.VideoSlotEditor
import com.bytedance.ies.nle.editor_jni.NLETrackSlot

/**
 * An errorCode of 0 is read as success; any other value takes the failure branch. taskType chooses
 * which path field of outputHolder receives outputPath.
 */
open class ARunnableS0S1501000_7(
    @JvmField val editor: VideoSlotEditor,
    @JvmField val trackSlot: NLETrackSlot,
    @JvmField val errorCode: Int,
    @JvmField val outputHolder: ReverseClipData,
    @JvmField val outputPath: String,
    @JvmField val onSuccess: () -> Unit,
    @JvmField val listener: ReverseProgressListener2?,
    @JvmField val taskType: Int,
) : Runnable {
    companion object {
        @JvmStatic
        fun runReverseDoneA(runnable: ARunnableS0S1501000_7) {
            // TraceLogger.end sits after the try block, so it is skipped when an exception is
            // rethrown.
            TraceLogger.begin("VideoCutEditor@7eb2.reversePlay\$1\$1\$onDone\$1\$1")
            try {
                runnable.onReverseDoneA()
            } catch (exception: Throwable) {
                // Ignorable exceptions are dropped here, so run() returns normally.
                if (!ExceptionFilter.isIgnorable(exception)) {
                    throw exception
                }
            }
            TraceLogger.end("VideoCutEditor@7eb2.reversePlay\$1\$1\$onDone\$1\$1")
        }

        @JvmStatic
        fun runReverseDoneB(runnable: ARunnableS0S1501000_7) {
            TraceLogger.begin("VideoCutEditor@7eb2.reversePlay\$1\$1\$magicTaskBlock\$1\$1\$onDone\$1\$1")
            try {
                runnable.onReverseDoneB()
            } catch (exception: Throwable) {
                if (!ExceptionFilter.isIgnorable(exception)) {
                    throw exception
                }
            }
            TraceLogger.end("VideoCutEditor@7eb2.reversePlay\$1\$1\$magicTaskBlock\$1\$1\$onDone\$1\$1")
        }
    }

    fun onReverseDoneA() {
        // The check is "!= true", so a missing key (null) counts as not selected. Only an explicit
        // true skips the result, and the task entry is still removed below.
        if (editor.slotSelectedMap[trackSlot.getUUID()] != true) {
            if (errorCode == 0) {
                outputHolder.replaceVideoPath = outputPath
                onSuccess()
            } else {
                // With a null listener the failure is neither logged nor reported. Otherwise the
                // listener always gets -1, whatever errorCode was: errorCode 5 is logged as 5 but
                // reported as -1.
                listener?.let { listener ->
                    StringBuilderUtils.logError(StringBuilderUtils.newBuilder().append("gen reverse video failed, error code: ").append(errorCode))
                    listener.onFailed(-1)
                }
                listener?.onFinished()
            }
        }
        // This is reached only if the calls above return, so an exception from onSuccess or the
        // listener leaves the entry in reverseTasks.
        editor.reverseTasks.remove(trackSlot.getUUID())
    }

    /**
     * Same flow as onReverseDoneA, except that success writes magicVideoPath instead of
     * replaceVideoPath.
     */
    fun onReverseDoneB() {
        if (editor.slotSelectedMap[trackSlot.getUUID()] != true) {
            if (errorCode == 0) {
                outputHolder.magicVideoPath = outputPath
                onSuccess()
            } else {
                listener?.let { listener ->
                    StringBuilderUtils.logError(StringBuilderUtils.newBuilder().append("gen reverse video failed, error code: ").append(errorCode))
                    listener.onFailed(-1)
                }
                listener?.onFinished()
            }
        }
        editor.reverseTasks.remove(trackSlot.getUUID())
    }

    final override fun run() {
        when (taskType) {
            0 -> runReverseDoneA(this)
            1 -> runReverseDoneB(this)
            else -> return
        }
    }

    /**
     * The prefix shows which handler this instance runs, for example "1_" followed by the default
     * Object string.
     */
    override fun toString(): String = "${taskType}_${super.toString()}"
}
