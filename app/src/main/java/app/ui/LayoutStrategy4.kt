/*
 * Contract for the rules a ConstrainedFrameLayout delegates to; the callbacks run the frame's
 * default FrameLayout measure or layout.
 */
package app.ui

interface LayoutStrategy4 {
    fun measure(widthSpec: Int, heightSpec: Int, frame: ConstrainedFrameLayout, onSpecsReady: (Int, Int) -> Unit)

    fun layout(changed: Boolean, left: Int, top: Int, right: Int, bottom: Int, frame: ConstrainedFrameLayout, onBoundsReady: (Boolean, Int, Int, Int, Int) -> Unit)
}
