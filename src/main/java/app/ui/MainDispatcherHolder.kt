/*
 * Creates an ExecutorService through ViewUtils on the first request and returns that same instance
 * afterwards.
 */
package app.ui

import java.util.concurrent.ExecutorService

object MainDispatcherHolder {
    val lock = ExecutorLock()
    /**
     * Public and mutable; if it is set to null, the next getExecutor call creates a new one.
     */
    var executor: ExecutorService? = null

    fun getExecutor(): ExecutorService {
        if (executor == null) {
            executor = ViewUtils.newExecutor()
        }
        return executor!!
    }

}
