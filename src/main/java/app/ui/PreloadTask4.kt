/*
 * Reacts to each processed frame by posting a task to the main thread that holds the owner scene
 * and the draft session's playback controller. The frame data itself is never read.
 */
package app.ui

import kotlin.jvm.internal.AwS86S0210000_8

class PreloadTask4(
    val owner: ImageEditItemScene,
    val draftSession: DraftSession
) : FrameCallback {

    override fun process(data: ByteArray, frameIndex: Int, width: Int, height: Int, timestamp: Float): Int {
        // Casts the draft session to NleEditor, so any other DraftSession implementation throws
        // here.
        val controller = (draftSession as NleEditor).player.engine.playbackController()
        val task = AwS86S0210000_8(owner, true, controller, 1)
        MainThreadRunner.post(task)
        // Returns 0 for every frame.
        return 0
    }
}
