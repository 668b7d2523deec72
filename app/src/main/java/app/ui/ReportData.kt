/*
 * Pairs a position with a category key-value string for reporting.
 */
package app.ui

data class ReportData(
    val position: Int,
    val categoryKeyValue: String
)
