package app.ui

/**
 * 公共参数。包含group list和group create的通用参数
 */
data class CommonParams(
    val enterFrom: String = "",
    val enterMethod: String = "",
    val isFullScreen: Boolean = true,
    val disableMask: Boolean = false,
    val quickChatViewType: Int = 1,
    val trafficType: String = "",
    val groupCategory: String = "",
    val groupType: String = "",
    val businessType: Int = AccessCriteriaType.UNKNOWN.value,
    val excludeBusinessType: Int = AccessCriteriaType.UNKNOWN.value,
)
