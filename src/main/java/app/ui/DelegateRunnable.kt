/*
 * Wraps a Runnable so that it runs between TraceHelper2 enter and exit calls for holder, and
 * swallows any throwable that ExceptionFilter handles. Equality and hash follow the wrapped
 * runnable.
 */
package app.ui

open class DelegateRunnable(@JvmField val delegate: Runnable, @JvmField val holder: CacheHolder9) : Runnable, ValueProvider3 {

    override fun unwrap(): Any? = delegate

    override fun hashCode(): Int = delegate.hashCode()

    override fun run() {
        TraceLogger.begin("DelegateRunnable@3398.run")
        try {
            val entered = TraceHelper2.enter(holder)
            try {
                delegate.run()
            } catch (th: Throwable) {
                // exit is called only if enter returned true, and on this failure path it is
                // called before the rethrow.
                if (entered) {
                    TraceHelper2.exit()
                }
                throw th
            }
            if (entered) {
                TraceHelper2.exit()
            }
        } catch (th: Throwable) {
            // Unhandled throwables propagate, and TraceLogger.end is then skipped.
            if (!ExceptionFilter.isHandled(th)) {
                throw th
            }
        }
        TraceLogger.end("DelegateRunnable@3398.run")
    }

    override fun equals(other: Any?): Boolean =
        other is DelegateRunnable && delegate == other.delegate

    companion object {
        const val FLAG_NONE = 0
    }
}
