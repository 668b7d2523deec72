/*
 * Routes each image-loading callback to one of two handler sets, picked by the integer `type`
 * fixed at construction and applied to the untyped `target`. Every override is a `when` on `type`
 * with no else branch, so any value other than 0 or 1 makes all callbacks do nothing. Only the
 * final-image and view-failure callbacks do work; the other pairs are empty. Each handler casts
 * `target` to the view class of its branch, so a mismatched target throws ClassCastException when
 * the callback fires.
 */
package app.ui

import lambdas.SwitchAnimatorListener
import lambdas.SwitchTaskRunnable
import lambdas.SwitchRunnable
import com.bytedance.bpea.transmit.hook.HandlerHook
import kotlin.jvm.internal.AwS387S0200000_28

// Image request callback whose behaviour is chosen by `type`: 0 serves a CssImageView, 1 a VoucherPopupView.
public open class ImageLoadCallback29(@JvmField var target: Any, @JvmField val type: kotlin.Int) : app.ui.ImageRequestListener3 {

    /**
     * With type 0 a final image only clears the reload flag; with type 1 it starts the popup's
     * entrance animation.
     */
    public final override fun onFinalImageSet(url: android.net.Uri, view: android.view.View?, size: app.ui.ImageSize?, anim: android.graphics.drawable.Animatable?) {
        when (type) {
            0 -> onFinalImageResetFlag(url, view, size, anim)
            1 -> onFinalImageAnimate(url, view, size, anim)
        }
    }

    /**
     * The intermediate, submit, view-reset and load-failure callbacks all route to empty methods
     * for both types.
     */
    public final override fun onIntermediateImageSet(url: android.net.Uri, size: app.ui.ImageSize?) {
        when (type) {
            0 -> onIntermediateNoop(url, size)
            1 -> onIntermediateNoopAlt(url, size)
        }
    }

    public final override fun onSubmit(url: android.net.Uri) {
        when (type) {
            0 -> onReleaseNoop(url)
            1 -> onReleaseNoopAlt(url)
        }
    }

    public final override fun onViewLoadFailed(url: android.net.Uri, view: android.view.View?, throwable: kotlin.Throwable?) {
        when (type) {
            0 -> onViewFailureLogged(url, view, throwable)
            1 -> onViewFailureAnimate(url, view, throwable)
        }
    }

    public final override fun onViewReset(url: android.net.Uri, view: android.view.View?) {
        when (type) {
            0 -> onSubmitNoop(url, view)
            1 -> onSubmitNoopAlt(url, view)
        }
    }

    public final override fun onLoadFailed(url: android.net.Uri, throwable: kotlin.Throwable?) {
        when (type) {
            0 -> onFailureNoop(url, throwable)
            1 -> onFailureNoopAlt(url, throwable)
        }
    }

    /**
     * Empty handlers that exist so every callback has a target for each `type`.
     */
    fun onIntermediateNoopAlt(url: android.net.Uri, size: app.ui.ImageSize?) {}

    fun onIntermediateNoop(url: android.net.Uri, size: app.ui.ImageSize?) {}

    fun onReleaseNoopAlt(url: android.net.Uri) {}

    fun onReleaseNoop(url: android.net.Uri) {}

    /**
     * Blocks clicks on the button before the animation starts, then attaches the in-animation
     * views to the title and info wrappers, so they are already parented while the 250 ms
     * animators run.
     */
    fun onFinalImageAnimate(url: android.net.Uri, view: android.view.View?, size: app.ui.ImageSize?, anim: android.graphics.drawable.Animatable?) {
        (this.target as app.ui.VoucherPopupView).getButton()?.setClickable(false)
        (this.target as app.ui.VoucherPopupView).getTitleWrapper()?.addView((this.target as app.ui.VoucherPopupView).getTitleInAnimation())
        (this.target as app.ui.VoucherPopupView).getInfoWrapper()?.addView((this.target as app.ui.VoucherPopupView).getInfoInAnimation())
        // Fades the button from fully opaque to transparent over 250 ms.
        val hideLayoutAnimator: android.animation.ObjectAnimator = android.animation.ObjectAnimator.ofFloat((this.target as app.ui.VoucherPopupView).getButton(), android.view.View.ALPHA, *(kotlin.floatArrayOf(1.0f, 0.0f)))
        hideLayoutAnimator.setDuration(250.toLong())
        // Horizontal scale grows 10% from the image's current scaleX, or from 1.0 when the image
        // is null; for example, 0.9 becomes 0.99. Vertical scale always goes from 1.0 to 1.1,
        // ignoring the current value.
        val floatScale1: kotlin.Float = (this.target as app.ui.VoucherPopupView).getImage1()?.getScaleX() ?: 1.0f
        val mgAnimator2: android.animation.ObjectAnimator = android.animation.ObjectAnimator.ofFloat((this.target as app.ui.VoucherPopupView).getImage1(), android.view.View.SCALE_X, *(kotlin.floatArrayOf(floatScale1, floatScale1.times(1.1f))))
        mgAnimator2.setDuration(250.toLong())
        mgAnimator2.setInterpolator(android.view.animation.AccelerateDecelerateInterpolator())
        val mgAnimator3: android.animation.ObjectAnimator = android.animation.ObjectAnimator.ofFloat((this.target as app.ui.VoucherPopupView).getImage1(), android.view.View.SCALE_Y, *(kotlin.floatArrayOf(1.0f, 1.1f)))
        mgAnimator3.setDuration(250.toLong())
        mgAnimator3.setInterpolator(android.view.animation.AccelerateDecelerateInterpolator())
        // The same horizontal scale-up is applied to the third image, again based on its own
        // current scaleX.
        val floatScale3: kotlin.Float = (this.target as app.ui.VoucherPopupView).getImage3()?.getScaleX() ?: 1.0f
        val mgAnimator4: android.animation.ObjectAnimator = android.animation.ObjectAnimator.ofFloat((this.target as app.ui.VoucherPopupView).getImage3(), android.view.View.SCALE_X, *(kotlin.floatArrayOf(floatScale3, floatScale3.times(1.1f))))
        mgAnimator4.setDuration(250.toLong())
        mgAnimator4.setInterpolator(android.view.animation.AccelerateDecelerateInterpolator())
        val mgAnimator6: android.animation.ObjectAnimator = android.animation.ObjectAnimator.ofFloat((this.target as app.ui.VoucherPopupView).getImage3(), android.view.View.SCALE_Y, *(kotlin.floatArrayOf(1.0f, 1.1f)))
        mgAnimator6.setDuration(250.toLong())
        mgAnimator6.setInterpolator(android.view.animation.AccelerateDecelerateInterpolator())
        // All five animators play at once for 250 ms; the listener built from the popup and 9 is
        // attached before start() so it receives every event.
        val changeAnimSet: android.animation.AnimatorSet = android.animation.AnimatorSet()
        changeAnimSet.playTogether(*(kotlin.arrayOf<android.animation.Animator>(mgAnimator6, mgAnimator4, mgAnimator3, mgAnimator2, hideLayoutAnimator)))
        changeAnimSet.addListener(SwitchAnimatorListener(this.target as app.ui.VoucherPopupView, 9))
        changeAnimSet.start()
    }

    /**
     * Clears the popup's inAnimation flag, then schedules two runnables on the popup with delays
     * of 1000 ms and 2 × 1000 = 2000 ms, so the second one runs a second after the first.
     */
    fun onViewFailureAnimate(url: android.net.Uri, view: android.view.View?, throwable: kotlin.Throwable?) {
        (this.target as app.ui.VoucherPopupView).inAnimation = false
        HandlerHook.viewPostDelay(this.target as app.ui.VoucherPopupView, SwitchRunnable(this.target as app.ui.VoucherPopupView, 145), 1_000.toLong())
        HandlerHook.viewPostDelay(this.target as app.ui.VoucherPopupView, SwitchTaskRunnable(this.target as app.ui.VoucherPopupView, 60), (2.toLong().times(1_000.toLong())))
    }

    fun onSubmitNoopAlt(url: android.net.Uri, view: android.view.View?) {}

    fun onSubmitNoop(url: android.net.Uri, view: android.view.View?) {}

    fun onFailureNoopAlt(url: android.net.Uri, throwable: kotlin.Throwable?) {}

    fun onFailureNoop(url: android.net.Uri, throwable: kotlin.Throwable?) {}

    /**
     * For type 0, a failed view load only logs an object built from the URL, the throwable and 55.
     */
    fun onViewFailureLogged(url: android.net.Uri, view: android.view.View?, throwable: kotlin.Throwable?) {
        Logger12.log(
            AwS387S0200000_28(url, throwable, 55)
        )
    }

    /**
     * Marks the CssImageView as no longer needing a reload once its final image is set.
     */
    fun onFinalImageResetFlag(url: android.net.Uri, view: android.view.View?, size: app.ui.ImageSize?, anim: android.graphics.drawable.Animatable?) {
        (this.target as app.ui.CssImageView).needsReload = false
    }
}
