/*
 * Plays the fans club entrance animations on a GiftBannerView holder: a milestone banner swap,
 * restoring the hidden count, a level change in which the old number slides out and the new one
 * slides in, a level refresh, a points ripple and a points claim. Each play method sets
 * isAnimating, returns early when viewHolder is null, builds ObjectAnimators and AnimatorSets, and
 * attaches listeners and callbacks that receive this holder or this object. Those callbacks are
 * where work is handed back when an animation ends. The milestone path also writes the shown
 * milestone into FansClubSp under the current channel id before it animates.
 */
package app.ui

import android.animation.AnimatorSet
import android.animation.ObjectAnimator
import android.text.TextUtils
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout
import com.bytedance.android.livesdk.livesetting.level.GuidanceConfig
import com.bytedance.android.livesdk.livesetting.level.LiveFansClubClaimPointsOptSetting
import com.bytedance.android.livesdk.livesetting.level.TextConfig
import com.bytedance.android.livesdk.model.message.FansEventData
import com.bytedance.ies.sdk.datachannel.DataChannel
import com.ss.android.ugc.tiktok.lite.R
import kotlin.jvm.internal.AwS130S0110000_17
import kotlin.jvm.internal.AwS263S0300000_17
import kotlin.jvm.internal.AwS411S0200000_17
import kotlin.jvm.internal.AwS544S0100000_17
import listeners.CaseAnimatorListener
import listeners.CaseListenerAdapter
import listeners.FlagCaseListenerAdapter
import listeners.IntCaseAnimatorListener
import listeners.LongCaseAnimatorListener
import listeners.PairCaseListenerAdapter
import listeners.TripleCaseAnimatorListener

/**
 * Plays the fans club entrance animations: new milestone, level change,
 * points claim and points growth.
 */
class FansClubAnimHolder : FansClubGuide() {

    /**
     * Set to true at the start of every play method once it gets past its first guard; no method
     * shown here sets it back to false.
     */
    var isAnimating = false

    /**
     * Gates playCountRestoreAnim: while it is false, that method only resets animatorProvider and
     * plays nothing.
     */
    var badgeMuted = false

    val container: AnimEventHandler?

    val dataChannel: DataChannel?

    val creatorEntranceDisabled: Boolean

    var lastEventTime = 0L

    val animatorProvider: AnimatorProvider

    val entranceContext: EntranceContext?

    val badgeTextView: StrokeTextView?

    val titleTextView: ScalableTextView?

    val subtitleTextView: ScalableTextView?

    val iconView: ImageView?

    val buttonContainer: LinearLayout?

    var viewHolder: GiftBannerView? = null

    /**
     * Returns at once when container is null, so neither isAnimating nor animMode changes in that
     * case.
     */
    fun playMilestoneAnim(config: GuidanceConfig?, data: FansEventData.EntranceGuidanceData?) {
        if (container == null) return
        isAnimating = true
        animMode = "new_milestone"
        val chId = dataChannel?.chId()?.toString() ?: ""
        val guideConfig = data?.entranceGuidanceContainer
        try {
            // Record the shown milestone animation for this room
            FansClubSp.milestoneAnimFlag.run {
                // The stored value is copied into a new LinkedHashMap, so entries for other
                // channels are kept and a missing value starts an empty map. The copy is then
                // assigned back to value.
                val mutableMap = (value as Map<String, Any?>?)?.let { LinkedHashMap(it) } ?: LinkedHashMap()
                mutableMap[chId] = CelebrationSchemaBuilder.buildSchema(config, guideConfig)
                value = mutableMap
            }
        } catch (e: Exception) {
            // A failure while storing is reported and swallowed, so the animation below still
            // plays.
            ErrorReporter.report("[recordMilestoneAnimShowed]milestone keva set crash", e)
        }
        // The milestone flag is already stored at this point, even when no holder exists to
        // animate.
        val holder = viewHolder ?: return
        val playCompleteCallback = AwS544S0100000_17(this, 216)
        val eventHandler = holder.eventHandler ?: return
        (eventHandler as BannerHostView).refresh()
        (holder.eventHandler as BannerHostView).contentView?.layoutParams?.width =
            ViewGroup.LayoutParams.WRAP_CONTENT

        val textConfig: TextConfig? = config?.displayConfiguration?.contentConfiguration?.text
        val milestoneMessage = FansClubUtils.fromTextConfig(textConfig)
        holder.messageView?.setText(FansClubUtils.resolveText(milestoneMessage))
        // Visibilities are read before any fade runs. The show animators' listeners get these
        // values so each view can return to its earlier state. A missing view counts as GONE.
        val titleVis = holder.titleView?.visibility ?: View.GONE
        val countVis = holder.countView?.visibility ?: View.GONE
        val dividerVis = holder.dividerView?.visibility ?: View.GONE
        val coinVis = holder.coinIconView?.visibility ?: View.GONE

        val hideAnimSet = AnimatorSet()
        // The slide tuple's first element is an array of animators spread into the hide set. Its
        // second element is the delay that holds back the show set.
        val slideOutTuple = WeakGuideAnimator.createSlideInAnimation(holder, holder.eventHandler, holder.messageView, 1500L, 0L, 0L, null, null, holder.countLayout.isViewVisible())

        val slideOutAnimators = slideOutTuple.first
        val showMilestoneDelay = (slideOutTuple.second as Number).toLong()
        (slideOutTuple.third as Number).toLong()

        val hideTitleAnimator = WeakGuideAnimator.createInterpolatedAnimator(holder.titleView, View.ALPHA, 1.0f, 0.0f)
        hideTitleAnimator.setDuration(200L)
        hideTitleAnimator.addListener(CaseAnimatorListener(holder, 48))

        val hideCountAnimator = WeakGuideAnimator.createInterpolatedAnimator(holder.countView, View.ALPHA, 1.0f, 0.0f)
        hideCountAnimator.setDuration(200L)
        hideCountAnimator.addListener(CaseAnimatorListener(holder, 51))

        val hideDividerAnimator = WeakGuideAnimator.createInterpolatedAnimator(holder.dividerView, View.ALPHA, 1.0f, 0.0f)
        hideDividerAnimator.setDuration(200L)
        hideDividerAnimator.addListener(CaseAnimatorListener(holder, 55))

        val hideCoinAnimator = WeakGuideAnimator.createInterpolatedAnimator(holder.coinIconView, View.ALPHA, 1.0f, 0.0f)
        hideCoinAnimator.setDuration(200L)
        hideCoinAnimator.addListener(CaseAnimatorListener(holder, 2))

        // The slide animators and the four 200 ms fade-outs start at the same moment.
        hideAnimSet.playTogether(
            *slideOutAnimators,
            hideTitleAnimator,
            hideCountAnimator,
            hideDividerAnimator,
            hideCoinAnimator
        )

        val showAnimSet = AnimatorSet()
        val showTitleAnimator = WeakGuideAnimator.createInterpolatedAnimator(holder.titleView, View.ALPHA, 0.0f, 1.0f)
        showTitleAnimator.setDuration(200L)
        showTitleAnimator.addListener(IntCaseAnimatorListener(holder, titleVis, 17))

        val showCountAnimator = WeakGuideAnimator.createInterpolatedAnimator(holder.countView, View.ALPHA, 0.0f, 1.0f)
        showCountAnimator.setDuration(200L)
        showCountAnimator.addListener(IntCaseAnimatorListener(holder, countVis, 13))

        val showDividerAnimator = ObjectAnimator.ofFloat(holder.dividerView, View.ALPHA, 0.0f, 1.0f)
        showDividerAnimator.setInterpolator(WeakGuideAnimator.getInterpolatorByType(5))
        showDividerAnimator.setDuration(200L)
        showDividerAnimator.addListener(IntCaseAnimatorListener(holder, dividerVis, 15))

        val showCoinAnimator = ObjectAnimator.ofFloat(holder.coinIconView, View.ALPHA, 0.0f, 1.0f)
        showCoinAnimator.setInterpolator(WeakGuideAnimator.getInterpolatorByType(5))
        showCoinAnimator.setDuration(200L)
        showCoinAnimator.addListener(IntCaseAnimatorListener(holder, coinVis, 16))

        showAnimSet.apply {
            // With showMilestoneDelay at 1200, the title, count, divider and coin fade back in
            // from 1200 ms to 1400 ms after start.
            startDelay = showMilestoneDelay
            playTogether(showTitleAnimator, showCountAnimator, showDividerAnimator, showCoinAnimator)
        }

        val finalAnimSet = AnimatorSet()
        finalAnimSet.addListener(CaseAnimatorListener(playCompleteCallback, 44))
        // Both sets start together, and the delay alone orders hide before show. The completion
        // listener on this outer set fires only after the delayed show set ends.
        finalAnimSet.playTogether(hideAnimSet, showAnimSet)
        finalAnimSet.start()
    }

    /**
     * Fades the count back in over 300 ms and plays the holder's hide animators in the same set.
     * hideCallback carries flag into them.
     */
    fun playCountRestoreAnim(flag: Boolean) {
        if (!badgeMuted) {
            animatorProvider.reset()
            return
        }
        isAnimating = true
        val holder = viewHolder ?: return
        val hideCallback = AwS130S0110000_17(flag, this, 0)
        val countFadeInAnimator = WeakGuideAnimator.createInterpolatedAnimator(holder.countView, View.ALPHA, 0.0f, 1.0f)
        countFadeInAnimator.setDuration(300L)
        countFadeInAnimator.setStartDelay(0L)
        countFadeInAnimator.addListener(CaseListenerAdapter(holder, 7))
        // Nothing plays if the holder's animatorSetProvider returns null.
        holder.animatorSetProvider.invoke()?.run {
            playTogether(countFadeInAnimator, *holder.createHideAnimators(hideCallback))
            start()
        }
    }

    /**
     * Shows the target fans level and badge. When creatorEntranceDisabled is true it swaps them in
     * at once. Otherwise it animates the previous level number out and the target level number in.
     */
    fun updateFansLevel(
        prevState: app.ui.FansClubState,
        targetState: app.ui.FansClubState,
    ) {
        isAnimating = true
        // With the creator entrance disabled there is no animation: views are set directly and
        // updateCallback runs right away.
        if (creatorEntranceDisabled) {
            val holder = viewHolder ?: return
            val updateCallback = AwS411S0200000_17(this, targetState, 36)
            visibility.setVisibility(View.GONE, holder.coinIconView)
            visibility.setVisibility(View.VISIBLE, holder.badgeContainer)
            visibility.setVisibility(View.VISIBLE, holder.countView)
            visibility.setVisibility(View.GONE, holder.giftIconView)
            holder.countView?.text = targetState.fansLevel.toString()
            holder.countView?.setStrokeColor(-1)
            // A colour string that cannot be parsed falls back to 0.
            holder.countView?.setTextColor(DisplayUtils3.parseColorOr(
                0,
                targetState.fanTextColor
            ))
            ImageLoader2.instance()
                .load(targetState.badgeImage)
                .into(holder.titleView)
            updateCallback.invoke()
        } else {
            val isReady = FansLevelCache.isReady()
            val fansLevel = prevState.fansLevel.toInt()
            // The previous level is passed for both level arguments.
            FansClubEventReporter.reportUserLevelConfigExist(fansLevel, fansLevel, "fans_club_entrance_icon", isReady)
            val holder = viewHolder ?: return
            val slideUpCallback = AwS544S0100000_17(this, 208)
            val updateCallback = AwS411S0200000_17(this, targetState, 37)

            visibility.setVisibility(View.GONE, holder.coinIconView)
            visibility.setVisibility(View.VISIBLE, holder.badgeContainer)
            // The count is made INVISIBLE, not GONE, so it keeps its layout and its measured
            // height can be read below.
            visibility.setVisibility(View.INVISIBLE, holder.countView)
            visibility.setVisibility(View.VISIBLE, holder.countIconView)

            holder.countView?.text = targetState.fansLevel.toString()

            holder.rootView?.context?.let { ctx ->
                holder.countView?.setStrokeColor(ResourceHelper.getThemeColor(R.attr.c76, ctx))
            }
            holder.countView?.setTextColor(DisplayUtils3.parseColorOr(
                0,
                targetState.fanTextColor
            ))
            val newBadgeImage = targetState.badgeImage
            ImageLoader2.instance().load(newBadgeImage).into(holder.titleView)

            // The slide distance is the count view's measured height minus 2, and it is 0 if the
            // view is missing. For a height of 40 px, deltaY is 38: the icon moves from 1 to -38
            // and the count moves from 38 to 1.
            val countViewHeight = holder.countView?.measuredHeight ?: 2
            val deltaY = countViewHeight - 2
            // countIconView shows the previous level on top of the count view, which already holds
            // the target level, so the two numbers trade places.
            holder.countIconView?.text = prevState.fansLevel.toString()

            holder.rootView?.context?.let { ctx ->
                holder.countIconView?.setStrokeColor(
                    ResourceHelper.getThemeColor(R.attr.c76, ctx)
                )
            }
            holder.countIconView?.setTextColor(DisplayUtils3.parseColorOr(
                0,
                targetState.fanTextColor
            ))

            val iconSlideUpAnimator = WeakGuideAnimator.createInterpolatedAnimator(
                holder.countIconView,
                View.TRANSLATION_Y,
                1.0f,
                -deltaY.toFloat()
            ).apply { duration = 500L }

            // Clipping is turned on up the hierarchy so both numbers are cut off at the container
            // edges while they travel.
            ViewClipUtils.setClipChildrenSafely(holder.config, true)
            ViewClipUtils.setClipChildrenSafely(holder.contentLayout, true)
            ViewClipUtils.setClipChildrenSafely(holder.bottomLayout, true)
            ViewClipUtils.setClipChildrenSafely(holder.iconContainer, true)
            // The parent's clipping is restored once the slide finishes
            val previousClipChildren = (holder.rootView?.parent as? ViewGroup)?.clipChildren ?: true
            (holder.rootView?.parent as? ViewGroup)?.setClipChildren(true)
            // The listener receives the parent's previous clipChildren value along with the
            // slide-up callback.
            iconSlideUpAnimator.addListener(FlagCaseListenerAdapter(slideUpCallback, holder, previousClipChildren, 0))

            val countSlideDownAnimator = WeakGuideAnimator.createInterpolatedAnimator(
                holder.countView,
                View.TRANSLATION_Y,
                deltaY.toFloat(),
                1.0f
            ).apply { duration = 500L }
            // The update callback that finishes the level change is tied to the end of the count's
            // slide-down.
            countSlideDownAnimator.addListener(PairCaseListenerAdapter(holder, updateCallback, 0))

            holder.animatorSetProvider.invoke()?.run {
                // Both 500 ms slides run at the same time, so the old level leaves while the new
                // one enters.
                playTogether(iconSlideUpAnimator, countSlideDownAnimator)
                start()
            }
        }
    }

    /**
     * Binds the points view and stores targetState before checking creatorEntranceDisabled, so the
     * new state is kept even when no animation plays.
     */
    fun updateLevel(targetState: app.ui.FansClubState) {
        isAnimating = true
        bindPointsView(targetState, false)
        fansState = targetState
        if (creatorEntranceDisabled) {
            animatorProvider.reset()
            return
        }
        val holder = viewHolder ?: return
        AwS544S0100000_17(this, 217).run {
            // Count and title fade in together over 200 ms. The completion listener sits on the
            // title animator only.
            val alphaAnimator = WeakGuideAnimator.createInterpolatedAnimator(
                holder.countView, View.ALPHA, 0.0f, 1.0f
            ).apply { duration = 200L }
            val slideInAnimator = WeakGuideAnimator.createInterpolatedAnimator(
                holder.titleView, View.ALPHA, 0.0f, 1.0f
            ).apply { duration = 200L }
            slideInAnimator.addListener(CaseListenerAdapter(this, 17))
            holder.animatorSetProvider.invoke()?.run {
                playTogether(alphaAnimator, slideInAnimator)
                start()
            }
        }
    }

    fun playPointsGrowAnim(points: Long) {
        isAnimating = true
        val holder = viewHolder ?: return
        val growCallback = AwS544S0100000_17(this, 218)
        // The formatted points text is set before the ripple, so the bounce shows the new value.
        holder.pointsView?.setText(GiftBannerView.formatPoints(points))

        // The ripple grows from 1.0 to 1.8 over 400 ms. Its fade runs from 100 ms to 400 ms, so
        // the ripple is fully transparent when the scaling ends.
        val rippleScaleXAnimator = ObjectAnimator.ofFloat(holder.pointsRippleView, View.SCALE_X, 1.0f, 1.8f)
        rippleScaleXAnimator.setInterpolator(WeakGuideAnimator.getInterpolatorByType(0))
        rippleScaleXAnimator.setDuration(400L)
        rippleScaleXAnimator.addListener(CaseAnimatorListener(holder, 53))
        val rippleScaleYAnimator = ObjectAnimator.ofFloat(holder.pointsRippleView, View.SCALE_Y, 1.0f, 1.8f)
        rippleScaleYAnimator.setInterpolator(WeakGuideAnimator.getInterpolatorByType(0))
        rippleScaleYAnimator.setDuration(400L)
        val rippleScale = Pair(rippleScaleXAnimator, rippleScaleYAnimator)

        val rippleFadeAnimator = ObjectAnimator.ofFloat(holder.pointsRippleView, View.ALPHA, 0.3f, 0.0f)
        rippleFadeAnimator.setStartDelay(100L)
        rippleFadeAnimator.setDuration(300L)
        rippleFadeAnimator.setInterpolator(WeakGuideAnimator.getInterpolatorByType(4))
        rippleFadeAnimator.addListener(CaseAnimatorListener(holder, 35))

        // The keyframes 1.0, 1.24 and 1.0 make the count layout grow and shrink back within 400
        // ms, peaking at the midpoint of the animation fraction.
        val bounceXAnimator = ObjectAnimator.ofFloat(holder.countLayout, View.SCALE_X, 1.0f, 1.24f, 1.0f)
        bounceXAnimator.setInterpolator(WeakGuideAnimator.getInterpolatorByType(0))
        bounceXAnimator.setDuration(400L)
        val bounceYAnimator = ObjectAnimator.ofFloat(holder.countLayout, View.SCALE_Y, 1.0f, 1.24f, 1.0f)
        bounceYAnimator.setInterpolator(WeakGuideAnimator.getInterpolatorByType(0))
        bounceYAnimator.setDuration(400L)

        val growAnimSet = AnimatorSet()
        growAnimSet.playTogether(rippleScale.first, rippleScale.second, rippleFadeAnimator, bounceXAnimator, bounceYAnimator)
        growAnimSet.addListener(CaseAnimatorListener(growCallback, 37))
        // Two listeners run at the end of the set: the grow callback, and a listener given the
        // holder and the new points value.
        growAnimSet.addListener(LongCaseAnimatorListener(holder, points, 0))
        growAnimSet.start()
    }

    /**
     * Animates a points claim. A WebP overlay plays when the setting for this level and scene
     * names both a channel and a file, and the badge, slide, points fade and width animations play
     * in every case. completionState is given to both the WebP load callback and the slide
     * listener, and each of them also receives claimCallback.
     */
    fun playClaimSuccessAnim(points: Long, level: Long) {
        isAnimating = true
        val holder = viewHolder ?: return
        val claimCallback = AwS544S0100000_17(this, 207)
        val completionState = AnimCompletionState()
        val animResConfig = LiveFansClubClaimPointsOptSetting.INSTANCE.getFansClubAnimResConfig(
            level.toInt(),
            holder.animResScene
        )
        // If the config is missing or either name is empty, no overlay is requested and the title
        // stays visible.
        if (animResConfig != null && !TextUtils.isEmpty(animResConfig.geckoChannel)
            && !TextUtils.isEmpty(animResConfig.webpFileName)
        ) {
            val geckoChannel = animResConfig.geckoChannel
            val webpFileName = animResConfig.webpFileName
            val loadCallback = AwS263S0300000_17(holder, claimCallback, completionState, 1)
            // The previous request reference is cleared before loading. The new request is stored
            // only after WebpAnimLoader.load returns.
            holder.claimAnimRequest = null
            if (DisplayUtils3.isRtl()) {
                // Mirror the claim animation for right-to-left layouts
                holder.claimAnimImageView?.let { ViewTransforms.setScaleX(it, -1.0f) }
            }
            visibility.setVisibility(View.VISIBLE, holder.claimAnimView)
            // The title is hidden with INVISIBLE so its space is kept while the overlay plays over
            // it.
            visibility.setVisibility(View.INVISIBLE, holder.titleView)
            val request = WebpAnimRequest()
            request.autoPlay = true
            request.targetView = holder.claimAnimView
            request.geckoChannel = geckoChannel
            request.webpFileName = webpFileName
            request.useGecko = true
            request.listener = WebpLoadListener(loadCallback, 2)
            request.playOnce = true
            WebpAnimLoader.load(request)
            holder.claimAnimRequest = request
        }

        // The width animates from the R.dimen.amw dimension to the width the holder measures for
        // the claimed points.
        val widthAnimator = holder.createWidthAnimator(DisplayUtils3.getDimension(R.dimen.amw), holder.measureWidth(points))

        val slideAnimator = ObjectAnimator.ofFloat(
            holder.countLayout,
            View.TRANSLATION_X,
            if (DisplayUtils3.isRtl()) 8.0f else -8.0f,
            0.0f
        )
        // Timeline: the badge fades out from 0 to 100 ms, the slide runs from 300 to 700 ms, and
        // the points and unit fade in from 500 to 800 ms.
        slideAnimator.setStartDelay(300L)
        slideAnimator.setDuration(400L)
        slideAnimator.setInterpolator(WeakGuideAnimator.getInterpolatorByType(3))
        slideAnimator.addListener(CaseAnimatorListener(holder, 49))
        slideAnimator.addListener(TripleCaseAnimatorListener(holder, completionState, claimCallback, 2))

        val pointsFadeInAnimator = ObjectAnimator.ofFloat(holder.pointsView, View.ALPHA, 0.0f, 1.0f)
        pointsFadeInAnimator.setStartDelay(500L)
        pointsFadeInAnimator.setDuration(300L)
        pointsFadeInAnimator.setInterpolator(WeakGuideAnimator.getInterpolatorByType(0))

        val unitFadeInAnimator = ObjectAnimator.ofFloat(holder.pointsUnitView, View.ALPHA, 0.0f, 1.0f)
        unitFadeInAnimator.setStartDelay(500L)
        unitFadeInAnimator.setDuration(300L)
        unitFadeInAnimator.setInterpolator(WeakGuideAnimator.getInterpolatorByType(0))

        val badgeFadeOutAnimator = ObjectAnimator.ofFloat(holder.badgeContainer, View.ALPHA, 1.0f, 0.0f)
        badgeFadeOutAnimator.setDuration(100L)
        badgeFadeOutAnimator.setInterpolator(WeakGuideAnimator.getInterpolatorByType(0))
        badgeFadeOutAnimator.addListener(CaseAnimatorListener(holder, 52))

        val claimAnimSet = AnimatorSet()
        // All five animators start together, and their own start delays set the order. No listener
        // is attached to the set itself.
        claimAnimSet.playTogether(slideAnimator, pointsFadeInAnimator, unitFadeInAnimator, badgeFadeOutAnimator, widthAnimator)
        claimAnimSet.start()
    }
}
