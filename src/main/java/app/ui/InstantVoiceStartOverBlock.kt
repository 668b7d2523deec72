/*
 * Hides the view, resets state on the default dispatcher, tells the panel ability the voice was
 * deleted, then shows the record page and restarts recording.
 */
package app.ui

suspend fun InstantVoiceStartOverBlock(view: InstantVoiceCloneView) {
    TraceSection.begin("InstantVoiceCloneView@888c.startOverDialogShow$1$2$1")
    view.dispatchHide()
    withContext(Dispatchers2.defaultDispatcher) { StartOverDialogReset() }
    val ability = view.instantClonePanelAbility
    if (ability != null) {
        // The ability is told before the page switches and recording restarts.
        ability.voiceDeleted()
    }
    view.updateAuditionFile("record_page")
    val fragment = view.recordFragment
    if (fragment != null) {
        fragment.startRecording()
    }
    TraceSection.end("InstantVoiceCloneView@888c.startOverDialogShow$1$2$1")
}
