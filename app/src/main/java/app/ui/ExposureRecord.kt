package app.ui

/**
 * Exposure record for guide trigger management.
 */
data class ExposureRecord(
    val uid: String,
    val anchorId: String,
    val timeTs: Long,
    val operationComplete: Boolean
)
