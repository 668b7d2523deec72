package app.ui

/**
 * Equality compares text and time, so repeated strings stay distinct entries.
 */
data class DebugLogItem(
    val string: String,
    val time: Long
)
