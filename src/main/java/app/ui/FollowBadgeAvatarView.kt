/*
 * Lays out a square avatar in a FrameLayout with an optional follow badge, styled by the white or
 * red follow-button setting. Sizes start from dp defaults, and XML attributes can override them.
 * The setting then picks the avatar margins, the badge look and the badge gravity, and the white
 * check is always taken first. applyBadgeStyle creates the badge view lazily; after that,
 * updateBadgeStyle, updateBadgeGravity, playBadgeAnimation and resetBadge all act on it, sharing
 * animatorSet and hasFollowButton.
 */
package app.ui

import android.animation.Animator
import android.animation.AnimatorListenerAdapter
import android.animation.AnimatorSet
import android.content.Context
import android.util.AttributeSet
import android.view.Gravity
import android.view.View
import android.widget.FrameLayout
import app.ui.click3.TrackingClickListener
import clickwrapper.ClickListenerWrapper
import com.bytedance.android.live.base.model.ImageModel
import com.bytedance.android.livesdk.livesetting.linkmic.MultiGuestFollowBackGuideSetting
import com.bytedance.tux.icon.TuxIconView
import com.ss.android.ugc.aweme.app.R.styleable
import com.ss.android.ugc.tiktok.lite.R

class FollowBadgeAvatarView @JvmOverloads constructor(
    context: Context,
    attributeSet: AttributeSet?,
) : FrameLayout(context, attributeSet) {

    /**
     * Pixel defaults are a 56dp avatar, a 24dp badge and a 32dp by 24dp badge for the white style;
     * init can replace each one from XML.
     */
    private var headSize = DimensionUtils2.roundPx(DpConverter2.dpToPx(56))
    private var badgeSize = DimensionUtils2.roundPx(DpConverter2.dpToPx(24))
    private var bottomFollowWidth = DimensionUtils2.roundPx(DpConverter2.dpToPx(32))
    private var bottomFollowHeight = DimensionUtils2.roundPx(DpConverter2.dpToPx(24))

    private var avatarView: GuideOffsetHelper? = null
    private var badgeView: TuxIconView? = null
    /**
     * Holds the current badge sequence, so playBadgeAnimation can refuse to restart it and
     * resetBadge and onDetachedFromWindow can cancel it.
     */
    private var animatorSet: AnimatorSet? = null

    /**
     * updateBadgeGravity does nothing while this is false. applyBadgeStyle sets it when it creates
     * the badge, and hideBadge clears it.
     */
    private var hasFollowButton = false

    init {
        val obt = context.obtainStyledAttributes(attributeSet, styleable.FollowBadgetAvatarView)
        headSize = obt.getDimensionPixelSize(
            styleable.FollowBadgetAvatarView_headSize,
            headSize,
        )

        obt.getDrawable(styleable.FollowBadgetAvatarView_headBackground)
        hasFollowButton = obt.getBoolean(styleable.FollowBadgetAvatarView_isHasFollowButton, false)
        badgeSize = obt.getDimensionPixelSize(
            styleable.FollowBadgetAvatarView_badgeSize,
            badgeSize,
        )
        bottomFollowWidth = obt.getDimensionPixelSize(
            styleable.FollowBadgetAvatarView_bottomFollowWidth,
            bottomFollowWidth,
        )
        bottomFollowHeight = obt.getDimensionPixelSize(
            styleable.FollowBadgetAvatarView_bottomFollowHeight,
            bottomFollowHeight,
        )
        // Recycled only after every attribute has been read, since a recycled TypedArray must not
        // be read again.
        obt.recycle()

        avatarView = GuideOffsetHelper(getContext()).apply {
            ViewUtils5.applyLayoutParams(this, getAvatarViewParams())
            // The lambda reads avatarClickListener at click time, so a listener stored later still
            // receives taps, throttled by setThrottledClick with 500.
            setThrottledClick(500, this) {
                avatarClickListener?.onClick(it)
            }
        }.also {
            addView(it)
        }

        // badgeView is still null here, so nothing is made visible by the let. The badge is
        // created by updateBadgeStyle(false) through applyBadgeStyle, and only when one of the two
        // styles is on.
        if (hasFollowButton) {
            badgeView?.let { view ->
                ViewVisibility4.setVisibility(0, view)
            }
            updateBadgeStyle(false)
        }
        updateBadgeGravity()

        // Lets children draw outside this layout's bounds and padding.
        clipChildren = false
        clipToPadding = false
    }

    /**
     * Returns params for a headSize square. The white style adds a 6dp bottom margin, and the red
     * style adds 3dp end and bottom margins, moving the avatar off the edges where
     * updateBadgeGravity anchors the badge.
     */
    private fun getAvatarViewParams(): LayoutParams {
        return when {
            MultiGuestFollowBackGuideSetting.whiteFollowButtonStyle() -> {
                val outDequeueInputBuffer = headSize
                LayoutParams(outDequeueInputBuffer, outDequeueInputBuffer).apply {
                    bottomMargin = DimensionUtils2.roundPx(DpConverter2.dpToPx(6))
                }
            }

            MultiGuestFollowBackGuideSetting.redfollowButtonStyle() -> {
                val outDequeueInputBuffer = headSize
                LayoutParams(outDequeueInputBuffer, outDequeueInputBuffer).apply {
                    setMarginEnd(DimensionUtils2.roundPx(DpConverter2.dpToPx(3)))
                    bottomMargin = DimensionUtils2.roundPx(DpConverter2.dpToPx(3))
                }
            }

            else -> {
                val outDequeueInputBuffer = headSize
                LayoutParams(outDequeueInputBuffer, outDequeueInputBuffer)
            }
        }
    }

    /**
     * Both styles show a plus icon while isFollower is false and a tick once it is true. White
     * draws a bottomFollowWidth by bottomFollowHeight badge with a 12dp icon, a 100dp radius and a
     * 1dp stroke. Red draws a badgeSize square with a 264dp radius, far past half the default 24dp
     * side, and a 3dp stroke. With neither style on, nothing happens.
     */
    fun updateBadgeStyle(isFollower: Boolean) {
        when {
            MultiGuestFollowBackGuideSetting.whiteFollowButtonStyle() -> {
                if (!isFollower) {
                    applyBadgeStyle(
                        iconWidth = DimensionUtils2.roundPx(DpConverter2.dpToPx(12)),
                        iconHeight = DimensionUtils2.roundPx(DpConverter2.dpToPx(12)),
                        iconColor = R.attr.esg,
                        iconRes = R.raw.icon_plus_person_fill,
                        width = bottomFollowWidth,
                        height = bottomFollowHeight,
                        fillColor = R.attr.esb,
                        cornerRadius = DimensionUtils2.roundPx(DpConverter2.dpToPx(100)).toFloat(),
                        strokeWidth = DimensionUtils2.roundPx(DpConverter2.dpToPx(1)),
                        strokeColor = R.attr.enq,
                    )
                } else {
                    applyBadgeStyle(
                        iconWidth = DimensionUtils2.roundPx(DpConverter2.dpToPx(12)),
                        iconHeight = DimensionUtils2.roundPx(DpConverter2.dpToPx(12)),
                        iconColor = R.attr.esg,
                        iconRes = R.raw.icon_tick_fill,
                        width = bottomFollowWidth,
                        height = bottomFollowHeight,
                        fillColor = R.attr.esb,
                        cornerRadius = DimensionUtils2.roundPx(DpConverter2.dpToPx(100)).toFloat(),
                        strokeWidth = DimensionUtils2.roundPx(DpConverter2.dpToPx(1)),
                        strokeColor = R.attr.enq,
                    )
                }
            }

            MultiGuestFollowBackGuideSetting.redfollowButtonStyle() -> {
                if (isFollower) {
                    applyBadgeStyle(
                        iconWidth = DimensionUtils2.roundPx(DpConverter2.dpToPx(14)),
                        iconHeight = DimensionUtils2.roundPx(DpConverter2.dpToPx(14)),
                        iconColor = R.attr.er0,
                        iconRes = R.raw.icon_tick_fill,
                        width = badgeSize,
                        height = badgeSize,
                        fillColor = R.attr.esc,
                        cornerRadius = DimensionUtils2.roundPx(DpConverter2.dpToPx(264)).toFloat(),
                        strokeWidth = DimensionUtils2.roundPx(DpConverter2.dpToPx(3)),
                        strokeColor = R.attr.esc,
                    )
                } else {
                    // Not yet followed in red style: a larger 18dp plus icon on a different fill
                    // from the 14dp tick above.
                    applyBadgeStyle(
                        iconWidth = DimensionUtils2.roundPx(DpConverter2.dpToPx(18)),
                        iconHeight = DimensionUtils2.roundPx(DpConverter2.dpToPx(18)),
                        iconColor = R.attr.c76,
                        iconRes = R.raw.icon_plus_small,
                        width = badgeSize,
                        height = badgeSize,
                        fillColor = R.attr.er0,
                        cornerRadius = DimensionUtils2.roundPx(DpConverter2.dpToPx(264)).toFloat(),
                        strokeWidth = DimensionUtils2.roundPx(DpConverter2.dpToPx(3)),
                        strokeColor = R.attr.eqi,
                    )
                }
            }
        }
    }

    fun playBadgeAnimation() {
        // Runs only while the badge is visible and no earlier sequence is running, so repeated
        // calls during a run are ignored.
        if (badgeView?.isVisible() != true || animatorSet?.isRunning == true) {
            return
        }
        // Step one: both scales drop from 1.0 to 0.5 over 100 ms.
        val shrinkAction = android.animation.AnimatorSet()
        val animXScaleDown = android.animation.ObjectAnimator.ofFloat(badgeView, android.view.View.SCALE_X, 1.0f, 0.5f).apply {
            duration = 100L
            interpolator = InterpolatorFactory3.shrinkInterpolator()
        }
        val animYScaleDown = android.animation.ObjectAnimator.ofFloat(badgeView, android.view.View.SCALE_Y, 1.0f, 0.5f).apply {
            duration = 100L
            interpolator = InterpolatorFactory3.shrinkInterpolator()
        }
        shrinkAction.playTogether(animXScaleDown, animYScaleDown)

        // Swap to the "followed" icon while the badge is shrunk
        shrinkAction.addListener(
            object : AnimatorListenerAdapter() {
                override fun onAnimationEnd(animation: Animator) {
                    updateBadgeStyle(true)
                }
            },
        )

        // Step two: both scales return from 0.5 to 1.0 over 150 ms, showing the tick at full size.
        val scaleUpAction = android.animation.AnimatorSet()
        val animXScaleUp = android.animation.ObjectAnimator.ofFloat(badgeView, android.view.View.SCALE_X, 0.5f, 1.0f).apply {
            duration = 150L
            interpolator = InterpolatorFactory3.growInterpolator()
        }
        val animYScaleUp = android.animation.ObjectAnimator.ofFloat(badgeView, android.view.View.SCALE_Y, 0.5f, 1.0f).apply {
            duration = 150L
            interpolator = InterpolatorFactory3.growInterpolator()
        }
        scaleUpAction.playTogether(animXScaleUp, animYScaleUp)

        val fadeOutAction = android.animation.AnimatorSet()
        // Step three waits 600 ms, then scale and alpha fall to 0 over 200 ms. These end values
        // stay on the view until resetBadge restores them.
        fadeOutAction.startDelay = 600L
        val animXScaleOut = android.animation.ObjectAnimator.ofFloat(badgeView, android.view.View.SCALE_X, 1.0f, 0.0f).apply {
            duration = 200L
            interpolator = InterpolatorFactory3.fadeOutInterpolator()
        }
        val animYScaleOut = android.animation.ObjectAnimator.ofFloat(badgeView, android.view.View.SCALE_Y, 1.0f, 0.0f).apply {
            duration = 200L
            interpolator = InterpolatorFactory3.fadeOutInterpolator()
        }
        val animAlphaOut = android.animation.ObjectAnimator.ofFloat(badgeView, android.view.View.ALPHA, 1.0f, 0.0f).apply {
            duration = 200L
            interpolator = InterpolatorFactory3.fadeOutInterpolator()
        }
        fadeOutAction.playTogether(animXScaleOut, animYScaleOut, animAlphaOut)

        // playSequentially runs the three sets in order, for 100 + 150 + 600 + 200 = 1050 ms in
        // all.
        val newAnimatorSet = android.animation.AnimatorSet().apply {
            playSequentially(shrinkAction, scaleUpAction, fadeOutAction)
        }
        animatorSet = newAnimatorSet

        newAnimatorSet.addListener(
            object : AnimatorListenerAdapter() {
                // When the whole sequence ends, the badge is set gone and hasFollowButton is
                // cleared.
                override fun onAnimationEnd(animation: Animator) {
                    hideBadge()
                }
            },
        )

        animatorSet?.start()
    }

    /**
     * Does nothing until avatarView exists. The image request uses the avatar's current width and
     * height, which are 0 before layout.
     */
    fun bindAvatar(avatar: ImageModel) {
        avatarView?.let {
            loadImage(
                it,
                avatar,
                avatarView?.width ?: 0,
                avatarView?.height ?: 0,
                R.drawable.el6,
            )
            // Takes avatarClickListener as it is now, so a listener set later does not reach this
            // wrapper. A null listener stays null, which clears the click listener.
            var clickListener = avatarClickListener
            // The tracking wrapper is always applied; the extra wrapper only when the flag is on
            clickListener = if (FeatureFlags134.enabled) {
                clickListener?.let { listener ->
                    TrackingClickListener(ClickListenerWrapper(listener))
                }
            } else {
                clickListener?.let { listener ->
                    TrackingClickListener(listener)
                }
            }
            if (OfflineChecker.instance.isOffline()) {
                ViewInjector.instance.injectViewListener(this)
            }
            // Inside let, this is the whole FollowBadgeAvatarView rather than avatarView, so the
            // wrapped listener handles taps on the full view.
            this.setOnClickListener(clickListener)
        }
    }

    /**
     * These listeners are kept so the init lambda and a badge created later can reach them; both
     * are cleared on detach.
     */
    private var avatarClickListener: View.OnClickListener? = null
    private var followClickListener: View.OnClickListener? = null

    /**
     * Builds the badge image from a tinted icon drawable and a filled, stroked background,
     * combined by createLayerDrawable. Color arguments are theme attribute ids and sizes are
     * pixels.
     */
    fun applyBadgeStyle(
        iconWidth: Int,
        iconHeight: Int,
        iconColor: Int,
        iconRes: Int,
        width: Int,
        height: Int,
        fillColor: Int,
        cornerRadius: Float,
        strokeWidth: Int,
        strokeColor: Int,
    ) {
        // On the first call only, creates the badge, sets hasFollowButton and attaches
        // followClickListener if one was stored before. Added after avatarView, the badge draws on
        // top of it.
        badgeView ?: run {
            hasFollowButton = true
            val newIcon =
                TuxIconView(context, null, R.attr.xb).apply {
                    followClickListener?.run {
                        setDebouncedClick(this, this@apply)
                    }
                }
            badgeView = newIcon
            addView(newIcon, LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT))
        }

        val iconBuilder = IconDrawableBuilder()
        iconBuilder.iconRes = iconRes
        iconBuilder.tintColorAttr = iconColor
        iconBuilder.widthPx = iconWidth
        iconBuilder.heightPx = iconHeight
        val drawableLeft = iconBuilder.build(context)

        val backgroundBuilder = BackgroundDrawableBuilder()
        backgroundBuilder.widthPx = width
        backgroundBuilder.heightPx = height
        backgroundBuilder.colorAttr = fillColor
        backgroundBuilder.cornerRadiusPx = cornerRadius
        backgroundBuilder.strokeWidthPx = strokeWidth
        backgroundBuilder.strokeColorAttr = strokeColor
        val backgroundDrawable = backgroundBuilder.build(context)

        val drawable = createLayerDrawable(drawableLeft, backgroundDrawable)
        badgeView?.setImageDrawable(drawable)
    }

    /**
     * Visibility 8 is View.GONE, so the badge takes no space, and playBadgeAnimation then refuses
     * to run until resetBadge shows it again.
     */
    fun hideBadge() {
        badgeView?.let {
            ViewUtils5.setVisibility(it, 8)
        }
        hasFollowButton = false
    }

    /**
     * Stops a running sequence, undoes its zero scale and alpha, shows the badge again, then
     * restores the plus style and the gravity.
     */
    fun resetBadge() {
        // A finished set stays in animatorSet; only a running one is cancelled and dropped.
        animatorSet?.takeIf {
            it.isRunning
        }?.let {
            it.cancel()
            animatorSet = null
        }
        badgeView?.let {
            it.scaleX = 1.0f
            it.scaleY = 1.0f
            it.alpha = 1.0f
            ViewVisibility4.setVisibility(0, it)
        }
        updateBadgeStyle(false)
        updateBadgeGravity()
    }

    /**
     * The white style anchors the badge bottom-centre and the red style bottom-end. The existing
     * layout params are changed in place and applied again.
     */
    fun updateBadgeGravity() {
        if (!hasFollowButton || badgeView == null) {
            return
        }
        when {
            MultiGuestFollowBackGuideSetting.whiteFollowButtonStyle() -> {
                (badgeView?.layoutParams as? LayoutParams)?.apply {
                    this.gravity = Gravity.CENTER_HORIZONTAL or Gravity.BOTTOM
                    badgeView?.let {
                        ViewUtils5.updateLayoutParams(it, this)
                    }
                }
            }

            MultiGuestFollowBackGuideSetting.redfollowButtonStyle() -> {
                (badgeView?.layoutParams as? LayoutParams)?.apply {
                    this.gravity = Gravity.END or Gravity.BOTTOM
                    badgeView?.let {
                        ViewUtils5.updateLayoutParams(it, this)
                    }
                }
            }
        }
    }

    /**
     * Cancelling here stops animators that still target badgeView once the view has left the
     * window.
     */
    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        animatorSet?.cancel()
        animatorSet = null

        avatarClickListener = null
        followClickListener = null
    }

    /**
     * Stores the listener for bindAvatar and rebinds avatarView's throttled click to this exact
     * listener, replacing the lambda set in init.
     */
    fun setAvatarOnClickListener(listener: View.OnClickListener?) {
        avatarClickListener = listener
        avatarView?.run {
            setThrottledClick(500, this) {
                listener?.onClick(it)
            }
        }
    }

    /**
     * Before the badge exists, only the field is set. applyBadgeStyle later attaches it with
     * setDebouncedClick, not the throttled click used here.
     */
    fun setFollowOnClickListener(listener: View.OnClickListener?) {
        followClickListener = listener
        badgeView?.run {
            setThrottledClick(500, this) {
                listener?.onClick(it)
            }
        }
    }
}
