package app.ui

/**
 * Monitoring extras with a message id defaulting to zero and a new mutable event map per instance.
 */
data class MonitorExtra(
    val msgId: Long = 0L,
    val eventParams: MutableMap<String, String> = mutableMapOf()
)
