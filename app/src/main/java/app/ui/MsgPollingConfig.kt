/*
 * Polling settings defaulting to off, 60 s and 300 s stranger intervals, and no inboxes.
 */
package app.ui

data class MsgPollingConfig(
    val enableAutoPollingWhenNoWs: Boolean = false,
    val autoPollingIntervalSeconds: Long = 60,
    val autoPollingStrangerIntervalSeconds: Long = 300,
    val pollingInboxes: List<Int> = listOf()
)
