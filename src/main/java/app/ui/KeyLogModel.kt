/*
 * Immutable log record. A value of -1 marks an unset thread id, status code or duration, and an
 * empty string marks an unset btm, url or logid.
 */
package app.ui

data class KeyLogModel(
    val hasRefLog: Boolean = true,
    val logType: LogType2,
    val btm: String = "",
    val btmPageOpen: Boolean = false,
    val btmPageCount: Int = 0,
    val event: String? = null,
    val threadId: Long = -1,
    val threadName: String? = null,
    val url: String = "",
    val statusCode: Int = -1,
    /**
     * 耗时
     */
    val duration: Long = -1,
    /**
     * 本条日志的logid
     */
    val logid: String = "",
)
