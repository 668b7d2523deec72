/*
 * Reports the outcome of one header image request back to its HeaderPagerAdapter2. onViewReset
 * stamps a start time on the adapter. For loads not from cache, onFinalImageSet turns that stamp
 * into elapsed time and launches a completion coroutine on the IO dispatcher. Failures report the
 * error and, for loads not from cache, a -1 result.
 */
package app.ui

import android.graphics.drawable.Animatable
import android.net.Uri
import android.view.View
import com.bytedance.lighten.loader.SmartImageView

class HeadImageLoadListener(
    val owner: HeaderPagerAdapter2,
    val isFromCache: Boolean,
    val imageView: SmartImageView,
    val imageUrl: String,
    val payload: CellPayload,
    val position: Int
) : ImageRequestListener {
    override fun onLoadFailed(uri: Uri?, throwable: Throwable?) {
    }

    override fun onViewReset(uri: Uri?, view: View) {
        owner.loadStartTime = System.currentTimeMillis()
    }

    override fun onViewLoadFailed(uri: Uri?, view: View, throwable: Throwable?) {
        payload.reportError(throwable)
        // Cached loads skip the adapter's result callback, so only loads not served from cache
        // feed it.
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
        if (!owner.isPageReady) {
            owner.readyListener?.invoke()
        }
        if (!isFromCache) {
            if (owner.loadStartTime > 0) {
                // The field changes from a start stamp to a duration: started at 1000 and finished
                // at 1350 leaves 350. A value of 0 or less means no start was stamped, and it is
                // left as is.
                owner.loadStartTime = System.currentTimeMillis() - owner.loadStartTime
            }
            owner.viewModel?.let {
                lifecycleLaunch(
                    it, ioDispatcher, co = SeaHeaderImageCompleteCoroutine(
                        owner, null
                    )
                )
            }
        }
        HeaderPagerAdapter2.bindImageTag(imageView, imageUrl)
        payload.updateImageSize(imageInfo)
        val mediaItem = getItem(position, owner.mediaItems)
        owner.imageListener?.invoke(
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
