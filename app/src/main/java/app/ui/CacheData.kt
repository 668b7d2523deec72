/*
 * Pairs any payload with a Long timestamp.
 */
package app.ui

data class CacheData(val timeStamp: Long, val data: Any)
