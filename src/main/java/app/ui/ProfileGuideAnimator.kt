/*
 * Runs a one-shot guide animation on a profile that moves an avatar border from an old style to a
 * new one, and logs the guide's show and click events. startAnimation checks that its views and
 * both borders are present, and otherwise only calls the caller's callback. It then reads screen
 * positions to size two single-line text layouts, prepares the avatar card with the old border
 * icon, and builds ValueAnimators. All of these are started together in one AnimatorSet, so each
 * one's startDelay alone sets its place in the timeline. Listener objects receive this animator or
 * its views to apply each frame. applyVisibility and applyColor change the anchor holder and the
 * bubble background directly.
 */
package app.ui

import Y.ACListenerS136S0100000_17
import Y.ALAdapterS14S0100000_17
import Y.ALAdapterS14S0200000_17
import Y.ALAdapterS2S0101000_17
import Y.ALAdapterS3S0100000_5
import Y.AUListenerS240S0100000_5
import Y.AUListenerS252S0100000_17

import android.animation.AnimatorSet
import android.animation.ValueAnimator
import android.content.Context
import android.graphics.drawable.GradientDrawable
import android.text.Layout
import android.text.TextDirectionHeuristics
import android.text.TextUtils
import android.view.View

import com.bytedance.android.livesdk.model.BorderInfo
import com.bytedance.android.livesdk.rank.api.IRankService
import com.bytedance.android.livesdk.userservice.UserService
import com.ss.android.ugc.tiktok.lite.R

import java.util.Collections

class ProfileGuideAnimator(
    val animationHost: GuideAnimationHost?,
    val animatedView: View?,
    val primaryTextView: BalancedTextView?,
    val secondaryTextView: BalancedTextView?,
    val anchorView: GuideIndicatorHolder?,
    val bubbleView: View?,
    val offsetHelper: GuideOffsetHelper?,
    val sourceView: AvatarImageView4?,
    val avatarCard: AvatarCardView?,
    val leftAnchor: View?,
    val hostView: View?,
    val rankAnchor: View?,
    val context: Context?,
    val onFinished: () -> Unit
) {
    /**
     * Set to true just before the animator set is built and started.
     */
    var isAnimating = false
    var animatorSet: AnimatorSet? = null
    /**
     * Holds the bubble's layout width from before startAnimation pins it to a pixel value. It
     * starts from the constructor's bubbleView and becomes 0 when there are no layout params.
     */
    var bubbleWidth: Int = bubbleView?.layoutParams?.width ?: 0

    companion object {
        /**
         * Timing curves shared by every instance. The avatar morph animators build their own
         * curves inline instead.
         */
        val EASE_IN_OUT_CURVE = CubicBezierInterpolator(0.28f, 0.0f, 0.43f, 1.0f)
        val EASE_IN_CURVE = CubicBezierInterpolator(0.57f, 0.0f, 0.7f, 1.0f)
        val STRONG_EASE_IN_CURVE = CubicBezierInterpolator(0.53f, 0.0f, 0.83f, 1.0f)

        @JvmStatic
        fun buildLayout(text: String, animator: ProfileGuideAnimator, textWidth: Int, textHeight: Int, maxLines: Int): Layout {
            val builder = StaticLayoutBuilder().apply {
                invoke(text)
                setTextColor(ThemeUtils2.getThemeColor(R.attr.c76, animator.secondaryTextView!!.context))
                params.textDirection = TextDirectionHeuristics.LOCALE
                setTextSize(72)
                setShadow(1.0f, 1.0f, 2.0f, ThemeUtils2.getViewThemeColor(R.attr.ena, animator.secondaryTextView))
                params.apply {
                    width = textWidth
                    height = textHeight
                }
                setMaxLines(1)
                params.ellipsize = TextUtils.TruncateAt.END
            }

            return StaticLayoutBuilder.build(
                builder,
                0.0f, false,
                Collections.singletonList(Pair(maxLines, maxLines)), 27
            )
        }

        @JvmStatic
        fun logGuideEvent(userId: Long, oldBorder: BorderInfo?, newBorder: BorderInfo?, isClick: Boolean) {
            val eventName = if (isClick) "livesdk_live_profile_animation_guide_click" else "livesdk_live_profile_animation_guide_show"
            val event = EventFactory.createEvent(eventName)

            // user_type is "anchor" when the signed-in user is viewing their own profile, and
            // "user" otherwise.
            val isMyProfile = UserService.getInstance().user().getCurrentUserId() == userId
            event.putValue(if (isMyProfile) "anchor" else "user", "user_type")

            val objectUserType = "anchor"
            event.putValue(objectUserType, "object_user_type")
            event.putValue(userId, "object_user_id")
            // "replace" is chosen when both borders are equal by equals, including when both are
            // null. Otherwise "new" is chosen.
            val animationType = if (oldBorder == newBorder) "replace" else "new"
            event.putValue(animationType, "animation_type")
            event.send()
        }
    }

    /**
     * The whole timeline hangs off one AnimatorSet start. For example, the avatar card fades in at
     * 1160 ms, dips and grows until 2280 ms, and relaxes until 2800 ms. It pulses down from 2680
     * to 3080 ms and back up until 3520 ms. The colour, bubble and particle animators all finish
     * at 9720 ms.
     */
    fun startAnimation(
        userName: String,
        userId: Long,
        oldBorder: BorderInfo?,
        newBorder: BorderInfo?,
        onAnimationEnd: () -> Unit
    ) {
        val textColor = ThemeUtils2.getThemeColor(R.attr.eq4, context)

        // If any required view, the context, the old border or its icon is missing, the callback
        // runs at once and nothing is animated or logged.
        if (animationHost == null || animatedView == null || primaryTextView == null || secondaryTextView == null ||
            offsetHelper == null || sourceView == null || avatarCard == null ||
            bubbleView == null || leftAnchor == null || hostView == null || anchorView == null ||
            context == null || oldBorder == null || oldBorder.icon == null) {
            onAnimationEnd()
            return
        }

        val starlingKey = oldBorder.nameStarlingKey
        // A null or empty name key, a missing new border or a missing new icon also ends early
        // through the callback.
        if (starlingKey.isNullOrEmpty() || newBorder == null || newBorder.icon == null) {
            onAnimationEnd()
            return
        }

        val defaultBgColor = ThemeUtils2.getThemeColor(R.attr.eq8, context)
        // Each border colour string is parsed with a theme fallback, so a missing or unparsable
        // value gives the default colour instead of failing.
        val oldFrameColor = ResourceUtils4.parseColorOr(defaultBgColor, oldBorder.avatarBackgroundColor)
        val newFrameColor = ResourceUtils4.parseColorOr(defaultBgColor, newBorder.avatarBackgroundColor)
        val newTextColor = ResourceUtils4.parseColorOr(textColor, newBorder.avatarBackgroundBorderColor)

        // The state update runs first, so the translation copied onto the avatar card is the
        // source view's value after that update.
        GuideStateUpdater.updateState(sourceView, offsetHelper)
        ViewHelper.tagView(avatarCard)
        avatarCard.translationX = sourceView.translationX
        ViewHelper.tagView(avatarCard)
        avatarCard.translationY = sourceView.translationY

        // Remember the bubble's original width, then pin it to its current width
        val bubbleParams = bubbleView.layoutParams
        // layoutParams.width may be a negative sizing constant such as MATCH_PARENT or
        // WRAP_CONTENT, and that is stored as it is. The next step then replaces it with the
        // measured pixel width.
        val targetBubbleWidth = if (bubbleParams != null) bubbleParams.width else 0
        bubbleWidth = targetBubbleWidth

        val pinnedParams = bubbleView.layoutParams?.apply {
            width = bubbleView.width
        }
        ViewUtils2.updateLayoutParams(bubbleView, pinnedParams)

        // Get rank anchor position
        val rankService = ServiceLocator12.getService(IRankService::class.java)
        // When the service returns no view, rankStartPos stays 0. Later that collapses the text
        // width range to its start value.
        val rankWrapper = rankService.rA1(rankAnchor?.parent)
        val rankStartPos = if (rankWrapper != null) {
            val rankLocation = IntArray(2)
            rankWrapper.getLocationOnScreen(rankLocation)
            val rankWidth = rankWrapper.measuredWidth
            // In RTL the rank position uses the right edge, x + width. An x of exactly 0 is kept
            // as 0 in either direction.
            if (rankLocation[0] != 0 && ResourceUtils4.isRtl()) rankLocation[0] + rankWidth else rankLocation[0]
        } else {
            0
        }

        // Get anchor positions
        val anchorParams = IntArray(2)
        leftAnchor?.getLocationOnScreen(anchorParams)
        // In LTR this is the anchor's left edge, and in RTL it becomes the right edge.
        var anchorLeftPos = anchorParams[0]
        val anchorWidth = leftAnchor?.measuredWidth ?: 0
        if (ResourceUtils4.isRtl()) {
            anchorLeftPos += anchorWidth
        }

        // Get bubble positions
        val bubbleParamsPos = IntArray(2)
        bubbleView?.getLocationOnScreen(bubbleParamsPos)
        // In LTR this becomes the bubble's right edge, and in RTL it stays the left edge. So
        // startOffset is always the gap measured across the bubble from the anchor.
        var bubbleLeftPos = bubbleParamsPos[0]
        val bubbleMeasuredWidth = bubbleView?.measuredWidth ?: 0
        if (!ResourceUtils4.isRtl()) {
            bubbleLeftPos += bubbleMeasuredWidth
        }

        // Get spacing dimensions
        val spacing = ResourceUtils4.getDimensionPx(R.dimen.rr)

        // Calculate offsets based on direction
        val isRtl = ResourceUtils4.isRtl()
        // LTR example: the anchor is at x=100 and the bubble spans 40..340, so startOffset = 340 −
        // 100 = 240. With the rank at 500 and spacing 12, endOffset = 500 − 12 − 100 = 388.
        val startOffset = if (isRtl) {
            anchorLeftPos - bubbleLeftPos
        } else {
            bubbleLeftPos - anchorLeftPos
        }

        val endOffset = if (isRtl) {
            anchorLeftPos - rankStartPos - spacing
        } else {
            rankStartPos - spacing - anchorLeftPos
        }

        // Clamping keeps start ≥ 0 and end ≥ start. So a rank view overlapping the bubble yields a
        // range with no growth, such as (240, 240).
        val finalStartOffset = if (startOffset < 0) 0 else startOffset
        val finalEndOffset = if (endOffset < finalStartOffset) finalStartOffset else endOffset

        val widthRange = if (rankStartPos == 0) {
            Pair(finalStartOffset, finalStartOffset)
        } else {
            Pair(finalStartOffset, finalEndOffset)
        }

        val textStartWidth = widthRange.first
        val textEndWidth = widthRange.second

        // Setup primary text
        primaryTextView?.let { textView: BalancedTextView ->
            leftAnchor?.let { anchor: View ->
                val paddingEnd = textView.paddingEnd
                // The text view's end padding is taken off both ends, then each is clamped again.
                // With paddingEnd 16, (240, 388) becomes (224, 372).
                val textWidth = textStartWidth - paddingEnd
                val adjustedWidth = if (textWidth < 0) 0 else textWidth
                val adjustedEndWidth = textEndWidth - paddingEnd
                val finalWidth = if (adjustedEndWidth < adjustedWidth) adjustedWidth else adjustedEndWidth

                // The params width takes the larger end value and the height takes the start
                // value. The layout is limited to one line with an end ellipsis.
                val layout = StaticLayoutBuilder().apply {
                    invoke(userName)
                    setTextColor(ThemeUtils2.getThemeColor(R.attr.c78, textView.context))
                    params.textDirection = TextDirectionHeuristics.LOCALE
                    setTextSize(82)
                    params.apply {
                        width = finalWidth
                        height = adjustedWidth
                    }
                    setMaxLines(1)
                    params.ellipsize = TextUtils.TruncateAt.END
                }.let {
                    StaticLayoutBuilder.build(
                        it,
                        0.0f, false,
                        Collections.singletonList(Pair(11, 11)), 27
                    )
                }
                textView.setTextLayout(layout)
            }
        }

        // Setup secondary text
        CardNameResolver.getInstance()
        // A name key with no resolved name gives an empty label rather than skipping the secondary
        // text.
        val cardName = CardNameResolver.resolveName(oldBorder.nameStarlingKey) ?: ""

        secondaryTextView?.let { textView: BalancedTextView ->
            leftAnchor?.let { anchor: View ->
                val paddingEnd = textView.paddingEnd
                val startWidth = textStartWidth - paddingEnd
                val adjustedStartWidth = if (startWidth < 0) 0 else startWidth
                val endWidth = textEndWidth - paddingEnd
                val adjustedEndWidth = if (endWidth < adjustedStartWidth) adjustedStartWidth else endWidth

                // The layout is first built with 12 in the build pair. If ellipsis is reported at
                // line index 1, it is rebuilt with 11.
                val layout = buildLayout(cardName, this, adjustedEndWidth, adjustedStartWidth, 12).let { builtLayout ->
                    if (builtLayout.getEllipsisCount(1) > 0) {
                        buildLayout(cardName, this, adjustedEndWidth, adjustedStartWidth, 11)
                    } else {
                        builtLayout
                    }
                }
                textView.setTextLayout(layout)
            }
        }

        // Prepare the animation host
        animationHost.setAnimatedView(animatedView)
        // The host starts with the old frame colour forced to full opacity.
        animationHost.setColor(ColorUtils3.withAlpha(oldFrameColor, 255))

        // Setup avatar card transition elements
        avatarCard.apply {
            val oldFrameUrl = oldBorder.icon
            // The card's size is taken from the source avatar's layout width. The frame and badge
            // heights are fixed ratios of it: for a 90 px avatar they are 20 px and 40 px.
            val avatarSize = sourceView.layoutParams.width
            ViewHelper.tagView(this)
            layoutParams = layoutParams.apply {
                this.width = avatarSize
                this.height = avatarSize
            }

            avatarFrame.apply {
                val frameParams = layoutParams.apply {
                    width = avatarSize
                    height = (avatarSize * 0.22222222f).toInt()
                }
                ViewUtils2.updateLayoutParams(this, frameParams)
            }

            avatarBadge.apply {
                val badgeParams = layoutParams.apply {
                    width = avatarSize
                    height = (avatarSize * 0.44444445f).toInt()
                }
                ViewUtils2.updateLayoutParams(this, badgeParams)
            }

            // Scale and translation are reset so values left over from an earlier run do not
            // offset this one.
            ViewUtils2.setScaleXValue(avatarBadge, 1.0f)
            ViewUtils2.setScaleYValue(avatarBadge, 1.0f)
            ViewUtils2.setTranslationYValue(avatarBadge, 0.0f)
            ViewUtils2.setTranslationYValue(avatarFrame, 0.0f)
            ViewHelper.tagView(this)
            // The card is made visible but fully transparent. cardFadeIn later raises its alpha
            // from 1160 ms.
            alpha = 0.0f
            ViewUtils.setVisible(this)
            // The old border icon is loaded into the card, and the listener receives the same
            // avatar card.
            ImageLoader4.getInstance().forModel(oldFrameUrl).apply {
                listener = AvatarImageListener(this@ProfileGuideAnimator.avatarCard)
            }.into(avatarCard)
        }

        // Avatar card pulse
        val avatarScaleDown = ValueAnimator.ofFloat(1.0f, 0.97f).apply {
            // Runs from 2680 to 3080 ms, which is exactly where avatarScaleUp starts.
            startDelay = 2680
            duration = 400
            interpolator = EASE_IN_OUT_CURVE
            addUpdateListener(AUListenerS252S0100000_17(this@ProfileGuideAnimator, 89))
        }

        val avatarScaleUp = ValueAnimator.ofFloat(0.97f, 1.0f).apply {
            startDelay = 3080
            duration = 440
            interpolator = EASE_IN_OUT_CURVE
            addUpdateListener(AUListenerS252S0100000_17(this@ProfileGuideAnimator, 88))
        }

        // Animates no value, from 0 to 0. It only supplies start and end events over 3120 to 4920
        // ms to the attached listener.
        val pauseAnimator = ValueAnimator.ofFloat(0.0f, 0.0f).apply {
            startDelay = 3120
            duration = 1800
            addListener(ALAdapterS14S0100000_17(this@ProfileGuideAnimator, 73))
        }

        // Runs from time 0. Its listener also receives the new border.
        val oldBubbleFade = ValueAnimator.ofFloat(1.0f, 0.0f).apply {
            duration = 320
            interpolator = STRONG_EASE_IN_CURVE
            addUpdateListener(AUListenerS252S0100000_17(this@ProfileGuideAnimator, 86))
            addListener(ALAdapterS14S0200000_17(newBorder, this@ProfileGuideAnimator, 11))
        }

        val oldTextFade = ValueAnimator.ofFloat(1.0f, 0.0f).apply {
            duration = 560
            interpolator = STRONG_EASE_IN_CURVE
            addUpdateListener(AUListenerS252S0100000_17(this@ProfileGuideAnimator, 87))
        }

        // The new bubble fades in from 8800 to 9720 ms.
        val newBubbleIn = ValueAnimator.ofFloat(0.0f, 1.0f).apply {
            startDelay = 8800
            duration = 920
            interpolator = EASE_IN_CURVE
            addUpdateListener(AUListenerS252S0100000_17(this@ProfileGuideAnimator, 85))
        }

        // Receives both borders and this animator, and is driven by a 0→1 fraction over 9120 to
        // 9720 ms.
        val borderColorUpdater = GuideUpdateListener(oldBorder, newBorder, this)
        val borderColorAnim = ValueAnimator.ofFloat(0.0f, 1.0f).apply {
            startDelay = 9120
            duration = 600
            interpolator = EASE_IN_CURVE
            addUpdateListener(borderColorUpdater)
            addListener(ALAdapterS14S0100000_17(this@ProfileGuideAnimator, 72))
        }

        // Blends from the theme default to the new frame colour over 8520 to 9720 ms. The listener
        // also receives the final colour.
        val anchorBgColorOld = ValueAnimator.ofArgb(defaultBgColor, newFrameColor).apply {
            startDelay = 8520
            duration = 1200
            interpolator = EASE_IN_OUT_CURVE
            addUpdateListener(AUListenerS252S0100000_17(this@ProfileGuideAnimator, 83))
            addListener(ALAdapterS2S0101000_17(this@ProfileGuideAnimator, newFrameColor, 1))
        }

        val anchorBgColorNew = ValueAnimator.ofArgb(textColor, newTextColor).apply {
            startDelay = 8520
            duration = 1200
            interpolator = EASE_IN_OUT_CURVE
            addUpdateListener(AUListenerS252S0100000_17(this@ProfileGuideAnimator, 84))
            // The caller's completion callback is handed to this animator's listener, not called
            // directly here.
            addListener(ALAdapterS14S0200000_17(this@ProfileGuideAnimator, onAnimationEnd, 10))
        }

        isAnimating = true

        // Storing the starting Y on the card lets the dip animators move from baseY to baseY −
        // dipAmount and back.
        val baseY = avatarCard.translationY
        avatarCard.baseTranslationY = baseY

        // The expand and dip animators share timing (1160 ms delay, 1120 ms) and a curve. Their
        // follow-ups both run from 2280 to 2800 ms.
        val morphExpand = ValueAnimator.ofFloat(0.7586207f, 1.4655173f).apply {
            addUpdateListener(AUListenerS240S0100000_5(avatarCard, 105))
            addListener(ALAdapterS3S0100000_5(avatarCard, 39))
            duration = 1120
            startDelay = 1160
            interpolator = CubicBezierInterpolator(0.41f, 0.0f, 0.0f, 1.0f)
        }

        val morphRelax = ValueAnimator.ofFloat(1.4655173f, 1.0f).apply {
            addUpdateListener(AUListenerS240S0100000_5(avatarCard, 108))
            duration = 520
            startDelay = 2280
            interpolator = CubicBezierInterpolator(0.42f, 0.0f, 0.38f, 1.0f)
        }

        // Converts 6.6666665 dp to pixels. At density 3 that is 20 px.
        val dipAmount = ResourceUtils4.dpToPx(6.6666665f)

        val morphDip = ValueAnimator.ofFloat(baseY, baseY - dipAmount).apply {
            addUpdateListener(AUListenerS240S0100000_5(avatarCard, 107))
            duration = 1120
            startDelay = 1160
            interpolator = CubicBezierInterpolator(0.41f, 0.0f, 0.0f, 1.0f)
        }

        val morphRecover = ValueAnimator.ofFloat(baseY - dipAmount, baseY).apply {
            addUpdateListener(AUListenerS240S0100000_5(avatarCard, 106))
            duration = 520
            startDelay = 2280
            interpolator = CubicBezierInterpolator(0.42f, 0.0f, 0.38f, 1.0f)
        }

        val cardFadeIn = ValueAnimator.ofFloat(0.0f, 1.0f).apply {
            addUpdateListener(AUListenerS240S0100000_5(avatarCard, 103))
            duration = 280
            startDelay = 1160
            interpolator = CubicBezierInterpolator(0.71f, 0.0f, 0.67f, 1.0f)
        }

        // Although named as a fade-out, its values rise 0→1. The listener decides how they are
        // applied, from 2800 to 3320 ms.
        val cardFrameFadeOut = ValueAnimator.ofFloat(0.0f, 1.0f).apply {
            addUpdateListener(AUListenerS240S0100000_5(avatarCard, 104))
            duration = 520
            startDelay = 2800
            interpolator = CubicBezierInterpolator(0.33f, 0.0f, 0.67f, 1.0f)
        }

        // No particle animators are added when the host has no extra animation. The spread below
        // then contributes nothing.
        val particleAnims = if (animationHost.extraAnimation == null) {
            arrayOf<ValueAnimator>()
        } else {
            val expandAnim = ValueAnimator.ofFloat(animationHost.simulatedX, 0.0f).apply {
                duration = 600
                // Starts at 9120 ms, 600 ms after the 8520 ms colour phase begins, and ends with
                // it at 9720 ms.
                startDelay = 600 + 8520L
                interpolator = animationHost.fadeInterpolator
                addUpdateListener(AUListenerS252S0100000_17(animationHost, 82))
            }

            val expandAnimClone = ValueAnimator.ofFloat(animationHost.simulatedX, 0.0f).apply {
                duration = 600
                startDelay = 600 + 8520L
                interpolator = animationHost.fadeInterpolator
                addUpdateListener(AUListenerS252S0100000_17(animationHost, 81))
            }

            // Example with a 200 px host and an offset of 10 dp at density 3: LTR moves from 200
            // to −30, and RTL moves from −230 to 0.
            val moveRange = if (ResourceUtils4.isRtl()) {
                val startX = -animationHost.layoutParams.width.toFloat()
                val offsetX = startX - ResourceUtils4.dpToPx(animationHost.offsetDp)
                Pair(offsetX, 0.0f)
            } else {
                val startX = animationHost.layoutParams.width.toFloat()
                val offsetY = -ResourceUtils4.dpToPx(animationHost.offsetDp)
                Pair(startX, offsetY)
            }

            val moveAnim = ValueAnimator.ofFloat(moveRange.first, moveRange.second).apply {
                duration = 1200
                startDelay = 8520
                interpolator = animationHost.moveInterpolator
                addUpdateListener(AUListenerS252S0100000_17(animationHost, 80))
                addListener(ALAdapterS14S0100000_17(animationHost, 66))
            }

            arrayOf(expandAnim, expandAnimClone, moveAnim)
        }

        animatorSet = AnimatorSet().apply {
            // playTogether starts every child at once, so only the startDelay values order the
            // steps. The host's entry animators and the optional particle animators are spread
            // into the same list.
            playTogether(
                oldBubbleFade, oldTextFade, newBubbleIn, borderColorAnim, avatarScaleDown, avatarScaleUp,
                morphExpand, morphRelax, morphDip, morphRecover, cardFadeIn, cardFrameFadeOut,
                *animationHost.entryAnimation,
                *particleAnims,
                pauseAnimator, anchorBgColorOld, anchorBgColorNew
            )
        }

        animatorSet?.start()

        // The show event is logged once the set is started. This happens only for runs that pass
        // both early checks.
        logGuideEvent(userId, oldBorder, newBorder, false)

        val listener = GuideMeasureListener(this@ProfileGuideAnimator, userId, oldBorder, newBorder)

        animatedView?.let { view ->
            anchorView?.let { holder ->
                val animatedHorizontalPadding = ResourceUtils4.getDimensionPx(R.dimen.azf)
                // A width spec of 0 means unspecified, so the view measures its natural width. The
                // height is fixed exactly to the azf dimension.
                view.measure(
                    0,
                    View.MeasureSpec.makeMeasureSpec(animatedHorizontalPadding, View.MeasureSpec.EXACTLY)
                )

                ViewHelper.tagView(holder)
                // The holder is sized to the animated view's measured size so that the click
                // target matches it.
                holder.layoutParams = holder.layoutParams.apply {
                    width = view.measuredWidth
                    height = view.measuredHeight
                }

                // Clicks go through a listener built around GuideMeasureListener, which carries
                // the user id and both borders.
                ViewUtils2.setOnClickListenerSafe(holder, ACListenerS136S0100000_17(listener, 103))
                // Leaves the holder visible but with alpha 0.
                applyVisibility(4)
            }
        }
    }

    /**
     * Only the values 0, 4 and 8 change anything; any other value is ignored. Values 0 and 8 both
     * set alpha to 0.3, and they differ only in the visibility call. Value 4 keeps the holder
     * visible at alpha 0.
     */
    fun applyVisibility(visibility: Int) {
        when (visibility) {
            0 -> {
                ViewUtils.setVisible(anchorView)
                anchorView?.let { view ->
                    ViewHelper.tagView(view)
                    view.alpha = 0.3f
                }
            }
            4 -> {
                ViewUtils.setVisible(anchorView)
                anchorView?.let { view ->
                    ViewHelper.tagView(view)
                    view.alpha = 0.0f
                }
            }
            8 -> {
                ViewUtils.setInvisible(anchorView)
                anchorView?.let { view ->
                    ViewHelper.tagView(view)
                    view.alpha = 0.3f
                }
            }
        }
    }

    /**
     * Recolours the bubble only when its background is a GradientDrawable. A missing bubble or any
     * other drawable type is left unchanged.
     */
    fun applyColor(color: Int) {
        bubbleView?.let { view ->
            val background = view.background
            if (background is GradientDrawable) {
                val drawable = background as GradientDrawable
                drawable?.apply {
                    setColor(color)
                    // The same drawable is assigned back to the bubble after it is recoloured.
                    view.background = drawable
                }
            }
        }
    }
}
