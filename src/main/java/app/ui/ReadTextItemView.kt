/*
 * Shows one read-text effect item and switches its indicator and selection visuals by a numeric
 * state. updateState records the state and, depending on useNewLoading, drives either loadingView
 * or the imageView with rotateAnimator, sometimes calling setSelectedView. setSelectedView toggles
 * the overlay, the lottie animation and, under the pro flag, a card border.
 */
package app.ui

import android.animation.ObjectAnimator
import android.animation.ValueAnimator
import android.content.Context
import android.graphics.drawable.Drawable
import android.graphics.drawable.GradientDrawable
import android.view.View
import android.widget.FrameLayout
import android.widget.ImageView
import androidx.cardview.widget.CardView
import com.bytedance.lighten.loader.SmartImageView
import com.bytedance.tux.input.TuxTextView
import com.ss.android.ugc.gamora.editor.sticker.read.ReadTextEffectBean
import com.ss.android.ugc.tiktok.lite.R
import unnamed.ProFeatureFlag

class ReadTextItemView(context: Context) : FrameLayout(context, null, 0) {
    public var state = -1
    public var model: ReadTextEffectBean? = null
    public var loadingView: CircleProgressBar? = null
    public var cardView: CardView? = null
    public var coverImage: SmartImageView? = null
    public var lottieView: SelectionAnimationView? = null
    public var titleText: TuxTextView? = null
    public var imageView: ImageView? = null
    public var coverLoader: CoverImageLoader? = null
    public var position = 0
    public var rotateAnimator: ObjectAnimator? = null
    public var selectedOverlay: View? = null
    public var overlayFrame: FrameLayout? = null
    /**
     * Read once at construction, so a later flag change does not affect an existing view.
     */
    public val useNewLoading: Boolean = LoadingState.isEnabled()
    /**
     * True only when the integer resource equals 1 and the JadeFlags switch is on; computed on
     * first access.
     */
    public val lazyHolder: Lazy<Boolean> = lazy {
        var isEnabled = false
        val env = AppContextHolder.context.resources.getInteger(R.integer.a_s) == 1
        val featureEnabled = JadeFlags.isEnabled(JadeFlags.SP_ANCHOR_BALANCE_ENABLED)
        if (env && featureEnabled) {
            isEnabled = true
        }
        isEnabled
    }

    public var itemListener: ItemListener? = null

    /**
     * Leaves the image at alpha 0, so a caller that wants it visible must raise the alpha
     * afterwards, as states 0 and 3 do.
     */
    public fun resetAnimation() {
        if (rotateAnimator?.isRunning == true) {
            rotateAnimator?.cancel()
        }
        imageView?.let { ViewUtils.setAlpha(it, 0f) }
    }

    /**
     * end rather than cancel stops the endless rotation before the view leaves the window, and the
     * lottie animation is cancelled as well.
     */
    override fun onDetachedFromWindow() {
        if (rotateAnimator?.isRunning == true) {
            rotateAnimator?.end()
        }
        lottieView?.cancelAnimation()
        super.onDetachedFromWindow()
    }

    public fun setSelectedView(isSelected: Boolean) {
        coverLoader?.setSelectedState(isSelected)
        // Position 0 never shows the overlay or the lottie animation, even when selected. The
        // values 0 and 8 are View.VISIBLE and View.GONE.
        if (isSelected && position != 0) {
            selectedOverlay?.let { ViewUtils.setViewVisibility(0, it) }
            lottieView?.let { ViewUtils.setAnimationViewVisibility(0, it) }
            lottieView?.playAnimation()
        } else {
            selectedOverlay?.let { ViewUtils.setViewVisibility(8, it) }
            lottieView?.let { ViewUtils.setAnimationViewVisibility(8, it) }
            lottieView?.cancelAnimation()
        }

        // Under the pro flag, selection puts a 2 dp stroke in the e5 attribute colour around the
        // card, and deselection removes the background.
        if (ProFeatureFlag.isProEnabled()) {
            if (isSelected) {
                val color = ThemeUtils.getColorFromAttr(R.attr.e5, context)
                val drawable: Drawable? = context.getDrawable(R.drawable.a8o)
                (drawable as GradientDrawable).setStroke(DimenUtils.dpToPx(2.0f, context).toInt(), color)
                cardView?.apply {
                    background = drawable
                }
            } else {
                cardView?.apply {
                    background = null
                }
            }
        }
    }

    /**
     * Only states 0 to 3 change the visuals; any other value is stored and nothing else happens.
     */
    public fun updateState(state: Int, isSelected: Boolean) {
        this.state = state
        when (this.state) {
            0, 3 -> {
                // The new loading view is filled to 100 before it is hidden.
                if (useNewLoading) {
                    loadingView?.setProgressIfCircle(100f)
                    loadingView?.let { ViewUtils.setVisibility(it, 8) }
                } else {
                    imageView?.setImageResource(
                        R.drawable.c5v
                    )
                    imageView?.let { ViewUtils.setImageViewVisibility(0, it) }
                    // The reset hides the image through alpha 0 and the next line undoes that, so
                    // the icon ends up still and fully visible.
                    resetAnimation()
                    imageView?.let { ViewUtils.setAlpha(it, 1f) }
                }
            }
            1 -> {
                if (useNewLoading) {
                    loadingView?.setProgressIfCircle(100f)
                    loadingView?.let { ViewUtils.setVisibility(it, 8) }
                } else {
                    imageView?.let { ViewUtils.setImageViewVisibility(8, it) }
                    resetAnimation()
                }
                // Only a selected item is re-selected here; an unselected one is not cleared.
                if (isSelected) {
                    setSelectedView(true)
                }
            }
            2 -> {
                // Position 0 skips the loading indicator and goes straight to selected.
                if (this.position == 0) {
                    setSelectedView(true)
                    return
                }
                if (useNewLoading) {
                    loadingView?.let { ViewUtils.setVisibility(it, 0) }
                    // Fills progress from 0 to 80 over 300 ms, and it stays at 80 until state 0, 1
                    // or 3 sets it to 100.
                    ValueAnimator.ofFloat(0f, 80f).apply {
                        duration = 300
                        addUpdateListener {
                            val value = it.animatedValue as Float
                            loadingView?.setProgressIfCircle(value)
                        }
                    }.start()
                } else {
                    imageView?.let { ViewUtils.setImageViewVisibility(0, it) }
                    imageView?.let { ViewUtils.setAlpha(it, 1f) }
                    imageView?.setImageResource(
                        R.drawable.a_4
                    )
                    imageView?.let {
                        // Any earlier rotation is cancelled first so that only one animator drives
                        // the image. The new one turns it once every 800 ms, restarting without
                        // end.
                        rotateAnimator?.cancel()
                        rotateAnimator = ObjectAnimator.ofFloat(it, "rotation", 0f, 360f)
                        rotateAnimator?.duration = 800L
                        rotateAnimator?.repeatMode = ObjectAnimator.RESTART
                        rotateAnimator?.repeatCount = ObjectAnimator.INFINITE
                        rotateAnimator?.let { anim -> ViewUtils.startAnimator(anim) }
                    }
                }
            }
        }
    }
}
