/*
 * Passes image load events on to the factory's requestListener. On success it also handles
 * animated results: it gives the drawable to the image loading API and attaches frame and end
 * callbacks built from the same factory. Failure and release are forwarded unchanged, and submit
 * is ignored.
 */
package app.ui

import android.graphics.drawable.Animatable
import com.facebook.fresco.animation.drawable.AnimatedDrawable2

class AnimatedImageListener(
    val factory: ImageRequestFactory3
) : ImageLoadListener35() {

    var frameCount = 0

    override fun onSubmit(callerContext: Any?, id: String?) {}

    override fun onFailure(id: String?, throwable: Throwable?) {
        factory.requestListener?.onFailure(id, throwable)
    }

    override fun onFinalImageSet(id: String?, imageInfo: ImageInfo9?, animatable: Animatable?) {
        // Cache registration needs an AnimatedDrawable2 and localCacheEnabled. The frame callback
        // also needs AnimationFlags to be enabled.
        if (animatable != null && factory.localCacheEnabled && animatable is AnimatedDrawable2) {
            ImageLoadingApiHolder.api.value?.onKeptDrawable(animatable) {}
            if (AnimationFlags.isEnabled()) {
                animatable.LLJJIJI = ImageFrameCallback(factory)
            }
        }
        // The end listener is attached only when factory.priority is nonzero, and this happens
        // before onSuccess is forwarded.
        if (animatable != null && animatable is AnimatedDrawable2 && factory.priority != 0) {
            animatable.LJII(AnimationEndListener(this, factory))
        }
        factory.requestListener?.onSuccess(id, imageInfo, animatable)
    }

    override fun onRelease(imageInfo: Any?, id: String?) {
        factory.requestListener?.onRelease(id)
    }
}
