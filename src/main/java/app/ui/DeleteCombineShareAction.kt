package app.ui

import com.ss.android.ugc.aweme.tako.botpage.components.action.multiple.TakoMultipleSelectVM

/**
 * delete_combine_share 操作回调
 *
 * @param dialog 聊天弹窗
 * @param host Ability 宿主
 * @param extraParams 额外参数
 * @param enterFrom 进入来源
 * @param enterMethod 进入方式
 * @param enterTime 进入时间
 * @param exitTime 退出时间
 * @param processId 流程ID
 * @param actionSource 操作来源
 * @param iconState 图标状态
 * @param subProcessId 子流程ID
 * @param multipleSelectVM 多选 ViewModel
 * @param isSelectAll 是否全选
 */
internal class DeleteCombineShareAction(
    private val dialog: ChatDialog,
    private val host: AbilityHost,
    private val extraParams: Map<String, String>,
    private val enterFrom: String,
    private val enterMethod: String,
    private val enterTime: Long?,
    private val exitTime: Long?,
    private val processId: String,
    private val actionSource: String,
    private val iconState: String,
    private val subProcessId: String,
    private val multipleSelectVM: TakoMultipleSelectVM,
    private val isSelectAll: Boolean,
) : () -> Unit {
    override fun invoke() {
        // Ignores the call unless this dialog is still the cached one, so a stale dialog's action
        // does nothing.
        if (MultipleSelectHelper.cachedHelper != dialog) return
        // The dialog is dismissed before the event is reported.
        dialog.dismiss()

        // Share info is built from host before the selection is cleared below.
        val eventShareInfo = ShareEventHelper.buildShareEventInfo(host)
        EventReporter.reportLongPressAction(
            extraParams = extraParams,
            enterFrom = enterFrom,
            enterMethod = enterMethod,
            enterTime = enterTime,
            exitTime = exitTime,
            action = "delete_combine_share",
            processId = processId,
            actionSource = actionSource,
            iconState = iconState,
            subProcessId = subProcessId,
            eventShareInfo = eventShareInfo,
        )
        // Clearing comes last, after the long-press event is reported.
        MultipleSelectHelper.clearSelection(multipleSelectVM, isSelectAll)
    }
}
