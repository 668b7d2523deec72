package app.ui

import org.json.JSONObject

/**页面相关信息*/
data class PageWrapData(
    val pageName: String,
    // 每个页面有自己的 traceId
    var pageTraceId: String = "",
    // 记录 pageTraceId 列表
    val pageTraceIdRecords: MutableList<String> = mutableListOf(),
    var state: PageState,
    var visibleCount: Int = 0,
    var inVisibleCount: Int = 0,
    var pageStartExtraJson: JSONObject? = null,
    var pageEndExtraJson: JSONObject? = null
)
