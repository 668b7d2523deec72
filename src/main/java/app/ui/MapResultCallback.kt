/*
 * Collects one keyed string result from one of several async operations that share a success flag,
 * a result map and a remaining counter. It fires the final callback when the counter reaches zero.
 */
package app.ui

import X._02uD

import kotlin.jvm.functions.Function2

import java.util.concurrent.ConcurrentHashMap
import java.util.concurrent.atomic.AtomicBoolean

class MapResultCallback(
    private val success: AtomicBoolean,
    private val results: ConcurrentHashMap<String, String>,
    private val key: String,
    private val remaining: _02uD,
    private val callback: (Boolean, Map<String, String>) -> Unit
) : Function2<Boolean, String?, Unit> {
    override fun invoke(isSuccess: Boolean, result: String?) {
        // Once any call fails the flag stays false; the flag is only replaced while it is still
        // true.
        success.compareAndSet(true, isSuccess)
        if (isSuccess) {
            results[key] = result!!
        }
        // Reports once every pending result has arrived
        val left = synchronized(remaining) { --remaining.element }
        if (left == 0) {
            // The map is copied so the callback gets a snapshot. Only the call that brings the
            // counter to 0 reports: starting at 3, the third call does.
            callback(success.get(), results.toMutableMap())
        }
    }
}
