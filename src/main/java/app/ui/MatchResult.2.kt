package app.ui

/** 匹配结果 */
internal data class MatchResult(
    val title: String,
    val subTitle: String,
    val offsetMs: Double,
    val confidence: Double,
    val matchCount: Int,
    val uniqueTimestampMatchCount: Int,
)
