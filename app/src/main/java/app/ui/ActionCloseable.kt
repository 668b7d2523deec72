/*
 * Adapts a plain callback to AutoCloseable: each close() call invokes it.
 */
package app.ui

class ActionCloseable constructor(val action: () -> Unit) : AutoCloseable {

    override fun close() {
        action()
    }

}
