/*
 * Declares the contract of a retry queue: lookup, fetch and replacement by id, insertion-time
 * queries, callback scheduling, and blocks run under a lock or when idle.
 */
package app.ui

import kotlin.jvm.internal.AwS590S0100000_28

interface RetryQueue {
    fun pendingRequest(id: String): ReadReceiptData?

    fun put(receiver: ReadReceiptReceiver, value: Any)

    fun replace(id: String, items: List<*>, flag: Boolean)

    fun getInsertionTime(time: Long, id: String): Long?

    fun schedule(target: Any, id: String, callback: AwS590S0100000_28)

    fun runWhenIdle(block: () -> Unit)

    fun remove(item: Any)

    fun runLocked(block: () -> Unit)

    fun clear()

    fun fetch(id: String, source: String, flag: Boolean)
}
