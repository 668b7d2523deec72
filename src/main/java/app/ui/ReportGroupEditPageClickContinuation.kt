/*
 * Builds the group-creation parameters from the view model, copies up to three click fields over
 * them, and sends the result as the group_edit_page_click event inside a trace span.
 */
package app.ui

import com.ss.android.ugc.aweme.publicgroup.vm.PublicGroupCreationVM

/**
 * 上报群编辑页面点击埋点。
 * 事件名: group_edit_page_click
 */
suspend fun ReportGroupEditPageClickContinuation(vm: PublicGroupCreationVM, groupId: String, entryFrom: String, clickParams: Map<String, String>, sender: EventSender,) {
    TraceLogger.begin("PublicGroupCreationVM@3de.reportClickCreatorEditPage\$1")
    val map = vm.buildCreationParams(groupId, entryFrom)
    // 将点击页面的参数覆盖到 map 中
    clickParams["selected_access_criteria_type"]?.let { map["selected_access_criteria_type"] = it }
    clickParams["selected_access_criteria_key"]?.let { map["selected_access_criteria_key"] = it }
    clickParams["display_status"]?.let { map["display_status"] = it }
    sender.sendEvent("group_edit_page_click", map)
    TraceLogger.end("PublicGroupCreationVM@3de.reportClickCreatorEditPage\$1")
}
