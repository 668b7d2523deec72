/*
 * Handles cancelling the editor page inside one trace section. When the host is active and the pro
 * editor flag is on, it only reports a non-draft edit model. Otherwise it restores editor state,
 * leaves multi-track mode, optionally syncs data and passes the cancel to the cancel handler. Both
 * branches then clear state, drop the trim model and call onFinished.
 */
package app.ui

import app.lambda.ClearStateCallable
import com.ss.android.ugc.gamora.editorpro.model.EditorProCancelData

suspend fun cancelActual(context: EditPageContext, data: EditorProCancelData, onFinished: (Boolean, Boolean) -> Unit, finishFlag: Boolean, session: EditorSession) {
    TraceSection.begin("EPSaveAndCancelComponent@a735.cancelActual\$5")
    val sceneDelegate = context.sceneDelegate
    // A null isEditorProEnabled fails the == true check, so it takes the restore branch.
    if (sceneDelegate.isHostActive() && sceneDelegate.isEditorProEnabled == true) {
        if (EditorProHelper.isApplicable(context.editModel)) {
            context.editModel?.let {
                if (!it.creativeModel.draftInfoModel.isDraft) {
                    context.editModel?.let {
                        EditModelReporter.report(it, TrackTypeResolver.resolve(session), it.videoLength, true)
                    }
                }
            }
        }

    } else {
        context.editorStateApi.restore(null, false, false)
        if (data.effectMultiTrackMode) {
            context.bottomBarApi?.exitMultiTrackMode()
        }
        if (BooleanFlagGN.isFlagEnabled()) {
            context.epDataSyncEngineApi?.syncData()
        }
        context.cancelHandler.handleCancel(data, null, false, false)
    }
    val cancelState = context.cancelState
    TaskRunner.submit(ClearStateCallable(cancelState, 4))
    BgmModelHolder.getModel().setBgmSoundTrimModel(null)
    // The first argument is always false here, and finishFlag is passed through unchanged.
    onFinished(false, finishFlag)
    TraceSection.end("EPSaveAndCancelComponent@a735.cancelActual\$5")
}
