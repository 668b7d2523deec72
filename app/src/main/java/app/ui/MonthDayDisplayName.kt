/*
 * Pairs a year, month and day with their display text.
 */
package app.ui

data class MonthDayDisplayName(
    val year: Int,
    val month: Int,
    val day: Int,
    val displayName: String
)
