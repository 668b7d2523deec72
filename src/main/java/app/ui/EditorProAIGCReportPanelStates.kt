/*
 * Holds the report panel's immutable state. Plain fields keep the panel type, the UI state, the
 * chosen item, the typed reason and the picked phrases. ConsumeOnce fields carry one-shot signals
 * for loading, the keyboard and clearing. The defaults describe an idle panel.
 */
package app.ui

import com.ss.android.ugc.aweme.creative.model.editorpro.aigc.EditorProAIGCMediaItemModel

data class EditorProAIGCReportPanelStates(
    val panelUIType: CreationType = CreationType.NONE,
    val panelUIState: PanelUiState = PanelUiState.NONE,
    val showLoading: ConsumeOnce<Boolean>? = null,
    val openKeyboard: ConsumeOnce<Unit>? = null,
    val closeKeyboard: ConsumeOnce<Unit>? = null,
    val clearData: ConsumeOnce<Unit>? = null,
    val itemModelState: EditorProAIGCMediaItemModel? = null,
    val reportInputState: String? = null,
    val reportInputSelectionsState: List<String>? = null,
)
