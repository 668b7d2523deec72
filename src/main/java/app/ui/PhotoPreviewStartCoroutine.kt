/*
 * Saves a preview bitmap off the main thread, stores the resulting URI and file on the view model,
 * then publishes the URI into view state.
 */
package app.ui

import android.content.Context
import android.graphics.Bitmap
import com.ss.android.ugc.aweme.tako.vm.TakoRecordFragmentViewModel
import kotlinx.coroutines.withContext

class PhotoPreviewStartCoroutine(
    private val model: TakoRecordFragmentViewModel,
    private val context: Context,
    private val bitmap: Bitmap,
    private val name: String
) {

    suspend fun run() {
        TraceLogger.begin("TakoRecordFragmentViewModel@f921.onPhotoPreviewStart$2")
        // photoPreviewSave runs on the IO dispatcher, and a null result becomes a null pair, so
        // both fields are cleared rather than keeping old values.
        val (uri, file) = withContext(CoroutineDispatchers.IO) {
            model.run { context.photoPreviewSave(bitmap, name) }
        } ?: (null to null)
        model.photoPreviewUri = uri
        model.photoPreviewFile = file
        // State is copied from model.photoPreviewUri, so it reflects the value just assigned
        // above.
        model.setState { copy(photoPreviewUri = model.photoPreviewUri) }
        TraceLogger.end("TakoRecordFragmentViewModel@f921.onPhotoPreviewStart$2")
    }
}
