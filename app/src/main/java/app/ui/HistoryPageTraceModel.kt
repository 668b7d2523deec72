/*
 * Holds nullable timestamps for stages of one history page load, read when reporting events.
 */
package app.ui

data class HistoryPageTraceModel(
        var clickTime: Long? = null,
        var createTime: Long? = null,
        var requestTime: Long? = null,
        var responseTime: Long? = null,
        var updateTime: Long? = null
)
