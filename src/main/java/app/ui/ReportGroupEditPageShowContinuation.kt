/*
 * Sends the group_edit_page_show event with the parameters the view model builds from the group id
 * and entry source, inside a trace span.
 */
package app.ui

import com.ss.android.ugc.aweme.publicgroup.vm.PublicGroupCreationVM

/**
 * 上报群编辑页面展示埋点。
 * 事件名: group_edit_page_show
 */
suspend fun ReportGroupEditPageShowContinuation(vm: PublicGroupCreationVM, groupId: String, entryFrom: String, sender: EventSender) {
    TraceLogger.begin("PublicGroupCreationVM@3de.reportShowCreatorEditPage\$1")
    val map = vm.buildCreationParams(groupId, entryFrom)
    sender.sendEvent("group_edit_page_show", map)
    TraceLogger.end("PublicGroupCreationVM@3de.reportShowCreatorEditPage\$1")
}
