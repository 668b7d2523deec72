/*
 * Forwards every controller event to the wrapped listener. On a final image with AnimationFlags
 * enabled, it also registers an AnimatedDrawable2 with the image loading API and attaches a
 * DrawableFrameListener for the view.
 */
package app.ui

import android.graphics.drawable.Animatable
import com.facebook.fresco.animation.drawable.AnimatedDrawable2

class ForwardingImageListener2(
    val listener: ImageControllerListener<ImageInfo9>?,
    val view: DraweeImageView?
) : ImageControllerListener<ImageInfo9> {

    val delegate = listener

    /**
     * delegate is the same listener. Every method except onFinalImageSet dereferences it with !!,
     * so a null listener throws in those methods, while onFinalImageSet just skips it.
     */
    override fun onSubmit(callerContext: Any?, id: String?) {
        delegate!!.onSubmit(callerContext, id)
    }

    override fun onRelease(imageInfo: Any?, id: String?) {
        delegate!!.onRelease(imageInfo, id)
    }

    override fun onIntermediateFailure(id: String?, throwable: Throwable?) {
        delegate!!.onIntermediateFailure(id, throwable)
    }

    override fun onFailure(id: String?, throwable: Throwable?) {
        delegate!!.onFailure(id, throwable)
    }

    override fun onFinalImageSet(id: String?, imageInfo: ImageInfo9?, animatable: Animatable?) {
        listener?.onFinalImageSet(id, imageInfo, animatable)
        if (AnimationFlags.isEnabled() && animatable is AnimatedDrawable2) {
            ImageLoadingApiHolder.api.value?.onKeptDrawable(animatable) {}
            animatable.LLJJIJI = DrawableFrameListener(view)
        }
    }

    override fun onCancellation(id: String?) {
        delegate!!.onCancellation(id)
    }
}
