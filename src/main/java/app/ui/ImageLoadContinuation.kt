/*
 * Builds a thumbnail bitmap for a media resource with VideoThumbnailLoader on the IO dispatcher,
 * then sets it on the image view inside a trace section.
 */
package app.ui

import com.bytedance.lighten.loader.SmartImageView
import com.ss.android.ugc.aweme.social.creation.mediapicker.data.SocMediaResource
import kotlinx.coroutines.withContext

class ImageLoadContinuation(
    private val resource: SocMediaResource,
    private val view: SmartImageView,
) {
    suspend fun run() {
        TraceLogger.begin("BasicMediaEngine@5e35.Image$1$2$1$1")
        val bitmap = withContext(CoroutineDispatchers.ioDispatcher) {
            VideoThumbnailLoader(resource).invoke()
        }
        // A null bitmap leaves the view's current image unchanged.
        if (bitmap != null) {
            view.setImageBitmap(bitmap)
        }
        TraceLogger.end("BasicMediaEngine@5e35.Image$1$2$1$1")
    }
}
