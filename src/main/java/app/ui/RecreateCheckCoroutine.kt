/*
 * Deletes the current voice task behind a loading dialog, running on the background dispatcher,
 * and reports errors by code.
 */
package app.ui

suspend fun recreateCheckCoroutine(panel: VoiceCloneTtsPresenter) {
    TraceLogger.begin("EditorProVoiceClonePanelComponent@73f4.showRecreateCheckDialog$1$1$1")
    panel.showLoadingDialog()
    val stepCloneResponse = ContextSwitcher.runOn(CoroutineDispatchers.background) { deleteCurrentVoiceTask(panel) }.toInt()
    // On 0 the speaker is cleared with empty ids and the state is updated to allow recreation.
    if(stepCloneResponse == 0) {
        panel.loadSpeakerBean("", "", null)
        panel.dismissLoadingDialog()
        // enableRecreate derives the new state from the current one.
        panel.updateState { panel.enableRecreate(it) }
    } else {
        VoiceCloneUtils.showError(stepCloneResponse, panel.getActivity())
        panel.dismissLoadingDialog()
    }
    TraceLogger.end("EditorProVoiceClonePanelComponent@73f4.showRecreateCheckDialog$1$1$1")
}
