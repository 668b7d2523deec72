package app.ui

/**
 * 已展示聚类记录
 */
data class ShownClusterRecord(
    val clusterId: String,
    val strategyName: String,
    val themeName: String,
    val timeBucket: String?,
    val shownAt: Long,
)
