/*
 * Each process call ignores its PCM arguments, posts an AwS129S0400000_7 built from all four
 * fields and tag 7 to the main thread with no delay, and returns 0.
 */
package app.ui

import kotlin.jvm.internal.AwS129S0400000_7

class ExportCallback(
    val editor: EditorState3,
    val callback: EditCallback,
    val mode: LiveModelMode,
    val model: MediaSwitchModel
) : PcmFrameProcessor {
    override fun process(data: ByteArray, offset: Int, size: Int, duration: Int, position: Float): Int {
        ThreadDispatchHelper.runOnMainDelayed(0L, AwS129S0400000_7(editor, callback, mode, model, 7))
        return 0
    }
}
