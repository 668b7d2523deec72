/*
 * Wraps a callback and its Long argument as a Runnable, rethrowing failures unless
 * ExceptionSwallower swallows them.
 */
package app.ui

internal class LocalEventTask(
    private val value: Long,
    private val callback: (Long) -> Unit,
) : Runnable {
    override fun run() {
        try {
            callback(value)
        } catch (e: Throwable) {
            if (!ExceptionSwallower.shouldSwallow(e)) {
                throw e
            }
        }
    }
}
