package app.ui

/** 顶部栏状态。 */
data class EPAICreateTopBarStates(
    val currentModel: AigcModelItem? = null,
    val showFaceDetectionTooltip: BooleanHolderAlt<Unit>? = null,
    val currentMode: ImageMediaType = ImageMediaType.VIDEO,
    val isFromPUGC: Boolean = false,
)
