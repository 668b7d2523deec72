/*
 * Base for ranking entrance card styles: it resolves the card's child views once, binds a content
 * area that may sit behind a ViewStub, and drives show and hide cycles through a shared
 * RankAnimationManager. New states enter through updateDelayedAnimation. While a card is showing,
 * queued animation types are handed to the manager's pending queue; otherwise the card marks
 * itself showing, fills the right-hand row and calls the subclass's playAnimation.
 * setShowing(false) resets the views, reposts the manager's hide or show runnable, promotes
 * nextInfo to currentInfo and starts the next pending state of the same rank type. The companion
 * holds width, measuring, colour blending and icon helpers.
 */
package app.ui

import Y.ARunnableS119S0100000_34
import Y.ARunnableS57S0300000_17
import android.graphics.Color
import android.text.SpannableStringBuilder
import android.view.View
import android.view.ViewGroup
import android.view.ViewStub
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.cardview.widget.CardView
import com.bytedance.android.live.design.view.icon.LiveIconView
import com.bytedance.android.livesdk.livesetting.rank.LiveCreatorRankingEntranceIntegrationSetting
import com.bytedance.android.livesdk.livesetting.rank.RankEntranceMarqueeInterval
import com.bytedance.android.livesdk.rank.api.RankAnimationType
import com.bytedance.android.livesdk.rank.api.RankTypeV2
import com.ss.android.ugc.tiktok.lite.R
import java.io.IOException
import java.util.LinkedHashMap
import java.util.TreeMap

/**
 * Views held as non-null vals are looked up in the constructor, so the card layout must contain
 * those ids or construction fails on Kotlin's null check; the nullable view fields stay null until
 * bindViews runs.
 */
abstract class RankEntranceHolder(view: CardView, v: RankAnimationManager) {
    val animationManager: RankAnimationManager = v
    var animationState: Job2? = null
    val bottomView: View = view.findViewById(R.id.s20)
    val bottomContainer: LinearLayout = view.findViewById(R.id.mr0)
    val bottomIcon: ImageView = view.findViewById(R.id.lbl)
    val container: View = view.findViewById(R.id.w5o)
    @JvmField
    var contentGroup: ViewGroup? = null
    val displayDurationMs = 4000L
    val dividerView: View = view.findViewById(R.id.s2k)
    var extraGroup: ViewGroup? = null
    @JvmField
    var iconView: ImageView? = null
    /**
     * Set to false both when the card starts showing and when a marquee starts.
     */
    var isAnimating = false
    @JvmField
    var isShowing = false
    val liveIconHolder: AdaptiveTextView = view.findViewById(R.id.zct)
    val marqueeDurationMs = 3000L
    var rankText: TextView? = null
    val rightCard: CardView = view.findViewById(R.id.s1l)
    val rightContainer: LinearLayout = view.findViewById(R.id.s1p)
    var badgeGroup: ViewGroup? = null
    val rightGroup: ViewGroup = view.findViewById(R.id.s1n)
    val rightIcon: ImageView = view.findViewById(R.id.s1m)
    val rightText: TextView = view.findViewById(R.id.s1o)
    val rootCard: CardView = view
    val secondCard: CardView = view.findViewById(R.id.s1z)
    @JvmField
    var subtitleText: TextView? = null
    val topContainer: LinearLayout = view.findViewById(R.id.mte)
    val topIcon: ImageView = view.findViewById(R.id.lbm)
    val topText: TextView = view.findViewById(R.id.zcu)
    @JvmField
    var titleText: TextView? = null
    @JvmField
    var scoreText: TextView? = null
    /**
     * Nullable because a layout may have no stub; bindViews then falls back to looking the same
     * ids up directly in rootCard.
     */
    val inflateStub: ViewStub? = view.findViewById(R.id.owe)

    /**
     * Runs the wrapper's fixed-size runnable synchronously, and only when the card sits directly
     * in a ViewGroupWrapper with enableFixedSize set; in any other parent nothing happens.
     */
    fun requestFixedSizeLayout() {
        if (this.rootCard.parent is ViewGroupWrapper) {
            val parent = this.rootCard.parent
            if (parent is ViewGroupWrapper && parent.enableFixedSize) {
                parent.fixedSizeRunnable.run()
            }
        }
    }

    fun getSubtitleText(): TextView? {
        return this.subtitleText
    }

    fun getIconView(): ImageView? {
        return this.iconView
    }

    fun getScoreText(): TextView? {
        return this.scoreText
    }

    fun getTitleText(): TextView? {
        return this.titleText
    }

    fun getContentGroup(): ViewGroup? {
        return this.contentGroup
    }

    /**
     * Both paths bind the same ids. Inflating removes the stub from its parent, so a second call
     * takes the fallback path and finds the already inflated views inside rootCard instead of
     * inflating again.
     */
    fun bindViews() {
        val stub = this.inflateStub
        // The stub only has a parent as long as it has not been inflated
        if (stub != null && stub.parent != null) {
            val inflated = stub.inflate()
            this.contentGroup = inflated.findViewById(R.id.owa)
            this.iconView = inflated.findViewById(R.id.owc)
            this.badgeGroup = inflated.findViewById(R.id.wxu)
            this.titleText = inflated.findViewById(R.id.owf)
            this.subtitleText = inflated.findViewById(R.id.owg)
            this.scoreText = inflated.findViewById(R.id.owk)
            this.rankText = inflated.findViewById(R.id.owl)
            inflated.findViewById<View>(R.id.lcm)
            this.extraGroup = inflated.findViewById(R.id.hss)
            return
        }
        this.contentGroup = this.rootCard.findViewById(R.id.owa)
        this.iconView = this.rootCard.findViewById(R.id.owc)
        this.badgeGroup = this.rootCard.findViewById(R.id.wxu)
        this.titleText = this.rootCard.findViewById(R.id.owf)
        this.subtitleText = this.rootCard.findViewById(R.id.owg)
        this.scoreText = this.rootCard.findViewById(R.id.owk)
        this.rankText = this.rootCard.findViewById(R.id.owl)
        this.rootCard.findViewById<View>(R.id.lcm)
        this.extraGroup = this.rootCard.findViewById(R.id.hss)
    }

    /**
     * Puts the card back in its resting layout: top row visible and opaque, bottom row and right
     * card GONE (8), alphas restored to 1. Subclasses may override this to reset more views.
     */
    open fun resetAnimationViews() {
        ViewUtils2.setVisibility(0, this.topContainer)
        ViewUtils2.setAlpha(this.topContainer, 1f)
        ViewUtils2.setVisibility(8, this.bottomContainer)
        ViewUtils2.setAlpha(this.bottomContainer, 1f)
        ViewUtils2.setViewVisibility(this.rightCard, 8)
        ViewUtils2.setLayerAlpha(this.rightCard, 1f)
        ViewUtils2.setAlpha(this.rightContainer, 1f)
    }

    /**
     * With true, registers this style as the manager's current style and returns. With false,
     * tears down the animation and, where possible, starts the next one.
     */
    fun setShowing(z: Boolean) {
        this.isShowing = z
        if (z) {
            this.animationManager.currentStyle = this
            this.isAnimating = false
            return
        }
        // The four listed subclasses skip this step. Other styles copy the manager's nextInfo text
        // and icon into the top row, so the card rests on the newest state rather than on the one
        // that was animated.
        if (this !is RankCountdownCard &&
            this !is TranslucentColorStyle &&
            this !is RankChangeCardView &&
            this !is RankEntranceBaseAnimator
        ) {
            val animationManager = this.animationManager
            if (animationManager.animationEnabled) {
                val next = animationManager.nextInfo
                if (next != null) {
                    this.topText.text = next.text
                    applyRankIcon(this, this.topIcon, next)
                }
                // -2 is WRAP_CONTENT. This undoes any fixed width set earlier, for example through
                // setWidthCapped.
                setViewWidth(this.rootCard, -2)
                setViewWidth(this.secondCard, -2)
                setViewWidth(this.rightCard, -2)
                setViewWidth(this.rightGroup, -2)
            }
        }
        // The views are reset before the manager forgets this style and before the owner's
        // isRankAnimating flag is cleared.
        resetAnimationViews()
        this.animationManager.currentStyle = null
        this.animationManager.styleProvider.onReset()
        if (this !is InstantColorStyle) {
            TrackerRegistry2.getTracker("rank_anim")?.stop()
        }
        this.animationManager.owner.getDataHolder().isRankAnimating = false
        // When the style provider is ready, a pending hide is cancelled and reposted. The delay is
        // delayMillis when positive; otherwise it is the setting's loopIntervalMs, so a
        // delayMillis of 0 falls back to the configured loop interval.
        if (this.animationManager.styleProvider.isReady()) {
            val animationManager = this.animationManager
            val hideRunnable = animationManager.hideRunnable
            if (hideRunnable != null) {
                animationManager.handler.removeCallbacks(hideRunnable)
            }
            if (animationManager.nextInfo != null) {
                if (animationManager.hideRunnable == null) {
                    // The runnable is created only once and then reused, so the removeCallbacks
                    // above cancels exactly the instance that was posted before.
                    animationManager.hideRunnable = ARunnableS119S0100000_34(animationManager, 114)
                }
                val delayedCompatPost = animationManager.hideRunnable
                if (delayedCompatPost != null) {
                    val handler = animationManager.handler
                    var delay = animationManager.delayMillis
                    if (delay <= 0) {
                        delay = LiveCreatorRankingEntranceIntegrationSetting.getValue().loopIntervalMs
                    }
                    ViewUtils2.postDelayedCompat(delay, handler, delayedCompatPost)
                }
            }
        } else {
            // When the provider is not ready, a show is posted after the marquee interval, but
            // only if the manager has a pending marquee and animation is enabled. The showRunnable
            // is built with the nextInfo current at its first creation; later calls repost that
            // same instance.
            val animationManager = this.animationManager
            if (animationManager.hasPending && animationManager.animationEnabled) {
                val showRunnable = animationManager.showRunnable
                if (showRunnable != null) {
                    animationManager.handler.removeCallbacks(showRunnable)
                }
                val next = animationManager.nextInfo
                if (next != null) {
                    if (animationManager.showRunnable == null) {
                        animationManager.showRunnable = ARunnableS119S0100000_34(animationManager, next, 115)
                    }
                    val delayedCompatPost = animationManager.showRunnable
                    if (delayedCompatPost != null) {
                        ViewUtils2.postDelayedCompat(RankEntranceMarqueeInterval.getValue(), animationManager.handler, delayedCompatPost)
                    }
                }
            }
        }

        // Whichever branch ran, animation is re-enabled, delayedInfo is dropped and nextInfo
        // becomes currentInfo, which the rest of this method uses as the "previous" state.
        val animationManager = this.animationManager
        animationManager.animationEnabled = true
        animationManager.delayedInfo = null
        animationManager.currentInfo = animationManager.nextInfo
        Logger20.logDebug("Ranking Entrance Unification", "tryToDisplayDelayedAnimation")
        val currentInfo = animationManager.currentInfo
        if (currentInfo != null) {
            val rankType = currentInfo.rankDetail.rankType.type
            // A missing animationInfo is logged as the LIZLLL type.
            val animationType = currentInfo.animationInfo?.type ?: RankAnimationType.LIZLLL.type
            Logger20.logDebug(
                "Ranking Entrance Unification",
                StringBuilderUtils.build(
                    StringBuilderUtils.newStringBuilder()
                        .append("current - ")
                        .append(rankType)
                        .append(" - ")
                        .append(animationType)
                        .append(" - ")
                        .append(currentInfo.text)
                )
            )
            val sb = StringBuilderUtils.newStringBuilder().append("pendingAnimationTextInfoMap before - ")
            // Pending states are grouped by rank type id. Each group is a TreeMap, so
            // pollFirstEntry removes the entry with the smallest key. For example, with keys 3 and
            // 7 the state at 3 is started and only 7 remains.
            val pendingMap = animationManager.pendingByType as LinkedHashMap<Int, TreeMap<Int, RankEntranceState>>
            val typedPendingMap = pendingMap[rankType]
            Logger20.logDebug(
                "Ranking Entrance Unification",
                StringBuilderUtils.build(sb.append(typedPendingMap?.size))
            )
            val pendingMap2 = animationManager.pendingByType as LinkedHashMap<Int, TreeMap<Int, RankEntranceState>>
            val typedPendingMap2 = pendingMap2[rankType]
            if (typedPendingMap2 != null) {
                val firstEntry = typedPendingMap2.pollFirstEntry()
                if (firstEntry != null) {
                    val state = firstEntry.value
                    if (state != null) {
                        val copiedState = state.copy()
                        if (copiedState != null) {
                            val sb2 = StringBuilderUtils.newStringBuilder()
                            sb2.append("target - ").append(copiedState.rankDetail.rankType.type)
                            sb2.append(" - ").append(copiedState.animationInfo?.type)
                            sb2.append(" - ").append(copiedState.text)
                            Logger20.logDebug("Ranking Entrance Unification", StringBuilderUtils.build(sb2))
                            val sb3 = StringBuilderUtils.newStringBuilder().append("pendingAnimationTextInfoMap after - ")
                            val pendingMap3 = animationManager.pendingByType as LinkedHashMap<Int, TreeMap<Int, RankEntranceState>>
                            val typedPendingMap3 = pendingMap3[rankType]
                            sb3.append(typedPendingMap3?.size)
                            Logger20.logDebug("Ranking Entrance Unification", StringBuilderUtils.build(sb3))
                            // The polled state is animated against currentInfo. If the group is
                            // empty or missing, or currentInfo is null, no follow-up animation
                            // starts.
                            animationManager.owner.startAnimation(currentInfo, copiedState)
                            return
                        }
                    }
                }
            }
        }
    }

    /**
     * Implemented by each style to run its animation from the previous state to the current one;
     * any Throwable it raises is caught in updateDelayedAnimation, which then calls
     * setShowing(false).
     */
    @Throws(IOException::class)
    abstract fun playAnimation(current: RankEntranceState, next: RankEntranceState?)

    open fun onReset() {}

    fun updateDelayedAnimation(state: RankEntranceState, oldState: RankEntranceState?) {
        // When the card is not showing, the manager's next and delayed info are always updated.
        // While it is showing, they are updated only for types that are not queued.
        val shouldUpdateNext = if (this.isShowing) {
            !RankAnimationUtils.isQueuedType(state.animationInfo?.type ?: 0)
        } else {
            true
        }

        if (shouldUpdateNext) {
            val type = state.animationInfo?.type ?: RankAnimationType.LIZLLL.type
            // Transient types never become nextInfo. Otherwise the state replaces nextInfo only if
            // it is at least as new. For example, with nextInfo created at 200, a state from 150
            // leaves it unchanged, while a state from 200 replaces it, because ties go to the
            // newcomer.
            if (!RankAnimationUtils.isTransientType(type)) {
                val animationManager = this.animationManager
                val nextInfo = animationManager.nextInfo
                if (nextInfo == null || nextInfo.createdTime <= state.createdTime) {
                    animationManager.nextInfo = state
                }
            }
            this.animationManager.delayedInfo = state
        }

        val nextInfo = animationManager.nextInfo
        // When a newer nextInfo already exists, the incoming state is rewritten with its rank
        // detail and text. A late, older update therefore animates with the newest text.
        if (nextInfo != null && nextInfo.createdTime > state.createdTime) {
            state.rankDetail = nextInfo.rankDetail
            state.text = nextInfo.text
        }

        if (this.isShowing) {
            Logger20.logDebug("Ranking Entrance Unification", "IAnimationProcessor - updateDelayedAnimation")
            Logger20.logDebug(
                "Ranking Entrance Unification",
                StringBuilderUtils.build(
                    StringBuilderUtils.newStringBuilder()
                        .append("textInfo: ")
                        .append(state.rankDetail.rankType.type)
                        .append(", ")
                        .append(state.animationInfo?.type)
                        .append(", ")
                        .append(state.text)
                        .append(" - oldTextInfo: ")
                        .append(oldState?.rankDetail?.rankType?.type)
                        .append(", ")
                        .append(oldState?.animationInfo?.type)
                        .append(", ")
                        .append(oldState?.text)
                )
            )

            val animationType = state.animationInfo?.type ?: 0
            // While showing, queued types go to the manager's pending queue. LJI and LJII states
            // whose rank type differs from oldState's are dropped without queueing. Types that are
            // not queued only refresh the manager's info here and play nothing.
            if (RankAnimationUtils.isQueuedType(animationType)) {
                val currentType = state.animationInfo?.type
                if (currentType == RankAnimationType.LJI.type || currentType == RankAnimationType.LJII.type) {
                    val rankType = state.rankDetail.rankType
                    val previousRankType = oldState?.rankDetail?.rankType
                    if (rankType != previousRankType) {
                        return
                    }
                }
                this.animationManager.queuePendingAnimation(state)
                return
            }

            return
        }

        // The card is marked showing before playing, so any update that arrives before
        // setShowing(false) takes the queueing branch above.
        setShowing(true)

        // For non-transient states, the right-hand row is prefilled from nextInfo, which the step
        // above has just set to this state or to a newer one.
        if (!RankAnimationUtils.isTransientType(state.animationInfo?.type ?: RankAnimationType.LIZLLL.type)) {
            this.rightText.text = this.animationManager.nextInfo?.text
            applyRankIcon(this, this.rightIcon, this.animationManager.nextInfo, false, false)
        }

        // Failures from the tracker or from playAnimation both run the full setShowing(false)
        // teardown, so the card does not remain marked as showing.
        try {
            if (this !is InstantColorStyle) {
                val animationEvent = AnimationEvent(state.rankDetail.rankType.type, this.javaClass.simpleName)
                TrackerRegistry2.getTracker("rank_anim")?.let { tracker ->
                    tracker.animationEvent = animationEvent
                    tracker.dispatch(null)
                }
            }

            playAnimation(state, oldState)
        } catch (_: Throwable) {
            setShowing(false)
        }
    }

    /**
     * Applies only inside a fixed-size ViewGroupWrapper, where the width is clamped to the
     * parent's current width. For example, a request of 500 in a 320-wide parent sets 320. In any
     * other parent the view's width is left untouched.
     */
    fun setWidthCapped(width: Int, view: View) {
        val parent = this.rootCard.parent
        if (parent is ViewGroupWrapper && parent.enableFixedSize) {
            val parentWidth = (this.rootCard.parent as View).width
            setViewWidth(view, if (width > parentWidth) parentWidth else width)
        }
    }

    /**
     * Sets the text immediately and posts a runnable to run on the next animation frame. RESET
     * also hands that runnable the spannable and a plain String copy of it. Here duration and
     * isNotFromLoop are only logged.
     */
    fun startMarquee(
        typeWordOptions: AnimationMode4,
        editText: TextView,
        strText: String,
        duration: Long,
        animationProcessor: MarqueeCallback?,
        isNotFromLoop: Boolean,
    ) {
        // Shadows the String parameter, so everything below works on the spannable copy.
        val strText = SpannableStringBuilder(strText)

        Logger20.logDebug("Ranking Entrance Unification", "IAnimationProcessor - startMarqueeForUnifiedEntrance")
        Logger20.logDebug(
            "Ranking Entrance Unification",
            StringBuilderUtils.build(
                StringBuilderUtils.newStringBuilder()
                    .append("stringBuilder: ")
                    .append(strText as Any)
                    .append(", duration: ")
                    .append(duration)
                    .append(", isNotFromLoop: ")
                    .append(isNotFromLoop)
                    .append(", dataholder.marquee: ")
                    .append(animationManager.hasPending)
            )
        )
        Logger20.logDebug("Ranking Entrance Unification", "Marquee START")

        this.isAnimating = false
        when (typeWordOptions) {
            AnimationMode4.ONCE -> {
                editText.text = strText
                editText.postOnAnimation(
                    ARunnableS57S0300000_17(editText, this, animationProcessor, 8)
                )
            }

            AnimationMode4.RESET -> {
                val originalText = strText.toString()
                editText.text = strText
                editText.postOnAnimation(
                    MarqueeResetRunnable(editText, this, strText, originalText, animationProcessor)
                )
            }
        }
    }

    companion object {
        @JvmStatic
        fun measureUnspecified(view: View) {
            // makeMeasureSpec(0, 0) is size 0 with mode UNSPECIFIED, so the view measures at its
            // natural size. Callers read measuredWidth or measuredHeight afterwards.
            view.measure(View.MeasureSpec.makeMeasureSpec(0, 0), View.MeasureSpec.makeMeasureSpec(0, 0))
        }

        @JvmStatic
        fun setViewWidth(view: View, width: Int) {
            // The view must already have layout params; a view without them fails on the width
            // assignment.
            val params = view.getLayoutParams()
            params.width = width
            ViewUtils2.setLayoutParamsSafe(view, params)
        }

        @JvmStatic
        fun blendColor(intensity: Float, fromColor: Int, toColor: Int): Int {
            if (fromColor == toColor) return fromColor
            val alpha = fromColor shr 24 and 255
            val red = fromColor shr 16 and 255
            val green = fromColor shr 8 and 255
            val blue = fromColor and 255

            val i = (alpha + ((toColor shr 24 and 255) - alpha) * intensity).toInt()
            val i2 = (red + ((toColor shr 16 and 255) - red) * intensity).toInt()
            val i3 = (green + ((toColor shr 8 and 255) - green) * intensity).toInt()
            val i4 = (blue + ((toColor and 255) - blue) * intensity).toInt()

            return Color.argb(i, i2, i3, i4)
        }

        @JvmStatic
        fun getTypeAnimation(current: RankEntranceState, previous: RankEntranceState?): AnimationType10 {
            val rankType = current.displayDetail?.rankType ?: current.rankDetail.rankType
            val previousRankType = previous?.rankDetail?.rankType
            if (rankType == previousRankType) {
                return AnimationType10.ANIMATION_FOR_SAME_RANKING_TYPE
            }
            return AnimationType10.ANIMATION_FOR_DIFFERENT_RANKING_TYPE
        }

        @JvmStatic
        fun applyRankIcon(instance: RankEntranceHolder, imageView: ImageView, rankTextInfo: RankEntranceState?, showBubble: Boolean = false, isRightIcon: Boolean = false) {
            // With showBubble the display detail is preferred over the rank detail
            val category = if (showBubble) {
                rankTextInfo?.displayDetail?.category ?: rankTextInfo?.rankDetail?.category
            } else {
                rankTextInfo?.rankDetail?.category
            }
            val rankType = if (showBubble) {
                rankTextInfo?.displayDetail?.rankType ?: rankTextInfo?.rankDetail?.rankType
            } else {
                rankTextInfo?.rankDetail?.rankType
            }
            val level = if (showBubble) {
                (rankTextInfo?.displayDetail ?: rankTextInfo?.rankDetail)?.level
            } else {
                rankTextInfo?.rankDetail?.level
            }
            val iconProvider = instance.animationManager.iconProvider
            if (imageView is LiveIconView) {
                val icon: RankIconDrawable? = when {
                    category == RankCategory.E_COMMERCE -> iconProvider?.getEcommerceIcon()
                    category == RankCategory.GAME_RANK -> iconProvider?.getGameRankIcon()
                    rankType == RankTypeV2.LJIJJLI -> iconProvider?.getSpecialRankIcon()
                    rankType == RankTypeV2.LJIL -> {
                        if (rankType != RankTypeV2.LJIL) {
                            ThemeResolver.resolveIcon(R.attr.dml, ContextProvider.getContext())
                        } else if (iconProvider == null) {
                            null
                        } else {
                            // The tier icon is tinted by the level band
                            val tint = when (level) {
                                2000, 1900, 1800, 1700, 1600 -> iconProvider.getTopTierColor()
                                1500, 1400, 1300, 1200, 1100 -> iconProvider.getHighTierColor()
                                1000, 900, 800, 700, 600 -> iconProvider.getMidTierColor()
                                500, 400, 300, 200, 100 -> iconProvider.getLowTierColor()
                                else -> iconProvider.getBaseTierColor()
                            }
                            iconProvider.getTierIcon()?.also {
                                if (tint != null) {
                                    it.setTint(tint)
                                }
                            }
                        }
                    }
                    rankType == RankTypeV2.LJJIIJZLJL -> {
                        // The right-hand icon gets the emphasized variant and any other position
                        // gets the plain one.
                        if (isRightIcon) iconProvider?.getEmphasizedIcon() else iconProvider?.getPlainIcon()
                    }
                    else -> iconProvider?.getDefaultIcon()
                }
                imageView.setIcon(icon)
            }
        }
    }
}
