/*
 * Builds a preview bitmap for a media resource with PreviewVideoThumbnailLoader on the IO
 * dispatcher, then sets it on the view, all inside a named trace section.
 */
package app.ui

import com.bytedance.lighten.loader.SmartImageView
import com.ss.android.ugc.aweme.social.creation.mediapicker.data.SocMediaResource
import kotlinx.coroutines.withContext

class PurePreviewImageLoader(
    private val resource: SocMediaResource,
    private val view: SmartImageView,
) {
    suspend fun run() {
        TraceLogger.begin("PurePreviewMediaEngine@cdc6.AndroidViewImagePreview$2$1$1")
        val bitmap = withContext(CoroutineDispatchers.ioDispatcher) {
            PreviewVideoThumbnailLoader(resource).invoke()
        }
        // When the loader returns null, the view keeps whatever image it already shows.
        if (bitmap != null) {
            view.setImageBitmap(bitmap)
        }
        TraceLogger.end("PurePreviewMediaEngine@cdc6.AndroidViewImagePreview$2$1$1")
    }
}
