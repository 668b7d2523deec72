package app.ui

// 详细指标数据类
data class DetailedMetrics(
    val daysWithAssets: Int? = null,
    val validDays: Int? = null,
    val dailyAverage: Double? = null,
    val thresholdUsed: Int? = null,
    val multiplierUsed: Double? = null,
    val maxDaySize: Int? = null,
    val rejectionBreakdown: Map<String, Int>? = null
)
