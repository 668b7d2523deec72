/*
 * Runs the fan-club guide animations for one banner: an enter sequence, an exit sequence, icon
 * loading, and a guidance bubble that swaps the level views for configured text and an optional
 * icon. Each method works through viewHolder, building ObjectAnimators on its child views and
 * combining them in AnimatorSets. Completion work is attached as listeners built from the holder
 * or from this instance. loadIcon and showGuidance do nothing when container2 is null. Every
 * method except loadIcon returns early when viewHolder is null, and all four set isAnimating
 * before those checks.
 */
package app.ui

import anim.AnimEndAdapter
import anim.AnimEndListener
import anim.AnimSetListener
import anim.AnimValueListener
import android.animation.Animator
import android.animation.AnimatorSet
import android.animation.ObjectAnimator
import android.view.View
import android.widget.ImageView
import com.bytedance.android.livesdk.livesetting.level.GuidanceConfig
import com.ss.android.ugc.tiktok.lite.R

import kotlin.jvm.internal.AwS411S0200000_17
import kotlin.jvm.internal.AwS544S0100000_17
import kotlin.jvm.internal.AwS94S0210000_17

class FansClubAnimHolder : FansClubGuide() {
    /**
     * Each of the four public methods sets this true on entry, even when a later null check makes
     * it return without animating.
     */
    var isAnimating = false
    var container2: BannerHost? = null
    var viewHolder: AnimEventHandler? = null
    var bubble: GiftIconView? = null
    var arrowImage: ImageView? = null
    var iconImage: ImageView? = null
    var claimAnimView: ClaimAnimView? = null

    /**
     * Fades the root and level views in and pulses and fades the badge. It also fades hashQueue
     * and tipView out and resizes the content width, all in one parallel set whose end runs the
     * runnable built first.
     */
    fun playEnterAnimation(channelData: FansClubChannelData?) {
        this.isAnimating = true
        val holder = this.viewHolder ?: return
        val runnable = AwS544S0100000_17(this, 213)
        // A null channelData leaves the level text unchanged; otherwise the level number is
        // written as plain text before the views animate.
        if (channelData != null) {
            val fansLevel = channelData.fansLevel
            val tvFansLevel = holder.levelText
            if (tvFansLevel != null) {
                tvFansLevel.setText(fansLevel.toString())
            }
        }
        // Fades rlRoot from fully transparent to opaque over 400 ms, matching the other badge and
        // level animators.
        val avatarScaleXAnimator = ObjectAnimator.ofFloat(holder.rlRoot, View.ALPHA, 0.0f, 1.0f).apply {
            setDuration(400L)
            setInterpolator(WeakGuideAnimator.getInterpolatorByType(0))
            addListener(AnimEndListener(holder, 40))
        }
        // The badge grows to 1.2x on both axes while fading from 1 to 0, so it appears to swell
        // and vanish within the same 400 ms.
        val rootAlphaAnimator = ObjectAnimator.ofFloat(holder.badgeView, View.SCALE_X, 1.0f, 1.2f).apply {
            setInterpolator(WeakGuideAnimator.getInterpolatorByType(2))
            setDuration(400L)
            addListener(AnimEndListener(holder, 42))
        }
        val scaleYAnimator = ObjectAnimator.ofFloat(holder.badgeView, View.SCALE_Y, 1.0f, 1.2f).apply {
            setInterpolator(WeakGuideAnimator.getInterpolatorByType(2))
            setDuration(400L)
            addListener(AnimEndListener(holder, 43))
        }
        val backgroundAlphaAnimator = ObjectAnimator.ofFloat(holder.badgeView, View.ALPHA, 1.0f, 0.0f).apply {
            setDuration(400L)
            setInterpolator(WeakGuideAnimator.getInterpolatorByType(1))
            addListener(AnimEndListener(holder, 47))
        }
        // The level view fades in and scales from 0.83 to 1.0, rising to full size as the badge
        // disappears.
        val horizontalMarginAnimator = ObjectAnimator.ofFloat(holder.levelView, View.ALPHA, 0.0f, 1.0f).apply {
            setDuration(400L)
            setInterpolator(WeakGuideAnimator.getInterpolatorByType(1))
            addListener(AnimEndListener(holder, 50))
        }
        val verticalMarginAnimator = ObjectAnimator.ofFloat(holder.levelView, View.SCALE_X, 0.83f, 1.0f).apply {
            setInterpolator(WeakGuideAnimator.getInterpolatorByType(2))
            setDuration(400L)
            addListener(AnimEndListener(holder, 54))
        }
        val heightAnimator = ObjectAnimator.ofFloat(holder.levelView, View.SCALE_Y, 0.83f, 1.0f).apply {
            setInterpolator(WeakGuideAnimator.getInterpolatorByType(2))
            setDuration(400L)
            addListener(AnimEndListener(holder, 1))
        }

        // These two fade-outs last 200 ms, half of the others, so hashQueue and tipView are gone
        // midway through the set.
        val bubbleContentAlphaAnimator = ObjectAnimator.ofFloat(holder.hashQueue, View.ALPHA, 1.0f, 0.0f).apply {
            setDuration(200L)
            setInterpolator(WeakGuideAnimator.getInterpolatorByType(0))
            addListener(AnimEndListener(holder, 4))
        }
        val arrowContentAlphaAnimator = ObjectAnimator.ofFloat(holder.tipView, View.ALPHA, 1.0f, 0.0f).apply {
            setDuration(200L)
            setInterpolator(WeakGuideAnimator.getInterpolatorByType(0))
            addListener(AnimEndListener(holder, 6))
        }
        // When the handler or its content view is null the width starts from 0; a non-null handler
        // that is not a BannerHostView makes the cast throw.
        val containerWidth = (holder.animEventHandler as BannerHostView?)
            ?.contentView?.width ?: 0
        // The target width comes from a fixed dimension resource, so the container ends at the
        // same size whatever its start width.
        val targetWidth = ResourceUtils4.getDimensionPx(R.dimen.amw)
        val widthAnimator = holder.createWidthAnimator(containerWidth, targetWidth)
        val animatorSet = AnimatorSet().apply {
            playTogether(
                avatarScaleXAnimator,
                rootAlphaAnimator,
                scaleYAnimator,
                backgroundAlphaAnimator,
                horizontalMarginAnimator,
                verticalMarginAnimator,
                heightAnimator,
                bubbleContentAlphaAnimator,
                arrowContentAlphaAnimator,
                widthAnimator
            )
            // The listener hangs on the whole set, so the runnable fires only once the longest
            // child, 400 ms here, has ended.
            addListener(AnimEndListener(runnable, 9))
        }
        animatorSet.start()
    }

    /**
     * Fades and shifts tvName out, fades levelView in, and adds the holder's own fade-in
     * animators, which receive the completion runnable.
     */
    fun playExitAnimation() {
        this.isAnimating = true
        val holder = this.viewHolder ?: return
        val runnable = AwS544S0100000_17(this, 214)
        // The 100 ms start delay means the name stays visible briefly before its 200 ms fade,
        // ending at 300 ms along with the move animators.
        val textFadeOutAnimator = WeakGuideAnimator.createInterpolatedAnimator(holder.tvName, View.ALPHA, 1.0f, 0.0f).apply {
            setDuration(200L)
            setStartDelay(100L)
            addListener(AnimEndAdapter(holder, 11))
        }
        // Both animators of the returned pair are added to the play list below.
        val textPulseAnimators = WeakGuideAnimator.createFadePair(1.0f, 0.2f, 300L, 0L, holder.tvName)
        // Moves tvName down from 1 to 20 px over 300 ms with no listener attached.
        val textTranslateXAnimator = WeakGuideAnimator.createInterpolatedAnimator(holder.tvName, View.TRANSLATION_Y, 1.0f, 20.0f).apply {
            setDuration(300L)
        }
        // In RTL layouts the horizontal shift is negated, e.g. 24 becomes -24, so the text always
        // moves toward the end side.
        val translateXValue = if (ResourceUtils4.isRtl()) -1.0f * 24.0f else 24.0f
        val translateXAnimator = WeakGuideAnimator.createInterpolatedAnimator(holder.tvName, View.TRANSLATION_X, 1.0f, translateXValue).apply {
            setDuration(300L)
            addListener(AnimEndAdapter(holder, 12))
        }
        val bubbleContentFadeInAnimator = WeakGuideAnimator
            .createInterpolatedAnimator(holder.levelView, View.ALPHA, 0.0f, 1.0f)
            .apply {
                setDuration(200L)
            }
        // The set comes from the holder; when the provider returns null, none of the animators
        // built above is played.
        val animatorSet = holder.animatorSetProvider.invoke()
        if (animatorSet != null) {
            val clickAnimators = AnimatorPlayList(7).apply {
                add(textFadeOutAnimator)
                add(textPulseAnimators.first)
                add(textPulseAnimators.second)
                add(textTranslateXAnimator)
                add(translateXAnimator)
                add(bubbleContentFadeInAnimator)
                addAll(holder.buildFadeInAnimators(100L, runnable))
            }
            // The list is copied into a typed array so it can be spread into playTogether, so
            // every entry starts at the same moment.
            animatorSet.playTogether(*clickAnimators.toArray(arrayOfNulls<Animator>(clickAnimators.size())))
            animatorSet.start()
        }
    }

    /**
     * Reads the icon's gecko channel from the config and hands it, with the icon URL, to the
     * holder's entrance sequence.
     */
    fun loadIcon(guidanceConfig: GuidanceConfig?) {
        if (this.container2 == null) return
        this.isAnimating = true
        this.animMode = "common"

        // Each config level may be null, so the channel stays null unless display, content and
        // icon configuration all exist.
        var geckoChannelName: String? = null
        val displayConfiguration = guidanceConfig?.displayConfiguration
        if (displayConfiguration != null) {
            val contentConfiguration = displayConfiguration.contentConfiguration
            if (contentConfiguration != null) {
                val iconConfig = contentConfiguration.icon
                if (iconConfig != null) {
                    geckoChannelName = iconConfig.geckoChannel
                }
            }
        }
        // A missing channel becomes an empty string, so runEntranceSequence never receives null
        // here.
        val geckoChannel = geckoChannelName.orEmpty()
        val url = FansClubUtils.getGuidanceIconUrl(guidanceConfig)
        val holder = this.viewHolder
        if (holder != null) {
            val listener = AwS411S0200000_17(this, guidanceConfig, 43)
            holder.runEntranceSequence(geckoChannel, true, url, listener)
        }
    }

    /**
     * Replaces the level views with configured guidance text and an optional icon, sliding the
     * bubble while fading the old views out. The old views then fade back in after the slide's
     * delay.
     */
    fun showGuidance(guidanceConfig: GuidanceConfig?) {
        if (this.container2 == null) return
        this.isAnimating = true
        this.animMode = "common"
        val holder = this.viewHolder ?: return
        val runnable = AwS411S0200000_17(this, guidanceConfig, 44)
        // The handler must be a BannerHostView, since it is cast without a check below; a null
        // handler ends the method.
        val rooter = holder.animEventHandler ?: return

        // 1. Initial State Setup
        val bubbleIconView = holder.iconView
        val bubbleContentText = holder.extraTextView2
        // Both the icon and text views are required; without either nothing is changed or
        // animated.
        if (bubbleIconView == null || bubbleContentText == null) return

        val animView = rooter as BannerHostView
        animView.clearLayout()
        // Width -2 is WRAP_CONTENT, letting the content view size itself to the new text before
        // the slide measures it.
        animView.contentView?.layoutParams?.let { it.width = -2 }

        val paddingStart = ResourceUtils4.getDimensionPx(R.dimen.an_)
        // The configured duration is in seconds; a null config or duration gives 3 * 1000 = 3000
        // ms, and 5 gives 5000 ms.
        val duration = (guidanceConfig?.displayConfiguration?.duration ?: 3) * 1000L
        val startDelay = 0L
        val translationXStart = 0L
        val spacing = ResourceUtils4.getDimensionPx(R.dimen.awj)

        // Set true only when gradient colours are applied, then passed to the final set's
        // listener.
        val isGroupConfig = BooleanHolder()
        val isTemplateTwo = guidanceConfig?.displayConfiguration?.templateType == 2
        val textConfig = guidanceConfig?.displayConfiguration?.contentConfiguration?.text
        bubbleContentText.setText(FansClubUtils.resolveText(FansClubUtils.fromTextConfig(textConfig)))
        // The text is read back after resolution so the gradient is applied to exactly what the
        // view shows.
        val contentText = bubbleContentText.text?.toString() ?: ""

        val configuration = guidanceConfig?.displayConfiguration
        val contentConfig = configuration?.contentConfiguration
        val colors = contentConfig?.textColorArray
        if (colors != null && colors.isNotEmpty()) {
            FansClubUtils.setGradientText(bubbleContentText, colors, contentText)
            isGroupConfig.element = true
        }

        // Template 2 halves only the start padding, e.g. 24 px becomes 12 px, because the icon
        // sits on that side; the end padding stays at 24.
        val updatedPaddingStart = if (isTemplateTwo) paddingStart / 2 else paddingStart
        bubbleContentText.setPadding(
            updatedPaddingStart,
            bubbleContentText.paddingTop,
            paddingStart,
            bubbleContentText.paddingBottom
        )

        var groupOffset = 0
        // Template 2 shows the icon (visibility 0); every other template hides it with 8, GONE,
        // and leaves the offset at 0.
        if (isTemplateTwo) {
            ViewUtils2.setVisibilityOf(0, bubbleIconView)
            val iconConfig = guidanceConfig?.displayConfiguration?.contentConfiguration?.icon
            val height = iconConfig?.height ?: run { 0 }
            val dpHeight = ResourceUtils4.dp2px(height).toInt()
            val width = iconConfig?.width ?: run { 0 }
            val dpWidth = ResourceUtils4.dp2px(width).toInt()
            // A missing width falls back to the height, so an icon with height 20 dp and no width
            // is sized 20 x 20 dp.
            var widthValue = if (dpWidth > 0) dpWidth else dpHeight

            val params = bubbleIconView.layoutParams
            // Layout params are changed only when both sizes are positive; otherwise the view
            // keeps its current size.
            if (params != null && dpHeight > 0 && widthValue > 0) {
                params.width = widthValue
                params.height = dpHeight
                ViewUtils2.applyLayoutParams(bubbleIconView, params)
            }
            // Fall back to the default icon width when the config gives none
            if (widthValue <= 0) {
                widthValue = ResourceUtils4.getDimensionPx(R.dimen.ana)
            }

            // The slide offset is icon width plus spacing, e.g. 40 px + 8 px = 48 px; with no
            // configured size the default icon dimension is used.
            val dynamicImageOffset = widthValue + spacing
            val iconUrl = FansClubUtils.getGuidanceIconUrl(guidanceConfig)
            ImageLoader10.loadImage(bubbleIconView, iconConfig?.geckoChannel, iconUrl)
            groupOffset = dynamicImageOffset
        } else {
            ViewUtils2.setVisibilityOf(8, bubbleIconView)
        }

        // The current visibilities are captured before the fade-outs, with 8 standing in for a
        // null view. They are handed to the fade-in listeners.
        val guidanceText = holder.levelView?.visibility ?: 8
        val dropdownIconView = holder.levelText?.visibility ?: 8
        val seekBarView = holder.dividerView?.visibility ?: 8
        val arrowImageView2 = holder.coinIconView?.visibility ?: 8

        // 2. Play Out Animation
        val outSet = AnimatorSet()
        val linearLayout = holder.bubbleIconContainer
        val progressBar = ViewStateUtils.isVisible(holder.progressView)

        // Returns a pair: the slide animators, added to the out set, and a delay used to start the
        // in set after the slide.
        val slideAnimators = WeakGuideAnimator.createSlideWithLayoutAnimation(
            container = holder,
            animEvents = holder.animEventHandler,
            contentView2 = bubbleContentText,
            defaultContainer = linearLayout,
            duration = duration,
            startDelay = startDelay,
            translationXStart = translationXStart,
            imageOffset = groupOffset,
            isTemplateTwo = AwS94S0210000_17(holder, bubbleIconView, isTemplateTwo, 1),
            runnable = AwS544S0100000_17(holder, 24),
            isVisible = progressBar
        )

        // The four level views fade from 1 to 0 over 200 ms, in parallel with the slide.
        val fadeOutAnimator = WeakGuideAnimator.createInterpolatedAnimator(holder.levelView, View.ALPHA, 1.0f, 0.0f).apply {
            setDuration(200L)
            addListener(AnimEndListener(holder, 16))
        }
        val numberDisplayFadeOutAnimator = WeakGuideAnimator.createInterpolatedAnimator(holder.levelText, View.ALPHA, 1.0f, 0.0f).apply {
            setDuration(200L)
            addListener(AnimEndListener(holder, 17))
        }
        val seekBarFadeOutAnimator = WeakGuideAnimator.createInterpolatedAnimator(holder.dividerView, View.ALPHA, 1.0f, 0.0f).apply {
            setDuration(200L)
            addListener(AnimEndListener(holder, 20))
        }
        val arrowFadeOutAnimator = WeakGuideAnimator.createInterpolatedAnimator(holder.coinIconView, View.ALPHA, 1.0f, 0.0f).apply {
            setDuration(200L)
            addListener(AnimEndListener(holder, 23))
        }

        val outAnimators = AnimatorPlayList(5).apply {
            addAll(slideAnimators.first)
            add(fadeOutAnimator)
            add(numberDisplayFadeOutAnimator)
            add(seekBarFadeOutAnimator)
            add(arrowFadeOutAnimator)
        }
        outSet.playTogether(*outAnimators.toArray(arrayOfNulls<Animator>(outAnimators.size())))

        // 3. Play In Animation
        val inSet = AnimatorSet().apply {
            // The same four views fade back from 0 to 1, each listener receiving the visibility
            // captured earlier for that view.
            val levelFadeInAnimator = WeakGuideAnimator.createInterpolatedAnimator(holder.levelView, View.ALPHA, 0.0f, 1.0f).apply {
                setDuration(200L)
                addListener(AnimValueListener(holder, guidanceText, 4))
            }
            val compactCardFadeInAnimator = WeakGuideAnimator.createInterpolatedAnimator(holder.levelText, View.ALPHA, 0.0f, 1.0f).apply {
                setDuration(200L)
                addListener(AnimValueListener(holder, dropdownIconView, 5))
            }
            val countFadeInAnimator = ObjectAnimator.ofFloat(holder.dividerView, View.ALPHA, 0.0f, 1.0f).apply {
                setInterpolator(WeakGuideAnimator.getInterpolatorByType(5))
                setDuration(200L)
                addListener(AnimValueListener(holder, seekBarView, 6))
            }
            val dividerFadeInAnimator = ObjectAnimator.ofFloat(holder.coinIconView, View.ALPHA, 0.0f, 1.0f).apply {
                setInterpolator(WeakGuideAnimator.getInterpolatorByType(5))
                setDuration(200L)
                addListener(AnimValueListener(holder, arrowImageView2, 8))
            }
            // Delaying this set by the slide's reported delay keeps the fade-ins from overlapping
            // the slide, even though both sets start together below.
            setStartDelay(slideAnimators.second)
            playTogether(levelFadeInAnimator, compactCardFadeInAnimator, countFadeInAnimator, dividerFadeInAnimator)
        }

        // The outer set starts both phases at once; its listener, holding the gradient flag and
        // the completion runnable, fires only after the delayed in set ends.
        AnimatorSet().apply {
            addListener(AnimSetListener(isGroupConfig, holder, runnable, 0))
            playTogether(outSet, inSet)
            start()
        }
    }
}
