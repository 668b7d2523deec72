/*
 * Each process call ignores its frame arguments, including a null buffer, and posts an
 * AwS253S0300000_7 holding editor, callback, loopMode and tag 55 to the main thread with no delay,
 * then returns 0.
 */
package app.ui

import kotlin.jvm.internal.AwS253S0300000_7

class LoopFrameCallback(
    val editor: EditorState3,
    val callback: EditCallback?,
    val loopMode: LoopMode
) : PcmFrameProcessor {
    override fun process(
        data: ByteArray?,
        offset: Int,
        size: Int,
        duration: Int,
        position: Float,
    ): Int {
        ThreadDispatchHelper.runOnMainDelayed(0L, AwS253S0300000_7(editor, callback, loopMode, 55))
        return 0
    }
}
