/*
 * Reads per-order inactivity counts from a lazily opened single-process key-value repo. Keys join
 * a fixed prefix with the order id, and a missing key reads 0.
 */
package app.ui

import com.bytedance.keva.Keva

object InactivityCounter {

    private val kevaLazy = lazy {
        Keva.getRepo("inactivity_counter_data", Keva.MODE_SINGLE_PROCESS)
    }

    fun getInactivityCount(orderId: Long): Int {
        val countKey = "inactivity_count$orderId"
        val keva = kevaLazy.value

        return keva.getInt(countKey, 0)
    }
}
