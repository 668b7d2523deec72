/*
 * Pairs an arbitrary cached value with the time it was stored.
 */
package app.ui

data class CacheData(val data: Any?, val timestamp: Long)
