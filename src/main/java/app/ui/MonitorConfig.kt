package app.ui

/**
 * Names a sub task, a list of stage names, and a CalType.
 */
data class MonitorConfig(
    val subTask: String,
    val stages: List<String>,
    val calType: CalType
)
