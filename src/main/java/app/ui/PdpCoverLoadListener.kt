/*
 * Listens for a header cover image load. On success it posts the adapter's pending scale and, when
 * the cover controller is enabled and an image was given, tells the config and marks the header
 * cover as loaded. On failure it only marks the cover as not loaded, under the same two
 * conditions.
 */
package app.ui

import android.graphics.drawable.Animatable
import android.net.Uri
import android.view.View
import com.ss.android.ugc.aweme.ecommerce.service.vo.Image
import com.ss.android.ugc.aweme.feed.model.Video

class PdpCoverLoadListener(val host: PdpHeaderAdapter, val coverControllerEnabled: Boolean, val image: Image?, val position: Int, val video: Video) : BaseImageListener() {

    override fun onFinalImageSet(uri: Uri, v: View, imageInfo: ImageSize, animatable: Animatable?) {
        host.postPendingScale()
        if (coverControllerEnabled) {
            image?.let { image ->
                host.viewModel?.pdpConfig?.onCoverLoaded()
                host.currentHeaderInfo?.updateCover(image, true, false)
            }
        }
        // Runs whatever the controller flag or image, so every successful load reports "cover"
        // with the position and cover URI.
        host.onVideoChanged?.invoke("cover", position, video.cover.uri)
    }

    override fun onFailure(uri: Uri, v: View, throwable: Throwable) {
        if (coverControllerEnabled) {
            image?.let { image ->
                host.currentHeaderInfo?.updateCover(image, false, false)
            }
        }
    }
}
