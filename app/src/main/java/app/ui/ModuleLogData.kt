/*
 * Carries one module's logging fields; only type and name are required, and every other field
 * defaults to null so callers set just what applies.
 */
package app.ui

data class ModuleLogData(
    val moduleType: String,
    val moduleName: String,
    val moduleSubName: String? = null,
    val guestNum: Int? = null,
    val roomNum: Int? = null,
    val anchorId: Long? = null,
    val roomId: Long? = null,
    val guestRequestId: String? = null,
    val viewerNum: Int? = null,
    val verticalList: String? = null, // 竖版直播间列表
    val labelInfo: String? = null, // 标签
    val summaryContent: String? = null, // 总结
    val moduleSubPosition: Int? = null, // 子卡片位置
    val source: String? = null,
    val aiSummaryExtra: Map<String, String>? = null, // 埋点所需其他字段
)
