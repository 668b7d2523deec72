/*
 * One share record: the platform string and a millisecond timestamp.
 */
package app.ui

data class ShareInfo(val platform: String, val time: Long)
