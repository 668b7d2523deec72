package app.ui

/**
 * Parameters for repost mention tracking.
 */
data class RepostMentionData(
    val enterFrom: String?,
    val aid: String?,
    val authorId: String?,
    val followStatus: Int?,
    val forceHorizontal: Boolean
) : DataMarker
