package app.ui

/**
 * 预览页面的状态数据类。
 */
data class CreationChatPreviewStates(
    var saveBtnState: ChatLoadModeState,
    var postBtnState: ChatLoadModeState,
    var imageLoadState: ChatLoadModeState,
    val currentUrl: String?,
    var saveBtnVisibility: Boolean,
    var postBtnVisibility: Boolean,
    val postBtnIcon: Int?,
    val postBtnText: Int?,
    val saveBtnWidthMode: WidthSpec
)
