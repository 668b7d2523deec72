package app.ui

/**
 * Push parameters kept for the live preview.
 * Fields: pushFrom, pushLabel, ruleId
 */
data class LivePreviewPushGoLiveParams(
    val pushFrom: String,
    val pushLabel: String,
    val ruleId: String
)
