/*
 * Runs the supplied onClose callback whenever close is called, including from use blocks.
 */
package app.ui

class ScopedAction(val onClose: () -> Unit) : AutoCloseable {
    override fun close() {
        onClose.invoke()
    }
}
