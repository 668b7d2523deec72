/*
 * Returns when no model is selected; otherwise shows a GENERATE dialog for the model and passes
 * onGenerateConfirmed as its callback.
 */
package app.ui

import com.ss.android.ugc.gamora.editorpro.aigc.panel.newaicreate.configurations.EPAICreateConfigurationComponent

suspend fun EPAICreateConfigurationComponent.generate(): Unit {
    if (state.model == null) return
    state.model?.let { selectedModel ->
        showDialog(selectedModel, false, PanelEvent.GENERATE) { onGenerateConfirmed() }
    }
}
