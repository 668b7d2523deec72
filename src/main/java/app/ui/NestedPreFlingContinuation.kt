/*
 * Passes the stored velocity to the preFling step of the view's node state.
 */
package app.ui

internal class NestedPreFlingContinuation(
    private val view: DrawableView2,
    private val velocity: Long,
) {
    suspend fun run() {
        view.nodeState.preFling(velocity)
    }
}
