/*
 * Concurrent queue capped at capacity that evicts its oldest element to admit a new one, reporting
 * fullness and each offer's result to an optional listener.
 */
package app.ui

import java.util.concurrent.ConcurrentLinkedQueue

class BoundedQueue6<T>(
    val capacity: Int,
    val listener: QueueListener3<T>? = null,
    collection: Collection<T> = emptyList()
) : ConcurrentLinkedQueue<T>(collection) {

    override val size: Int
        get() = super.size

    @Synchronized
    override fun offer(element: T): Boolean {
        if (size >= capacity) {
            listener?.onFull()
        }
        // Drop the oldest element to make room for the new one
        if (size + 1 > capacity) {
            poll()
        }
        val done = super.offer(element)
        listener?.onOffered(element, done)
        return done
    }
}
