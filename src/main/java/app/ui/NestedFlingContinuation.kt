/*
 * Flings the view's node state with velocity as the second argument, or as the first when reverse
 * is true, and zero in the other.
 */
package app.ui

internal class NestedFlingContinuation(
    private val reverse: Boolean,
    private val view: DrawableView2,
    private val velocity: Long,
) {
    suspend fun run() {
        if (!reverse) {
            view.nodeState.fling(0L, velocity)
        } else {
            view.nodeState.fling(velocity, 0L)
        }
    }
}
