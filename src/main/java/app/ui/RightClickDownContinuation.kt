/*
 * Consumes a fully pressed pointer, reports its position to onDown, then awaits the release and
 * consumes it if one arrives.
 */
package app.ui

internal class RightClickDownContinuation(
    private val onDown: (Offset) -> Unit
) {
    suspend fun run(scope: GestureScope) {
        val down = awaitDownPointer(scope)
        down.consume()
        onDown.invoke(Offset(down.position))
        GestureDetector2.awaitRelease(scope, DispatcherSet.Main)?.consume()
    }
}
