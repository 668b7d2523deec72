/*
 * Nullable style value plus a flag, true by default, on whether to record it.
 */
package app.ui

data class SwitchTrackStyle(val style: Int?, val shouldRecordStyle: Boolean = true)
