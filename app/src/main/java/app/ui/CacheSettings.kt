/*
 * Holds cache options as lazies, defaulting to off, zero count, zero expiry and strategy 0.
 */
package app.ui

class CacheSettings {
    val enabled = lazy { false }
    val maxCount = lazy { 0 }
    val expireMillis = lazy { 0L }
    val strategy = lazy { 0 }
}
