package app.ui

/**
 * 匹配管理底弹层容器参数
 */
data class MatchManagementSheetParams(
    val exitCallback: ((Boolean) -> Unit) -> Unit,
    val interactCallbackInfo: InteractCallbackInfo?
)
