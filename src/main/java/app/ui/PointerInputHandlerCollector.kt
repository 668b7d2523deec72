/*
 * Reads the node's PointerInputEventHandler and runs node.invoke() with that handler as the
 * receiver in scope.
 */
package app.ui

import androidx.compose.ui.input.pointer.PointerInputEventHandler

class PointerInputHandlerCollector(private val node: PointerDensityScope) {
    suspend fun onPointerEvent() {
        val handler: PointerInputEventHandler = node.handler
        with(handler) { node.invoke() }
    }
}
