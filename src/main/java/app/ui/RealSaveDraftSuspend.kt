/*
 * Starts a draft save of the edit model through SaveDraftLauncher and passes a callback that hands
 * the same model to the exit component's onDraftSaved, inside trace markers.
 */
package app.ui

import com.ss.android.ugc.aweme.shortvideo.edit.VideoPublishEditModel
import com.ss.android.ugc.gamora.recorder.exit.ExitConfirmComponent

internal class RealSaveDraftSuspend(
    private val editModel: VideoPublishEditModel,
    private val exitComponent: ExitConfirmComponent
) {

    suspend fun invokeSuspend() {
        TraceLogger.begin("RecordExitComponent@10c9.realSaveDraft$1$1")

        SaveDraftLauncher.launch(editModel, { exitComponent.onDraftSaved(editModel) }, null)

        TraceLogger.end("RecordExitComponent@10c9.realSaveDraft$1$1")
    }
}
