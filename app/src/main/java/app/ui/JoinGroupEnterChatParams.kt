package app.ui

/**
 * Keyword-optional parameters for initiating a join-group chat conversation.
 */
data class JoinGroupEnterChatParams(
    val enterFrom: String,
    val enterMethod: String = "",
    val quickChatPanelType: Int = 1,
    val isFullScreen: Boolean = true,
    val trafficType: String = "",
    val disableMask: Int = 0)
