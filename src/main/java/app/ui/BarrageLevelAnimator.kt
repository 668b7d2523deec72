/*
 * Sets up a barrage item's level effect and ribbon image, and builds its timed enter and exit
 * animation. playEnterAnimation sizes and shows the level-animation frame from the message's
 * animation data. It then starts the params' LevelAnimation in that frame and loads the ribbon
 * image into two views. It stores the level animation and an AnimationSet chosen by show type in
 * the bind state, without starting the set here. When the exit phase ends, resetAnimation cancels
 * the level animation and puts the views back to hidden and fully opaque.
 */
package app.ui

import android.animation.Animator
import android.animation.AnimatorListenerAdapter
import android.animation.ValueAnimator
import android.view.View
import android.view.ViewGroup
import android.view.animation.AlphaAnimation
import android.view.animation.Animation
import android.view.animation.AnimationSet
import android.view.animation.TranslateAnimation
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.Space
import androidx.constraintlayout.widget.ConstraintLayout
import com.ss.android.ugc.tiktok.lite.R

class BarrageLevelAnimator(root: View) : BarrageItemBinder{
    /**
     * Each view lookup calls findViewById only on the first value access. The delegated properties
     * below read through these same Lazy instances, so no view is searched for twice.
     */
    val ribbonTopLazy = lazy { root.findViewById<View>(R.id.zpd) }
    val ribbonBottomLazy = lazy { root.findViewById<AvatarView6>(R.id.zpc) }
    val ribbonLazy = lazy { root.findViewById<View>(R.id.zpa) }
    val ribbonMiddleLazy = lazy { root.findViewById<AvatarView6>(R.id.zpb) }
    val linearLayoutLazy = lazy { root.findViewById<LinearLayout>(R.id.z_q) }
    val animationLayoutLazy = lazy { root.findViewById<FrameLayout>(R.id.zpe) }
    val spaceLazy = lazy { root.findViewById<Space>(R.id.zpi) }
    val constraintLayoutLazy = lazy { root.findViewById<ConstraintLayout>(R.id.zpf) }
    val badgeViewLazy = lazy { root.findViewById<View>(R.id.zpg) }

    val ribbonBottom: AvatarView6? by ribbonBottomLazy
    val ribbonMiddle: AvatarView6? by ribbonMiddleLazy
    val animationLayout: FrameLayout? by animationLayoutLazy

    override fun playEnterAnimation(params: BarrageBindParams, state: BarrageBindState) {
        // Returning here leaves both state.levelAnimation and state.animationSet holding whatever
        // they held before.
        val message = params.message ?: return
        val animationData = message.animationData
        val levelAnimation: LevelAnimation?
        if (animationData == null) {
            // Without animation data the frame is neither shown nor resized, and the stored level
            // animation is null, so a later reset has nothing to cancel.
            levelAnimation = null
        } else {
            animationLayout?.let { ViewUtils.setVisibility(0, it) }
            spaceLazy.value?.let { ViewUtils.setSpaceVisibility(it, 0) }
            val constraintEditor = ConstraintEditor()
            constraintEditor.cloneFrom(constraintLayoutLazy.value)
            constraintEditor.connect(R.id.kuo, 7, R.id.t9i, 7)
            constraintEditor.applyTo(constraintLayoutLazy.value)
            animationLayout?.let { ViewLayoutUtils.applyOffset(DisplayUtils.dpToPx(2.5f).toInt(), it) }
            // Sizes without a positive value fall back to the default dimensions.
            val width = animationData.width.takeIf { it > 0f }?.let { DisplayUtils.dpToPx(it).toInt() } ?: DisplayUtils.getDimensionPx(R.dimen.kq)
            val height = animationData.height.takeIf { it > 0f }?.let { DisplayUtils.dpToPx(it).toInt() } ?: DisplayUtils.getDimensionPx(R.dimen.kp)
            animationLayout?.layoutParams?.let { layoutParams ->
                layoutParams.width = width
                layoutParams.height = height
                animationLayout?.let { ViewUtils.setFrameLayoutParams(it, layoutParams) }
            }
            val rightOffset = DisplayUtils.dpToPx(animationData.rightOffset.toFloat()).toInt()
            spaceLazy.value?.layoutParams?.let { layoutParams ->
                layoutParams.width = if (rightOffset <= 0) DisplayUtils.getDimensionPx(R.dimen.kx) else rightOffset
                spaceLazy.value?.let { ViewUtils.setSpaceLayoutParams(it, layoutParams) }
            }
            // The level animation starts at once, independent of the set built below. The same
            // instance is kept so resetAnimation can cancel it.
            params.levelAnimation?.start(animationData, params.slot, animationLayout)
            levelAnimation = params.levelAnimation
        }
        state.levelAnimation = levelAnimation

        val ribbonAnim = message.ribbonAnimation
        if (ribbonAnim != null) {
            // Unlike the level sizes, these values are passed to the loader without dp conversion.
            // Only non-positive values fall back to the kn and ko dimensions.
            val expectWidth = ribbonAnim.width.takeIf { it > 0 } ?: DisplayUtils.getDimensionPx(
                R.dimen.ko
            )
            val expectHeight = ribbonAnim.height.takeIf { it > 0 } ?: DisplayUtils.getDimensionPx(
                R.dimen.kn
            )
            // The same source is requested twice, with identical crop and size, so both ribbon
            // views show one image.
            ImageLoader.getInstance().newRequestBuilder(ImageUrlHelper.toRequestSource(ribbonAnim)).apply {
                scaleType = ImageView.ScaleType.CENTER_CROP
                overrideWidth = expectWidth
                overrideHeight = expectHeight
            }.into(ribbonBottom)
            ImageLoader.getInstance().newRequestBuilder(ImageUrlHelper.toRequestSource(ribbonAnim)).apply {
                scaleType = ImageView.ScaleType.CENTER_CROP
                overrideWidth = expectWidth
                overrideHeight = expectHeight
            }.into(ribbonMiddle)
        }
        val duration = message.duration
        // Only show types 0 and 1 produce a set. Any other value stores null.
        state.animationSet = when {
            message.showType == 0 -> {
                val ribbon = BannerAnimationListener2(this, ribbonAnim, 0)
                AnimationSet(true).apply {
                    // The translate uses self-relative units, so fromX of -p starts one own width
                    // away: to the left in left-to-right layouts and to the right in right-to-left
                    // ones. It reaches its resting place after 500 ms.
                    val p: Float = if (DisplayUtils.isRtl()) -1f else 1f
                    val interpolator = BezierInterpolator3(0.48f, 0.04f, 0.52f, 0.96f)
                    fillAfter = true
                    val translateAnimation = TranslateAnimation(
                        1, p * -1f,
                        1, 0f,
                        1, 0f,
                        1, 0f
                    ).apply {
                        this.duration = 500
                        this.interpolator = BezierInterpolator3(0.12f, 0.5f, 0.21f, 1.0f)
                        this.setAnimationListener(ribbon)
                    }
                    addAnimation(translateAnimation)
                    // The fade runs on a ValueAnimator outside the set and writes alpha straight
                    // onto the frame. With duration 3000, it runs from 3500 to 3900 ms after the
                    // set starts. The end of this fade, not the end of the set, calls
                    // resetAnimation.
                    val alphaAnimation = ValueAnimator.ofFloat(1f, 0f).apply {
                        this.duration = 400
                        this.startDelay = duration + 500
                        this.interpolator = interpolator
                        addUpdateListener {
                            animationLayout?.alpha = it.animatedValue as Float
                        }
                        addListener(object : AnimatorListenerAdapter() {
                            override fun onAnimationEnd(animation: Animator) {
                                resetAnimation(levelAnimation)
                            }
                        })
                    }
                    // The set's own listener does nothing except start the fade when the slide
                    // begins.
                    setAnimationListener(object : Animation.AnimationListener {
                        override fun onAnimationRepeat(animation: Animation?) {
                        }

                        override fun onAnimationEnd(animation: Animation?) {
                        }

                        override fun onAnimationStart(animation: Animation?) {
                            // The fade-out delay already includes the slide-in time.
                            alphaAnimation.start()
                        }
                    })
                }
            }

            message.showType == 1 -> {
                // The set simply fades the item in, holds it for the message duration, then fades
                // it out.
                AnimationSet(true).apply {
                    val interpolator = BezierInterpolator3(0.48f, 0.04f, 0.52f, 0.96f)
                    val inAnimation: Animation = AlphaAnimation(0f, 1f).apply {
                        this.duration = 125
                        this.interpolator = interpolator
                    }
                    addAnimation(inAnimation)
                    val outAnimation: Animation = AlphaAnimation(1f, 0f).apply {
                        this.duration = 125
                        // The offset counts from the start of the set. With duration 2000, the
                        // fade-in covers 0 to 125 ms, the item stays opaque until 2125 ms, and it
                        // is gone by 2250 ms, when onAnimationEnd resets it.
                        this.startOffset = duration + this.duration
                        this.interpolator = interpolator
                    }
                    addAnimation(outAnimation)
                    setAnimationListener(object : Animation.AnimationListener {
                        override fun onAnimationRepeat(animation: Animation?) {
                        }

                        override fun onAnimationEnd(animation: Animation?) {
                            resetAnimation(levelAnimation)
                        }

                        override fun onAnimationStart(animation: Animation?) {
                        }
                    })
                }
            }

            else -> null
        }
    }

    /**
     * Undoes what playEnterAnimation and the show type 0 fade changed. It hides the frame and the
     * constraint layout, restores full alpha that the fade had driven to 0, clears the background
     * and resets the badge margin, so a reused item starts clean.
     */
    fun resetAnimation(animation: LevelAnimation?) {
        animation?.cancel()
        animationLayout?.let { ViewUtils.setVisibility(8, it) }
        linearLayoutLazy.value?.let { ViewUtils.setLinearAlpha(it, 1.0f) }
        animationLayout?.let { ViewUtils.setFrameAlpha(it, 1.0f) }
        constraintLayoutLazy.value?.let { ViewUtils.setConstraintVisibility(8, it) }
        // The background is cleared both through the property and through the helper on the next
        // line.
        linearLayoutLazy.value?.background = null
        linearLayoutLazy.value?.let { ViewUtils.setLinearBackgroundDrawable(it, null) }
        val badgeView = badgeViewLazy.value as BarrageBadgeView?
        if (badgeView != null) {
            val layoutParams = badgeViewLazy.value?.layoutParams
            // If the badge's layout params are not margin params, null is passed to setTitleMargin
            // and the margin is left unchanged.
            var marginParams: ViewGroup.MarginLayoutParams? = null
            if (layoutParams is ViewGroup.MarginLayoutParams) {
                // dpToPx(0f) converts to 0, so this sets the badge's start margin to zero.
                layoutParams.marginStart = DisplayUtils.dpToPx(0f).toInt()
                marginParams = layoutParams
            }
            ViewUtils.setTitleMargin(badgeView, marginParams)
        }
    }
}
