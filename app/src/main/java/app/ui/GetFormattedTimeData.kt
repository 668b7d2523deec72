/*
 * Carries a time string together with a flag for 24-hour format.
 */
package app.ui

data class GetFormattedTimeData(
    val timeString: String,
    val isHour24Format: Boolean
)
