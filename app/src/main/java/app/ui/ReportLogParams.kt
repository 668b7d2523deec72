package app.ui

/**
 * 埋点上报参数
 * @param commonParams 通用参数
 * @param extraParams 额外参数
 */
data class ReportLogParams(
    val commonParams: Map<String, Any>,
    val extraParams: Map<String, Map<String, Any>>
)
