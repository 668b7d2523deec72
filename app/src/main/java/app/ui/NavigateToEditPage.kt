package app.ui

/**
 * 进入编辑页事件
 * @param videoOutputUrl 视频链接，可以为空
 * @param serverTaskId 服务端任务id
 */
data class NavigateToEditPage (
    val videoOutputUrl: String? = null,
    val serverTaskId: String = ""
) : ComponentState()
