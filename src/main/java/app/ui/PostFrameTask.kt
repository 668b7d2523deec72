/*
 * A Choreographer frame callback that reports the appear event for one holder and index on the
 * next frame.
 */
package app.ui

import android.view.Choreographer

class PostFrameTask(
    val handler: ReadyEventHandler,
    val holder: CarouselHolder,
    val index: Int
) : Choreographer.FrameCallback {
    override fun doFrame(frameTimeNanos: Long) {
        handler.reportCarouselInfo(holder, index) { "imgae_appear" }
    }
}
