/*
 * Per-user guide display history, stored as JSON: user id, times shown and last shown day.
 */
package app.ui

data class GuideDisplayData(
    var useId: String? = null,
    var displayCount: Int = 0,
    var lastDisplayDate: String? = null,
)
