/*
 * Shows one seat in a match MVP row: an avatar, a gradient ring, a rank badge and a border. It can
 * switch between an empty seat, a default seat and a user seat. processQueue takes the newest
 * queued SeatAnimStatus and passes it to executeAnimation, which runs playScalingAnimation only
 * when the power-up state really changes. The flag inProcessQueue makes these animations run one
 * at a time, and each animation end posts processQueue again. After a power-up, two border
 * animation views are attached to a container the caller supplies. onVisibilityChanged,
 * checkBorderAndRankPosition and translateSeatViews then keep those views in place.
 */
package app.ui

import android.content.Context
import android.graphics.drawable.Drawable
import android.util.AttributeSet
import android.view.View
import android.widget.FrameLayout

import com.bytedance.android.livesdk.livesetting.performance.LiveUltimateInflateSwitchSetting
import com.bytedance.android.livesdk.model.message.battle.BattleUserArmy
import com.bytedance.bpea.transmit.hook.HandlerHook
import com.ss.android.ugc.tiktok.lite.R

import java.util.LinkedList

class MatchMvpSeatView : FrameLayout {
    /**
     * All of these views are looked up by id in the constructor after the layout is inflated, so
     * each may be null, and every use goes through a null check.
     */
    private val avatarView: AvatarImageView4?
    private val ringView: AvatarImageView4?
    var empty = false

    private val rankBadge: AvatarImageView4?
    private val avatarOutline: AvatarImageView4?
    private val userStroke: GradientRingView?

    var userInfo: BattleUserArmy? = null
        /**
         * Only setMvpSeat assigns a user, and it clears this to null for empty or placeholder
         * seats; setDefaultSeat clears it too.
         */
        private set
    var rankId = 0
        private set
    /**
     * Set by setDefaultSeat. It picks the avatar and rank drawable variants and a ring color,
     * unless the seat is powering up or in group live.
     */
    private var seatIsDefault = false
    /**
     * The JvmName makes the Java setter setIsGroupLive. getRingColor checks this only when the
     * seat is not powering up.
     */
    @set:JvmName("setIsGroupLive")
    var isGroupLive = false

    /**
     * Kept at alpha 0 when the seat is empty, default, or its avatar image has loaded. updateSize
     * resizes it from the avatar width.
     */
    private val mvpBorderView: AvatarImageView4?
    private var borderLayout: FrameLayout? = null

    /**
     * These two views are added to the caller's border container at the end of a power-up
     * animation. They are removed again when the seat powers down.
     */
    private var borderAnimViewA: AvatarImageView4? = null
    private var borderAnimViewB: AvatarImageView4? = null
    /**
     * True from the moment the border views are attached after a power-up until the next
     * power-down starts. The visibility, repositioning and translation code acts only while it is
     * true.
     */
    private var borderAnimViewShowing = false

    /**
     * Holds the caller's animEnd until the border layout settles. It is cleared after the first
     * call from the layout listener.
     */
    private var borderAnimEndCallback: (() -> Unit)? = null

    /**
     * Copied from the compactMode argument of the latest animation. It selects the middle scale,
     * the border margins and the dimension passed to the border loader.
     */
    private var compactMode = false
    /**
     * Only written and logged. It marks the progress as -1 initially, 1 while a power-up waits, 2
     * while animating and 0 after a skipped no-op.
     */
    private var animationStep = -1
    /**
     * The power-up state that is currently shown. executeAnimation compares each request with it,
     * so repeating a state does nothing.
     */
    private var poweringUp = false
    /**
     * Reads take the synchronized lock on this list. processQueue keeps only the last entry.
     */
    private val scalingAnimationQueue = LinkedList<SeatAnimStatus>()
    /**
     * True while an entry is being delayed or animated. It stops a second processQueue call from
     * starting an overlapping animation.
     */
    private var inProcessQueue = false
    var nameTag = "MatchMvpSeatView"

    /**
     * Entry point for scaling animations. It returns at once if one is in progress or the queue is
     * empty.
     */
    fun processQueue() {
        Logger.log("MatchMvpSeatView", "${nameTag} $animationStep processQueue isInProcessQueue = $inProcessQueue")
        if (inProcessQueue) {
            Logger.log("MatchMvpSeatView", "${nameTag} $animationStep processQueue isInProcessQueue return")
            return
        }
        // Only the most recently queued state is animated; older entries are dropped.
        val animStatus = synchronized(scalingAnimationQueue) {
            Logger.log("MatchMvpSeatView", "${nameTag} $animationStep processQueue  synchronized(scalingAnimationQueue)")
            if (scalingAnimationQueue.isEmpty()) {
                Logger.log("MatchMvpSeatView", "${nameTag} $animationStep scalingAnimationQueue.isEmpty()")
                return
            }
            // Taking the last entry and clearing the rest collapses bursts of state changes into
            // the final one.
            scalingAnimationQueue.removeLast().also {
                scalingAnimationQueue.clear()
            }
        }
        // Set before any delay, so that calls made during the wait also return early.
        inProcessQueue = true
        if (animStatus.isPowerUp) {
            // A power-up starts only once 2010 time units have passed since its startTime. For
            // example, startTime 1000 and now 1500 give a delay of 1510. If 2010 or more have
            // already passed, the delay is zero or less and the animation runs at once.
            val delayDuration = 2010L - TimeUtils3.now() + animStatus.startTime
            if (delayDuration > 0) {
                animationStep = 1
                Logger.log("MatchMvpSeatView", "${nameTag} $animationStep delayDuration")
                HandlerHook.viewPostDelay(this, { executeAnimation(animStatus) }, delayDuration)
                return
            }
        }
        executeAnimation(animStatus)
    }

    /**
     * When powering up, an empty seat shows the ring. An occupied seat hides it and restores the
     * avatar alpha, which the end of a power-up animation sets to 0. Outside power-up the ring is
     * hidden.
     */
    fun updateRingState() {
        Logger.log("MatchMvpSeatView", "${nameTag} $animationStep isPoweringUp = $poweringUp")
        if (poweringUp) {
            if (empty) {
                ringView?.visible()
            } else {
                ringView?.invisible()
                avatarView?.let { ViewUtils2.setAlpha(it, 1f) }
            }
        } else {
            ringView?.invisible()
        }
    }

    /**
     * Applies the same two power-up colors that getRingColor uses, whatever the current state.
     */
    fun setPowerUpRingColor() {
        userStroke?.gradientColors = intArrayOf(
            ThemeColorUtils.getColor(R.attr.emg, context),
            ThemeColorUtils.getColor(R.attr.emf, context)
        )
    }

    /**
     * Despite its name, this returns nothing. It sets the ring gradient by priority: powering up,
     * then group live (one color at both ends, so a flat ring), then default seat, then the normal
     * pair.
     */
    fun getRingColor() {
        Logger.log("MatchMvpSeatView", "${nameTag} $animationStep getRingColor = $poweringUp")
        if (poweringUp) {
            userStroke?.gradientColors = intArrayOf(
                ThemeColorUtils.getColor(R.attr.emg, context),
                ThemeColorUtils.getColor(R.attr.emf, context)
            )
        } else if (isGroupLive) {
            userStroke?.gradientColors = intArrayOf(
                ThemeColorUtils.getColor(R.attr.et1, context),
                ThemeColorUtils.getColor(R.attr.et1, context)
            )
        } else if (seatIsDefault) {
            userStroke?.gradientColors = intArrayOf(
                ThemeColorUtils.getColor(R.attr.eku, context),
                ThemeColorUtils.getColor(R.attr.ekt, context)
            )
        } else {
            Logger.logInfo("redesign", "setblue")
            userStroke?.gradientColors = intArrayOf(
                ThemeColorUtils.getColor(R.attr.en8, context),
                ThemeColorUtils.getColor(R.attr.en7, context)
            )
        }
    }

    /**
     * Snaps both border views back to their computed margins if margin plus translation has
     * drifted. With checkAgain true it repeats once after 500 ms, to catch layout that settles
     * later.
     */
    fun checkBorderAndRankPosition(checkAgain: Boolean) {
        Logger.logInfo("MatchMvpSeatView", "checkBorderAndRankPosition: borderAnimViewShowing $borderAnimViewShowing, checkAgain $checkAgain")
        // Does nothing if the borders are not attached or borderLayout is null.
        if (!borderAnimViewShowing) return
        val layout = borderLayout ?: return
        applyLayoutParams(layout.layoutParamsA(), borderAnimViewA)
        applyLayoutParams(layout.layoutParamsB(), borderAnimViewB)
        if (checkAgain) {
            HandlerHook.viewPostDelay(this, { checkBorderAndRankPosition(false) }, 500)
        }
    }

    /**
     * Margins for border view A in the given container. Compact mode moves it 1 dp less to the
     * left, and it is raised 2 dp.
     */
    private fun FrameLayout.layoutParamsA(): LayoutParams {
        return BorderLayoutFactory.create(
            this@MatchMvpSeatView,
            this,
            leftMarginPx = ResourceUtils4.dpToPx(if (compactMode) 31f else 32f).toInt(),
            topMarginPx = -ResourceUtils4.dpToPx(2f).toInt(),
            match = false
        )
    }

    /**
     * Margins for border view B. Compact mode reduces the end, top and bottom insets by 1 to 2 dp.
     */
    private fun FrameLayout.layoutParamsB(): LayoutParams {
        return BorderLayoutFactory.createWithMargins(
            this@MatchMvpSeatView,
            this,
            startPx = ResourceUtils4.dpToPx(11f).toInt(),
            endPx = ResourceUtils4.dpToPx(if (compactMode) 17f else 18f).toInt(),
            topPx = ResourceUtils4.dpToPx(if (compactMode) 14f else 15f).toInt(),
            bottomPx = ResourceUtils4.dpToPx(if (compactMode) 11f else 13f).toInt(),
            match = false
        )
    }

    /**
     * If the requested state equals the shown state, it clears the busy flag and pulls the next
     * queued entry instead of animating. Otherwise it forwards every field of the status to
     * playScalingAnimation.
     */
    fun executeAnimation(animStatus: SeatAnimStatus) {
        val isPowerUp = animStatus.isPowerUp
        Logger.log("MatchMvpSeatView", "${nameTag} $animationStep executeAnimation isPoweringUp = $poweringUp")
        if (isPowerUp == poweringUp) {
            Logger.log("MatchMvpSeatView", "${nameTag} $animationStep executeAnimation false")
            inProcessQueue = false
            animationStep = 0
            processQueue()
            return
        }
        playScalingAnimation(
            animStatus.isPowerUp,
            animStatus.rank,
            animStatus.compact,
            animStatus.borderAnimContainer,
            animStatus.widthChangeListener,
            animStatus.animEnd,
            animStatus.animStart
        )
    }

    private fun playScalingAnimation(
        isPowerUp: Boolean,
        rank: Int,
        compactMode: Boolean,
        borderParent: FrameLayout?,
        widthListener: ((Int) -> Unit)?,
        animEnd: (() -> Unit)?,
        animStart: (() -> Unit)?
    ) {
        animationStep = 2
        Logger.log("MatchMvpSeatView", "${nameTag} $animationStep playScalingAnimation isPoweringUp = $poweringUp; isPowerUp = $isPowerUp")
        // The state switches at the start of the animation, so getRingColor and the end handler
        // both see the new value.
        poweringUp = isPowerUp
        getRingColor()
        // On power-down the border views are detached right away, before the avatar scales back
        // in.
        if (!poweringUp) {
            borderAnimViewShowing = false
            borderParent?.let {
                ViewUtils2.removeFromParent(borderAnimViewA, it)
                ViewUtils2.removeFromParent(borderAnimViewB, it)
            }
        }
        avatarView?.let { target ->
            val startScale: Float
            // A power-up shrinks the avatar to 0. A power-down grows it back from 0 to 1.
            val endScale: Float
            if (poweringUp) {
                startScale = 1f
                endScale = 0f
            } else {
                startScale = 0f
                endScale = 1f
            }
            this@MatchMvpSeatView.compactMode = compactMode
            // The avatar overshoots to this scale at the halfway point, then settles at the end
            // scale.
            val middleScale = if (compactMode) 1.2857143f else 1.37f
            // The value curve is linear in two halves. For a non-compact power-up (1, then 1.37,
            // then 0), fraction 0.25 gives 1 + 0.37 × 0.5 = 1.185. Fraction 0.75 gives 1.37 − 1.37
            // × 0.5 = 0.685.
            animatorOf {
                duration = 2010L
                // Scales from the start value up to the middle value, then to the end value.
                tickValueEffector = {
                    val fraction = it.getAnimatedFraction()
                    if (fraction <= 0.5f) {
                        startScale + (middleScale - startScale) * (fraction * 2f)
                    } else {
                        middleScale + (endScale - middleScale) * ((fraction - 0.5f) * 2f)
                    }
                }
                animtaionListener {
                    start = {
                        animStart?.invoke()
                    }
                    // Applies the same value to X and Y, so the avatar scales evenly.
                    update = {
                        val scaleX = it.animatedValue as Float
                        ViewUtils2.setScaleX(target, scaleX)
                        ViewUtils2.setScaleY(target, scaleX)
                    }
                    // Clears the busy flag and posts processQueue first, so queued states continue
                    // even when this handler returns early. It then pins the final scale and alpha
                    // exactly.
                    end = end@{
                        inProcessQueue = false
                        HandlerHook.viewPost(this@MatchMvpSeatView) { processQueue() }
                        val scale = endScale
                        ViewUtils2.setScaleX(target, scale)
                        ViewUtils2.setScaleY(target, scale)
                        ViewUtils2.setAlpha(target, if (isPowerUp) 0f else 1f)
                        borderParent?.let { bp ->
                            val defaultMargin = -ResourceUtils4.dpToPx(5f).toInt()
                            // Only after a power-up does the end handler attach and position the
                            // two border views in the caller's container.
                            if (poweringUp) {
                                val layoutParams = LayoutParams(-1, -2).apply {
                                    gravity = 81
                                    topMargin = defaultMargin
                                    leftMargin = 0
                                    rightMargin = 0
                                }
                                bp.addView(borderAnimViewA, layoutParams)
                                val bLayoutParams = LayoutParams(-1, -2).apply {
                                    topMargin = defaultMargin
                                    leftMargin = 0
                                    rightMargin = 0
                                }
                                bp.addView(borderAnimViewB, bLayoutParams)
                                // Translations are reset before layout params are applied, so the
                                // offsets below start from zero.
                                ViewUtils2.setTranslationX(borderAnimViewA, 0f)
                                ViewUtils2.setTranslationY(borderAnimViewA, 0f)
                                ViewUtils2.setTranslationX(borderAnimViewB, 0f)
                                ViewUtils2.setTranslationY(borderAnimViewB, 0f)
                                val rankBadgeWidth = rankBadge?.width ?: 0
                                // The badge's visual top. A rank-1 badge uses its view top. Other
                                // ranks assume the image is bottom-aligned at a height of width ×
                                // RANK_BADGE_ASPECT_RATIO. For example, top 10, height 60 and a
                                // scaled height of 40 give 10 + (60 − 40.5) = 29.5, plus any
                                // translation. This uses the field rankId, while the branches
                                // below use the rank argument.
                                val rankBadgeTranslationY = rankBadge?.let { badge ->
                                    if (rankId == 1) {
                                        badge.top + badge.translationY
                                    } else {
                                        badge.top + (badge.height - (rankBadgeWidth * SeatView.RANK_BADGE_ASPECT_RATIO + 0.5f)) + badge.translationY
                                    }
                                } ?: 0f
                                applyLayoutParams(bp.layoutParamsA(), borderAnimViewA)
                                applyLayoutParams(bp.layoutParamsB(), borderAnimViewB)
                                borderAnimViewShowing = true
                                // The !! assumes both border views exist whenever borderParent is
                                // given. The width passed depends on compact mode.
                                MvpBorderAnimHandler.loadWebpMvpTop(
                                    borderAnimViewA!!,
                                    borderAnimViewB!!,
                                    ResourceUtils.getDimensionPixelSize(R.dimen.mj),
                                    if (this@MatchMvpSeatView.compactMode) {
                                        ResourceUtils.getDimensionPixelSize(R.dimen.mo)
                                    } else {
                                        ResourceUtils.getDimensionPixelSize(R.dimen.mp)
                                    },
                                    rank,
                                    Measurable.IMMEDIATE_CONTINUATION
                                )
                                // Ranks other than 1 place view A below the badge's top plus a
                                // spacing. Rank 2 lifts A further, and rank 3 shifts B up instead.
                                // Rank 1 raises A by a compact or normal amount and lowers B by a
                                // fixed amount.
                                if (rank != 1) {
                                    var yOffset = rankBadgeTranslationY + ResourceUtils.getDimensionPixelSize(R.dimen.agh)
                                    var topMargin = defaultMargin.toFloat()
                                    if (rank == 2) {
                                        yOffset -= ResourceUtils.getDimensionPixelSize(R.dimen.agy)
                                    } else if (rank == 3) {
                                        topMargin -= ResourceUtils.getDimensionPixelSize(R.dimen.agu).toFloat()
                                    }
                                    ViewUtils2.setTranslationY(borderAnimViewA, yOffset)
                                    ViewUtils2.setTranslationY(borderAnimViewB, topMargin)
                                } else if (this@MatchMvpSeatView.compactMode) {
                                    ViewUtils2.setTranslationY(
                                        borderAnimViewA,
                                        rankBadgeTranslationY - ResourceUtils.getDimensionPixelSize(R.dimen.ahb)
                                    )
                                    ViewUtils2.setTranslationY(
                                        borderAnimViewB,
                                        defaultMargin.toFloat() + ResourceUtils.getDimensionPixelSize(R.dimen.agx)
                                    )
                                } else {
                                    ViewUtils2.setTranslationY(
                                        borderAnimViewA,
                                        rankBadgeTranslationY - ResourceUtils.getDimensionPixelSize(R.dimen.ahc)
                                    )
                                    ViewUtils2.setTranslationY(
                                        borderAnimViewB,
                                        defaultMargin.toFloat() + ResourceUtils.getDimensionPixelSize(R.dimen.agx)
                                    )
                                }
                                // Runs once, after the border views first lay out. It reports A's
                                // width to the caller and stores animEnd for the layout-change
                                // listener.
                                borderAnimViewA?.viewTreeObserver?.addOneShotGlobalLayoutListener {
                                    val animViewA = borderAnimViewA ?: return@addOneShotGlobalLayoutListener
                                    val animViewB = borderAnimViewB ?: return@addOneShotGlobalLayoutListener
                                    widthListener?.invoke(animViewA.width)
                                    borderAnimEndCallback = animEnd
                                    // On later layouts, if B's right or bottom differs from A's
                                    // previous right or bottom, A is translated by that gap. The
                                    // stored end callback fires once and is then cleared.
                                    animViewA.addOnLayoutChangeListener { _, _, _, _, _, _, _, oldRight, oldBottom ->
                                        if (animViewB.right != oldRight || animViewB.bottom != oldBottom) {
                                            animViewA.translationX = (oldRight - animViewB.right).toFloat()
                                            animViewA.translationY = (oldBottom - animViewB.bottom).toFloat()
                                            borderAnimEndCallback?.invoke()
                                            borderAnimEndCallback = null
                                        }
                                    }
                                }
                                // On power-up with a container, animEnd is deferred to the layout
                                // listener instead of being called below.
                                return@end
                            }
                            // Power-down removes the border views again, even though they were
                            // already removed when the animation started.
                            bp.removeView(borderAnimViewA)
                            bp.removeView(borderAnimViewB)
                        }
                        // For power-down, or when there is no border container, animEnd fires
                        // immediately as the animation ends.
                        borderAnimEndCallback = animEnd
                        borderAnimEndCallback?.invoke()
                        borderAnimEndCallback = null
                    }
                }
            }.start()
        }
    }

    /**
     * Shifts both border views horizontally by offset pixels, adding to their current translation.
     * It acts only while they are attached.
     */
    fun translateSeatViews(offset: Int) {
        if (borderAnimViewShowing) {
            borderAnimViewA?.let { ViewUtils2.setTranslationX(it, it.translationX + offset) }
            borderAnimViewB?.let { ViewUtils2.setTranslationX(it, it.translationX + offset) }
        }
    }

    /**
     * Marks the seat as empty and drops the user. It picks the default or normal placeholder
     * avatar, hides the badge and stroke, and keeps the border visible but fully transparent.
     */
    fun setDefaultSeat(isDefault: Boolean) {
        empty = true
        seatIsDefault = isDefault
        avatarView?.setImageResource(
            if (isDefault) R.drawable.f_l else R.drawable.f_k
        )
        avatarView?.let { ViewUtils2.setVisibility(it, View.VISIBLE) }
        updateRingState()
        rankBadge?.let { ViewUtils2.setVisibility(it, View.GONE) }
        userStroke?.let {
            val visibility = it.visibility
            // The old visibility is captured before it changes, so the tracker gets both the old
            // and the new value.
            it.visibility = View.GONE
            VisibilityTracker.onVisibilityChanged(visibility, View.GONE, it)
        }
        mvpBorderView?.let { ViewUtils2.setVisibility(it, View.VISIBLE) }
        mvpBorderView?.let { ViewUtils2.setAlpha(it, 0f) }
        userInfo = null
    }

    /**
     * rankId is stored before any early return, so a repeated call with the same user still
     * updates the rank. The badge drawable is resolved now, using the current seatIsDefault.
     */
    fun setMvpSeat(army: BattleUserArmy, rank: Int) {
        Logger.log("MatchMvpSeatView", "setMvpSeat: rank $rank, $nameTag")
        rankId = rank
        val rankResId = getRankResId(rankId, seatIsDefault)
        when {
            // The empty and placeholder sentinels are matched by identity, and both go through the
            // same reset as setDefaultSeat. Unlike setDefaultSeat, they do not change
            // seatIsDefault or make the border view visible.
            army === BattleUserArmy.EMPTY_ARMY -> {
                empty = true
                avatarView?.let { ViewUtils2.setVisibility(it, View.VISIBLE) }
                userInfo = null
                avatarView?.setImageResource(
                    if (!seatIsDefault) R.drawable.f_k else R.drawable.f_l
                )
                updateRingState()
                userStroke?.let {
                    val visibility = it.visibility
                    it.visibility = View.GONE
                    VisibilityTracker.onVisibilityChanged(visibility, View.GONE, it)
                }
                rankBadge?.let { ViewUtils2.setVisibility(it, View.GONE) }
                mvpBorderView?.let { ViewUtils2.setAlpha(it, 0f) }
            }

            army === BattleUserArmy.PLACEHOLDER_ARMY -> {
                empty = true
                avatarView?.let { ViewUtils2.setVisibility(it, View.VISIBLE) }
                userInfo = null
                avatarView?.setImageResource(
                    if (!seatIsDefault) R.drawable.f_k else R.drawable.f_l
                )
                updateRingState()
                userStroke?.let {
                    val visibility = it.visibility
                    it.visibility = View.GONE
                    VisibilityTracker.onVisibilityChanged(visibility, View.GONE, it)
                }
                rankBadge?.let { ViewUtils2.setVisibility(it, View.GONE) }
                mvpBorderView?.let { ViewUtils2.setAlpha(it, 0f) }
            }

            else -> {
                // A new user is applied when no user is set, the userId changes, or the thumbnail
                // differs. A null thumbnail on the stored user always counts as different, so it
                // reloads each time.
                if (userInfo == null) {
                    userInfo = army
                } else if (userInfo!!.userId != army.userId ||
                    userInfo!!.avatarThumb?.equals(army.avatarThumb) != true
                ) {
                    userInfo = army
                } else {
                    // The same user with an equal thumbnail changes nothing, so the image is not
                    // loaded again.
                    return
                }
                empty = false
                avatarView?.let {
                    Logger.log("MatchMvpSeatView", "army.avatarThumb = ${army.avatarThumb}")
                    // Loads the thumbnail at the avatar's current size. The listener hides the
                    // badge and border only if the loaded model is still the current user's
                    // thumbnail, so a late load for an earlier user is ignored.
                    ImageLoader4.instance().withModel(army.avatarThumb)
                        .placeholderResId(R.drawable.el6)
                        .override(it.width, it.height)
                        .progressiveEnabled()
                        .listener(ImageLoadListener18<Drawable> { model, target, dataSource, drawable ->
                            if (userInfo?.avatarThumb == model) {
                                rankBadge?.let { badge -> ViewUtils2.setVisibility(badge, View.GONE) }
                                mvpBorderView?.let { border -> ViewUtils2.setAlpha(border, 0f) }
                            }
                        })
                        .into(it)
                }
                avatarView?.let {
                    // Posting on the avatar delays showing the badge until after the current
                    // layout pass.
                    HandlerHook.viewPost(it) {
                        rankBadge?.apply {
                            setImageResource(rankResId)
                            ViewUtils2.setVisibility(this, View.VISIBLE)
                        }
                    }
                }
            }
        }
    }

    fun updateSize(width: Int, height: Int) {
        // Non-positive sizes are ignored. Layout params are rewritten only when the size actually
        // changes, which avoids needless relayout.
        if (width <= 0 || height <= 0) return
        listOf(avatarView, userStroke, ringView).forEach { view ->
            view?.layoutParams?.let { layoutParams ->
                if (layoutParams.width != width || layoutParams.height != height) {
                    layoutParams.width = width
                    layoutParams.height = height
                    ViewUtils2.setLayoutParams(view, layoutParams)
                }
            }
        }
        mvpBorderView?.let { borderView ->
            borderView.layoutParams?.let { layoutParams ->
                layoutParams.width = width - DimenUtils3.toPx(DpConverter.toDp(3))
                // The border is sized from the width alone, about a third as tall as it is wide,
                // using integer division.
                layoutParams.height = (width - DimenUtils3.toPx(DpConverter.toDp(1))) / 3
                // The cast assumes the border view sits in a FrameLayout.
                val params = layoutParams as LayoutParams
                params.apply {
                    setMarginStart(0)
                    gravity = 81
                }
                ViewUtils2.updateLayoutParams(borderView, layoutParams)
            }
        }
    }


    /**
     * Rank 1 and rank 2 have their own drawables. Every other value, including 0 or negative
     * ranks, falls back to the third drawable. Default seats use a separate set.
     */
    fun getRankResId(rank: Int, isDefault: Boolean): Int {
        Logger.log("MatchMvpSeatView", "getRankResId: rank $rank $nameTag")
        return if (isDefault) {
            when (rank) {
                1 -> R.drawable.ey2
                2 -> R.drawable.ey4
                else -> R.drawable.ey3
            }
        } else {
            when (rank) {
                1 -> R.drawable.et_
                2 -> R.drawable.etb
                else -> R.drawable.eta
            }
        }
    }

    /**
     * Ranks 2 and 3 get dedicated drawables whatever isDefault is. All other ranks go through
     * getRankResId.
     */
    fun getTop23RankResId(rank: Int, isDefault: Boolean): Int {
        Logger.log("MatchMvpSeatView", "getTop23RankResId: rank $rank $nameTag")
        return if (rank == 2) {
            R.drawable.ez_
        } else if (rank != 3) {
            getRankResId(rank, isDefault)
        } else {
            R.drawable.ez9
        }
    }

    /**
     * The border views live in another container, so they are hidden and shown with this seat. On
     * show, the stored end callback fires again without being cleared, and positions are rechecked
     * after 20 ms. On hide, they are checked now and again after 500 ms.
     */
    override fun onVisibilityChanged(changedView: View, visibility: Int) {
        super.onVisibilityChanged(changedView, visibility)
        when (visibility) {
            View.VISIBLE -> {
                if (borderAnimViewShowing) {
                    borderAnimViewA?.visible()
                    borderAnimViewB?.visible()
                    borderAnimEndCallback?.invoke()
                    HandlerHook.viewPostDelay(this, { checkBorderAndRankPosition(false) }, 20)
                }
            }
            View.INVISIBLE, View.GONE -> {
                if (borderAnimViewShowing) {
                    borderAnimViewA?.invisible()
                    borderAnimViewB?.invisible()
                    checkBorderAndRankPosition(true)
                }
            }
        }
    }

    /**
     * The layout is inflated into this view. When the inflate switch is on and the layout has been
     * preloaded, the preloaded views are filled in instead. Every other case inflates normally.
     */
    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs, 0) {
        if (LiveUltimateInflateSwitchSetting.getValue()) {
            val alreadyPreloaded = HostViewPreloader.isPreloaded(R.layout.h69)
            if (alreadyPreloaded) {
                HostViewPreloader.fillPreloaded(this, R.layout.h69)
            } else {
                ViewUtils2.inflate(ViewUtils2.getLayoutInflater(context), R.layout.h69, this, true)
            }
        } else {
            ViewUtils2.inflate(ViewUtils2.getLayoutInflater(context), R.layout.h69, this, true)
        }

        // Views are looked up only after inflation, so these ids must exist in the inflated
        // layout, or the fields stay null.
        avatarView = findViewById(R.id.odi)
        ringView = findViewById(R.id.odj)
        rankBadge = findViewById(R.id.odf)
        avatarOutline = findViewById(R.id.odg)
        userStroke = findViewById(R.id.user_stroke)
        mvpBorderView = findViewById(R.id.oda)
    }

    companion object {
        const val commentCid = 0

        /**
         * Reapplies params only when the view's effective position (margin plus translation)
         * differs from the target margins, and then zeroes the translation. For example,
         * leftMargin 20 with translationX 12 matches a target of 32, so nothing changes. Views
         * whose params are not FrameLayout params are left alone.
         */
        @JvmStatic
        fun applyLayoutParams(params: FrameLayout.LayoutParams, target: AvatarImageView4?) {
            if (target == null) return
            val targetLP = target.layoutParams
            if (targetLP is FrameLayout.LayoutParams) {
                if (targetLP.leftMargin + target.translationX.toInt() != params.leftMargin ||
                    targetLP.topMargin + target.translationY.toInt() != params.topMargin
                ) {
                    ViewUtils2.setLayoutParams(target, params)
                    ViewUtils2.setTranslationX(target, 0f)
                    ViewUtils2.setTranslationY(target, 0f)
                }
            }
        }
    }
}
