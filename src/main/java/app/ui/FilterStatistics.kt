package app.ui

/**
 * 单个滤镜的统计信息
 */
public data class FilterStatistics(
    val filterName: String,
    val inputCount: Int,
    val outputCount: Int,
    val filteredAssets: List<AutoPickAsset>,
    val durationMs: Long
)
