/*
 * Pairs a lazily built value with an InitJob and a callback list. Both value and job are volatile,
 * so resolve can check for a finished value without locking. Only when that check misses does the
 * job's state, read under the object's monitor, decide whether the initializer runs.
 */
package app.ui

import java.util.ArrayList

class PendingCallbacks<T>(val initializer: () -> T) {
    @Volatile
    var job: InitJob? = null
    @Volatile
    var value: T? = null
    val callbacks = ArrayList<(T) -> Unit>()

    // Cached value if present; while the job is still active, null; otherwise a freshly computed value.
    fun resolve(): T? {
        val existingValue = this.value
        if (existingValue != null) {
            return existingValue
        }
        val resolved = synchronized(this) {
            val support = this.job
            if (support != null) {
                // A completed job yields whatever value currently holds, which can still be null.
                if (support.isCompleted) {
                    this.value
                } else if (support.isActive) {
                    null
                } else {
                    // This branch is reached when a job exists but is neither completed nor
                    // active; the computed result is returned without being stored in value.
                    this.initializer()
                }
            } else {
                this.initializer()
            }
        }
        return resolved
    }

    companion object {
        const val INSTANCE_FIELD = 0
    }
}
