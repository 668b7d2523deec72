/*
 * Deletes the current voice clone behind a loading dialog, running the delete on the background
 * dispatcher and then updating the presenter on the result.
 */
package app.ui

import com.ss.android.ugc.tiktok.lite.R

suspend fun deleteVoiceCloneCoroutine(panel: VoiceCloneTtsPresenter) {
    TraceLogger.begin("EditorProVoiceClonePanelComponent@73f4.showDeleteDialog$1$1$1")
    panel.showLoadingDialog()
    val stepCloneResponse = ContextSwitcher.runOn(CoroutineDispatchers.background) { deleteVoiceClone() }.toInt()
    // A result of 0 counts as success; any other value is passed to VoiceCloneUtils.showError as
    // the error code.
    if(stepCloneResponse == 0) {
        // On success the speaker is cleared with empty ids and no extra data, then a toast
        // confirms and the state records the deletion.
        panel.loadSpeakerBean("", "", null)
        panel.dismissLoadingDialog()
        val context = panel.getActivity()
        val string = panel.getActivity().getString(R.string.he)
        ToastBuilder7(context).apply {
            setMessage(string)
            show()
        }
        panel.updateState { it.onVoiceCloneDeleted() }
    } else {
        VoiceCloneUtils.showError(stepCloneResponse, panel.getActivity())
        panel.dismissLoadingDialog()
    }
    TraceLogger.end("EditorProVoiceClonePanelComponent@73f4.showDeleteDialog$1$1$1")
}
