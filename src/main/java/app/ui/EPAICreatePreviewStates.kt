package app.ui

/** 预览状态：展示当前选中资源与素材列表等。 */
data class EPAICreatePreviewStates(
    val selectedIndex: Int = -1,
    val currentModel: ModeEntry? = VideoModeEntry.DEFAULT,
    val oldResourcePath: List<String> = emptyList(),
    val addImagesState: BooleanHolderAlt<List<String>>? = null,
    val onPanelClosed: BooleanHolderAlt<Unit>? = null
)
