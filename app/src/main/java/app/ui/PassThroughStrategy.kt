/*
 * Default strategy that forwards specs and bounds unchanged, so the frame acts like a plain
 * FrameLayout.
 */
package app.ui

class PassThroughStrategy : LayoutStrategy4 {

    override fun measure(
        widthSpec: Int,
        heightSpec: Int,
        frame: ConstrainedFrameLayout,
        onSpecsReady: (Int, Int) -> Unit,
    ) {
        onSpecsReady(widthSpec, heightSpec)
    }

    override fun layout(
        changed: Boolean,
        left: Int,
        top: Int,
        right: Int,
        bottom: Int,
        frame: ConstrainedFrameLayout,
        onBoundsReady: (Boolean, Int, Int, Int, Int) -> Unit,
    ) {
        // Unlike the sizing strategies, this one runs the default layout, so every child is placed
        // normally.
        onBoundsReady(changed, left, top, right, bottom)
    }
}
