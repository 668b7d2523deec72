/*
 * Settles the anchored drag state using the velocity fixed at construction.
 */
package app.ui

class AnchoredDragSettler(
    private val state: DragAnchors<Any?>,
    private val velocity: Float,
) {
    suspend fun run() {
        state.settle(velocity)
    }
}
