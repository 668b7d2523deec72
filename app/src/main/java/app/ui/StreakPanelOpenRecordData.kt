/*
 * Mutable record of one streak-panel opening: entry source, three timestamps, result.
 */
package app.ui

data class StreakPanelOpenRecordData(
    var enterFrom: String = "init",
    var startTime: Long = -1,
    var preLoadTime: Long? = -1,
    var showTime: Long? = -1,
    var result: String? = ""
)
