/*
 * Puts an NLE model into the preview editor, seeks to the start and then builds the resume task on
 * Main. Nothing runs unless the audio effect controller's session is an NleVideoEditor.
 */
package app.ui

import com.bytedance.ies.nle.editor_jni.NLEModel
import com.ss.android.vesdk.VEEditor
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

private suspend fun BaseTTEditPreviewComponent.editPreviewDataSource(model: NLEModel?) {
    TraceLogger.begin("BaseTTEditPreviewComponent@89f0.onCreate\$4")
    val session = getAudioEffectController()?.session
    if (session is NleVideoEditor) {
        val videoEditor = session
        // With a null model the current model stays, but the seek and resume still happen.
        if (model != null) {
            model.addToStage(0)
            videoEditor.nleWrapper!!.setModel(model)
        }
        // The seek runs after the model is set, so it applies to the new model.
        videoEditor.seek(0, VEEditor.SEEK_MODE.EDITOR_SEEK_FLAG_LastSeek)
        ToolsLog.info(
            EditorLogTag.logTag,
            "lazy_opt-cost",
            "updateDataSource async finish: state ${videoEditor.getState()} ",
        )
        // The resume step runs only after the seek and the log.
        withContext(Dispatchers.Main) {
            PreviewResumeTask(videoEditor, this@editPreviewDataSource)
        }
    }
    TraceLogger.end("BaseTTEditPreviewComponent@89f0.onCreate\$4")
}
