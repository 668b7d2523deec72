/*
 * Loads the thumbnail image state for a media resource at the requested size on the IO dispatcher
 * and publishes it into a shared mutable holder. The work sits between begin and end trace markers
 * that use the same label.
 */
package app.ui

import android.content.Context
import android.util.Size
import com.ss.android.ugc.aweme.social.creation.mediapicker.data.SocMediaResource
import com.ss.android.ugc.aweme.social.creation.mediapicker.ui.preview.PurePreviewMediaEngine
import kotlinx.coroutines.withContext

class ComposeThumbnailJob(val context: Context, val artwork: SocMediaResource, val bitmapTraceSpy: Size, val engine: PurePreviewMediaEngine, val shellState: MutableValueHolder<ThumbnailImageState>) : suspend (Any?) -> Unit {
    override suspend fun invoke(scope: Any?) {
        MethodTrace.begin("PurePreviewMediaEngine@cdc6.ComposeThumbnail\$2\$1")
        // Both the load and setValue run inside this block, so the holder is written from the IO
        // dispatcher, not from the caller's context.
        withContext(IoDispatcher.dispatcher) {
            val thumbnailImageState = loadThumbnailState(context, artwork, bitmapTraceSpy, engine)
            shellState.setValue(thumbnailImageState)
        }
        MethodTrace.end("PurePreviewMediaEngine@cdc6.ComposeThumbnail\$2\$1")
    }
}
