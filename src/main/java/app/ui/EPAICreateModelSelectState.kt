/*
 * Holds what the model picker view renders: visibility, selection, available models and creation
 * type.
 */
package app.ui

data class EPAICreateModelSelectState(
    val showPanel: Boolean = false,
    val selectedModel: AigcModelItem? = null,
    val modelList: List<AigcModelItem> = emptyList(),
    val panelUiType: CreationType = CreationType.TEXT_TO_VIDEO_CREATION,
)
