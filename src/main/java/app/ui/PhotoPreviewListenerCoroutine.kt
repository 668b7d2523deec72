/*
 * Once a preview URI is available, marks the record view model as having picked URIs and, while
 * recording, posts that single URI as a finished-selection event.
 */
package app.ui

import com.ss.android.ugc.aweme.tako.camera.record.pageui.TakoPhotoPreviewAssem

class PhotoPreviewListenerCoroutine(private val assem: TakoPhotoPreviewAssem) {

    suspend fun run() {
        TraceLogger.begin("TakoPhotoPreviewAssem@497f.initListeners$4$1")
        val model = assem.recordFragmentVM
        // Uses the URI already in state first and otherwise suspends on awaitOutputUri; if both
        // are null it ends the trace and returns.
        val uri = model.state.photoPreviewUri ?: run { model.awaitOutputUri() } ?: run {
            TraceLogger.end("TakoPhotoPreviewAssem@497f.initListeners$4$1")
            return
        }
        val pickedUris = listOf(uri)
        model.hasPickedUris = true
        if (model.recording) model.setState { copy(onPicSelectFinishedByUri = OneShot(pickedUris)) }
        TraceLogger.end("TakoPhotoPreviewAssem@497f.initListeners$4$1")
    }
}
