/*
 * Reports the outcome of one promo image request back to PromoState, much like the header image
 * listener. onViewReset stamps lastEventTime. For loads not from cache, onFinalImageSet turns that
 * stamp into elapsed time and launches a refresh coroutine on the IO dispatcher. It calls
 * onPreviewReady while the cover is not yet loaded and onVideoChanged on each final image.
 * Failures report the error.
 */
package app.ui

import android.graphics.drawable.Animatable
import android.net.Uri
import android.view.View

class PdpImageLoadListener(
    val owner: PromoState,
    val isFromCache: Boolean,
    val payload: CellPayload,
    val position: Int
) : ImageRequestListener {
    override fun onLoadFailed(uri: Uri?, throwable: Throwable?) {
    }

    override fun onViewReset(uri: Uri?, view: View) {
        owner.lastEventTime = System.currentTimeMillis()
    }

    override fun onViewLoadFailed(uri: Uri?, view: View, throwable: Throwable?) {
        payload.reportError(throwable)
        if (!isFromCache) {
            owner.onImageLoadResult(-1, -1L, false, false)
        }
    }

    override fun onFinalImageSet(
        uri: Uri?,
        view: View,
        imageInfo: ImageSize?,
        animatable: Animatable?
    ) {
        if (!owner.coverLoaded) {
            owner.onPreviewReady?.invoke()
        }
        if (!isFromCache) {
            if (owner.lastEventTime > 0) {
                // A stamp of 2000 finished at 2600 leaves 600. A value of 0 or less is left
                // untouched.
                owner.lastEventTime = System.currentTimeMillis() - owner.lastEventTime
            }
            owner.viewModel?.let {
                lifecycleLaunch(
                    it, ioDispatcher, co = HeaderPagerRefreshCoroutine(
                        owner, null
                    )
                )
            }
        }
        payload.updateImageSize(imageInfo)
        val mediaItem = getItem(position, owner.mediaItems)
        owner.onVideoChanged?.invoke(
            if (mediaItem?.dataType == 0) {
                "preview"
            } else {
                "image"
            },
            position,
            mediaItem?.image?.uri
        )
    }

    override fun onSubmit(uri: Uri?) {
    }

    override fun onIntermediateImageSet(uri: Uri?, imageInfo: ImageSize?) {
    }
}
