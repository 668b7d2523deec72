/*
 * Listens for the image request of one pager cell. It forwards failures and final images to the
 * cell payload, and on success looks up the media item at its position to tell the adapter which
 * kind of media changed; the other callbacks do nothing.
 */
package app.ui

import android.graphics.drawable.Animatable
import android.net.Uri
import android.view.View
import com.ss.android.ugc.aweme.ecommerce.base.common.model.MediaItem

class PdpImageLoadCallback(val payload: CellPayload, val promo: PdpHeaderAdapter, val position: Int) : ImageRequestListener3 {
    override fun onLoadFailed(uri: Uri, expectation: Throwable) {
    }

    override fun onViewReset(uri: Uri, v: View) {
    }

    override fun onViewLoadFailed(uri: Uri, v: View, expectation: Throwable) {
        payload.reportFailure(expectation)
    }

    override fun onFinalImageSet(uri: Uri, v: View, imageInfo: ImageSize, animatable: Animatable?) {
        payload.reportSuccess(imageInfo)
        // getOrNull gives null for an out-of-range position, so the item and URI may be null; a
        // null item counts as "image", since only dataType 0 maps to "preview".
        val mediaItem = ListUtils.getOrNull(position, promo.mediaItems) as MediaItem?
        promo.onVideoChanged?.invoke(if (mediaItem?.dataType == 0) "preview" else "image", position, mediaItem?.image?.uri)
    }

    override fun onSubmit(uri: Uri) {
    }

    override fun onIntermediateImageSet(uri: Uri, imageInfo: ImageSize) {
    }
}
