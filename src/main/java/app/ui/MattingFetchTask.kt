/*
 * Posts a callback-wrapping runnable to the main thread between trace markers. A failure is
 * rethrown unless ExceptionGuard reports it as handled, and any active trace recording is always
 * stopped.
 */
package app.ui

import kotlin.jvm.internal.AwS534S0100000_7

internal class MattingFetchTask(private val callback: IntHolder) : BaseTask2() {
    override fun run() {
        TraceLogger.begin("MattingUtils@c05.startFetchAiMattingRes\$2\$1")
        val recording = TraceHelper2.isRecording(bpeaTraceContext)
        try {
            try {
                MainThreadHelper.post(AwS534S0100000_7(callback, 647))
            } catch (e: Throwable) {
                // 未被处理的异常继续抛出
                if (!ExceptionGuard.isHandled(e)) throw e
            }
        } finally {
            if (recording) TraceHelper2.stopTrace()
        }
        TraceLogger.end("MattingUtils@c05.startFetchAiMattingRes\$2\$1")
    }
}
