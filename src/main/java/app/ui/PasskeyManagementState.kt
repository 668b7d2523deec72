package app.ui

/**
 * 页面状态数据类
 *
 * @param passkeyItems 从服务器获取的passkey列表数据
 * @param hasPassword 用户是否设置了密码
 * @param pageState 页面状态
 * @param passkeyToDelete 待删除的passkey ID（null表示无待删除项）
 * @param passkeyToDeleteName 待删除passkey的显示名称
 */
data class PasskeyManagementState(
    val passkeyItems: List<PasskeyItem>? = null,
    val hasPassword: Boolean = true,
    val pageState: ErrorPageLoadType = ErrorPageLoadType.PAGE_LOADED,
    val passkeyToDelete: String? = null,
    val passkeyToDeleteName: String? = null,
) : ViewState
