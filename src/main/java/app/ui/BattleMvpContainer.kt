/*
 * Shows a two-sided battle contribution strip: three seat views per side and a pair of bottom
 * seats, inflated from a layout and looked up by id in init. Callers push rankings through
 * bindArmies or onLeftArmiesChanged, which pad each side to three entries and hand them to the
 * seats, and drive the winner highlight through showMvp and handleMvpBadge. Pending runnables and
 * animator sets are kept in fields so that clearAnimations and reset can cancel them together.
 * createDataInfo must run first for the channel-based methods to act, since dataChannel starts out
 * null and the bonus-task observer is registered there; onDetachedFromWindow removes it.
 */
package app.ui

import callbacks.AnimationUpdateListener
import callbacks.MvpDelayRunnable
import callbacks.MvpHideRunnable
import callbacks.MvpShowRunnable
import callbacks.OffsetRunnable
import callbacks.ViewChangeListener
import android.animation.AnimatorSet
import android.animation.ObjectAnimator
import android.animation.ValueAnimator
import android.content.Context
import android.graphics.drawable.GradientDrawable
import android.util.AttributeSet
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.HorizontalScrollView
import android.widget.LinearLayout
import androidx.constraintlayout.widget.ConstraintLayout
import com.bytedance.android.live.gift.NormalGiftLayoutBottomMarginUpdateEvent
import com.bytedance.android.live.liveinteract.api.BattleBonusTaskShowChannel
import com.bytedance.android.live.liveinteract.api.BattleBottomLayoutShowChannel
import com.bytedance.android.live.liveinteract.match.business.event.BattleRankLeftChangedEvent
import com.bytedance.android.live.liveinteract.match.business.event.BattleStateChannel
import com.bytedance.android.livesdk.livesetting.linkmic.match.LiveMatchDropOffSetting
import com.bytedance.android.livesdk.livesetting.linkmic.match.LiveMatchEnigmaAnimationTimingSettings
import com.bytedance.android.livesdk.livesetting.linkmic.match.LiveMatchTop2Top3CardSettings
import com.bytedance.android.livesdk.model.message.battle.BattleUserArmy
import com.bytedance.bpea.transmit.hook.HandlerHook
import com.bytedance.ies.sdk.datachannel.DataChannel
import com.bytedance.mt.protector.impl.collections.ListProtector
import com.ss.android.ugc.tiktok.lite.R
import kotlin.jvm.internal.AwS12S0120000_13
import kotlin.jvm.internal.AwS540S0100000_13
import kotlin.jvm.internal.AwS574S0100000_12

class BattleMvpContainer @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0) : FrameLayout(context, attrs, defStyleAttr) {
    /**
     * Receives true when the left background is tapped and false for the right one.
     */
    var clickCallback: ((Boolean) -> Unit)? = null
    var animationState = 0
    /**
     * Running counters kept by adjustParentHeight: rightCount > 0 selects DEFAULT_HEIGHT for this
     * view, and leftCount > 0 selects MULTI_HEIGHT for the bottom layout.
     */
    var leftCount = 0
    var rightCount = 0
    /**
     * Set in createDataInfo; when true, adjustParentHeight still updates the counters but resizes
     * nothing.
     */
    var isMulti = false
    var isLeft = false
    /**
     * Null means no winner is known. showMvp sets it and resetContainer clears it, while
     * handleMvpBadge treats null like false and picks rightSeat1.
     */
    var isLeftWin: Boolean? = null
    var dataChannel: DataChannel? = null
    /**
     * Both sets are cancelled, stripped of listeners and nulled in clearAnimations.
     */
    var leftAnimator: AnimatorSet? = null
    var rightAnimator: AnimatorSet? = null
    var scoreAnimator: ValueAnimator? = null
    /**
     * Each posted runnable stays in its field because removeCallbacks only drops the exact
     * instance that was posted.
     */
    var offsetRunnable: OffsetRunnable? = null
    var showRunnable: MvpShowRunnable? = null
    var mvpDelayRunnable: MvpDelayRunnable? = null
    var mvpHideRunnable: MvpHideRunnable? = null
    val rootLayout: ConstraintLayout?
    var leftSeats: List<MatchMvpSeatView?> = ArrayList()
    var rightSeats: List<MatchMvpSeatView?> = ArrayList()
    val leftSeat1: MatchMvpSeatView?
    val leftSeat2: MatchMvpSeatView?
    val leftSeat3: MatchMvpSeatView?
    val rightSeat1: MatchMvpSeatView?
    val rightSeat2: MatchMvpSeatView?
    val rightSeat3: MatchMvpSeatView?
    val leftMvpBackground: LinearLayout?
    val rightMvpBackground: LinearLayout?
    val guideLayout: ConstraintLayout?
    val frameContainer: FrameLayout?
    val effectView: GuideOffsetHelper?
    val userGuideStrokeView: GradientRingView?
    val statusView: TitleTextView?
    val countdownView1: AvatarImageView4?
    val countdownView3: AvatarImageView4?
    val countdownView5: AvatarImageView4?
    val countdownView0: AvatarImageView4?
    val countdownView2: AvatarImageView4?
    val countdownView4: AvatarImageView4?
    val dividerView: View?
    val mvpScrollView: HorizontalScrollView?
    val mvpContainerLayout: LinearLayout?
    val bottomLayout: LinearLayout?
    val bottomSeat1: MatchMvpSeatView?
    val bottomSeat2: MatchMvpSeatView?


    init {
        // Attaching to this container (last argument true) is what lets the findViewById calls
        // below resolve the children.
        ViewUtils2.inflate(ViewUtils2.getLayoutInflater(context), R.layout.h1x, this, true)
        rootLayout = findViewById<ConstraintLayout>(R.id.odb)
        findViewById<ViewGroupWrapper>(R.id.hsl).let {
            it.enableSizeChange = true
            it.enableFixedSize = true
        }

        // The safe call leaves the field null when the id is missing; otherwise the seat gets a
        // fixed label.
        leftSeat1 = findViewById<MatchMvpSeatView?>(R.id.m2b)?.apply { this.nameTag = "leftSeat1" }
        leftSeat2 = findViewById<MatchMvpSeatView?>(R.id.m2c)?.apply { this.nameTag = "leftSeat2" }
        leftSeat3 = findViewById<MatchMvpSeatView?>(R.id.m2d)?.apply { this.nameTag = "leftSeat3" }

        rightSeat1 = findViewById<MatchMvpSeatView?>(R.id.sxj)?.apply { this.nameTag = "rightSeat1" }
        rightSeat2 = findViewById<MatchMvpSeatView?>(R.id.sxk)?.apply { this.nameTag = "rightSeat2" }
        rightSeat3 = findViewById<MatchMvpSeatView?>(R.id.sxl)?.apply { this.nameTag = "rightSeat3" }

        // The array order fixes the index-to-rank mapping, so reordering it changes which seat
        // shows which rank.
        leftSeats = ListUtils9.arrayToList(arrayOf(leftSeat1, leftSeat2, leftSeat3))
        rightSeats = ListUtils9.arrayToList(arrayOf(rightSeat1, rightSeat2, rightSeat3))

        leftMvpBackground = findViewById<LinearLayout?>(R.id.ltr)
        rightMvpBackground = findViewById<LinearLayout?>(R.id.lwc)

        guideLayout = findViewById<ConstraintLayout?>(R.id.odd)
        frameContainer = findViewById<FrameLayout?>(R.id.od_)
        effectView = findViewById<GuideOffsetHelper?>(R.id.ode)
        userGuideStrokeView = findViewById<GradientRingView?>(R.id.user_guide_stroke)

        statusView = findViewById<TitleTextView?>(R.id.z6h)
        countdownView1 = findViewById<AvatarImageView4?>(R.id.kt1)
        countdownView3 = findViewById<AvatarImageView4?>(R.id.kt3)
        countdownView5 = findViewById<AvatarImageView4?>(R.id.kt5)
        countdownView0 = findViewById<AvatarImageView4?>(R.id.kt0)
        countdownView2 = findViewById<AvatarImageView4?>(R.id.kt2)
        countdownView4 = findViewById<AvatarImageView4?>(R.id.kt4)
        dividerView = findViewById<View?>(R.id.eg8)

        mvpScrollView = findViewById<HorizontalScrollView?>(R.id.tdq)
        mvpContainerLayout = findViewById<LinearLayout?>(R.id.mvs)

        bottomLayout = findViewById<LinearLayout?>(R.id.n0t)
        bottomSeat1 = findViewById<MatchMvpSeatView?>(R.id.bck)
        bottomSeat2 = findViewById<MatchMvpSeatView?>(R.id.bcl)
        findViewById<View>(R.id.l3j)

        // Both taps go to the same callback, told apart only by the boolean.
        leftMvpBackground?.let {
            ViewUtils2.setOnClickListener(it) {
                clickCallback?.invoke(true)
            }
        }

        rightMvpBackground?.let {
            ViewUtils2.setOnClickListener(it) {
                clickCallback?.invoke(false)
            }
        }

        guideLayout?.let {
            ViewUtils2.setOnLayoutChangeListener(it, ViewChangeListener(this, 29))
        }

        // Sets the right side's starting visibility from the current match mode.
        updateContributeVisibility()
    }

    /**
     * cancel() runs the sets' cancel and end listeners once more before removeAllListeners
     * detaches them. Nulling each field lets the next animation or post start fresh.
     */
    fun clearAnimations() {
        leftAnimator?.cancel()
        leftAnimator?.removeAllListeners()
        leftAnimator = null

        rightAnimator?.cancel()
        rightAnimator?.removeAllListeners()
        rightAnimator = null

        // Removal needs the exact instance that was posted, so it happens before the field is
        // nulled.
        HandlerHook.viewRemoveCallbacks(this, showRunnable)
        showRunnable = null
        HandlerHook.viewRemoveCallbacks(this, mvpDelayRunnable)
        mvpDelayRunnable = null

        HandlerHook.viewRemoveCallbacks(this, offsetRunnable)
        offsetRunnable = null

        HandlerHook.viewRemoveCallbacks(this, mvpHideRunnable)
        mvpHideRunnable = null
    }

    /**
     * In an individual match nothing is shown unless the left side won, and a null winner counts
     * as not won. Otherwise the winner's first seat gets its border shown at full alpha. Example:
     * team mode with isLeftWin null picks rightSeat1.
     */
    fun handleMvpBadge() {
        if (LayoutModeConfig.isIndividualMatch() && ViewUtils.isNotTrue(isLeftWin)) {
            Logger20.w(TAG, "NOT showMvp, isIndividualMatch() && !isLeftWin")
            return
        }
        val mvpView = if (isLeftWin == true) leftSeat1 else rightSeat1
        Logger20.d(TAG, "handleMvpBadge , isLeftWin = $isLeftWin, mvpView = $mvpView")
        if (mvpView != null) {
            // 0 is View.VISIBLE. Alpha is reset as well, since a visible but faded border would
            // not show.
            mvpView.mvpBorderView?.let { ViewUtils2.updateVisibility(it, 0) }
            mvpView.mvpBorderView?.let { ViewUtils2.setViewAlpha(it, 1f) }
        }
    }

    /**
     * Only resets data and visibility: left seats get defaults with true, right seats with false,
     * and the bottom row is set to 8 (View.GONE). Pending animations are left alone, which is why
     * reset also calls clearAnimations.
     */
    fun resetContainer() {
        Logger20.d(TAG, "resetContainer")
        isLeftWin = null
        leftSeats.forEach {
            it?.setDefaultSeat(true)
        }
        rightSeats.forEach {
            it?.setDefaultSeat(false)
        }
        bottomLayout?.let { ViewUtils2.applyVisibility(8, it) }
        bottomSeat1?.let { ViewUtils2.setViewVisibility(it, 8) }
        bottomSeat2?.let { ViewUtils2.setViewVisibility(it, 8) }
    }

    /**
     * Each background is a left-to-right gradient of one RGB value with alpha 0x00 at one end and
     * 0xFF at the other. The left fades in toward the centre and the right fades out from it, so
     * both are opaque at the middle.
     */
    fun applyLayoutStyle() {
        // Converting through Int truncates the radius to whole pixels, e.g. 18dp at density 2.75
        // gives 49.5, which becomes 49f.
        val radius = ResourceUtils4.dpToPx(18.0F).toInt().toFloat()
        leftMvpBackground?.background = GradientDrawable(
                GradientDrawable.Orientation.LEFT_RIGHT,
                intArrayOf(0x00FDA3AC, 0xFFFDA3AC.toInt())
            ).apply { this.cornerRadius = radius }

        rightMvpBackground?.background = GradientDrawable(
                GradientDrawable.Orientation.LEFT_RIGHT,
                intArrayOf(0xFF21ABF1.toInt(), 0x0021ABF1)
            ).apply { this.cornerRadius = radius }

        // setPadding takes physical left/right, so the left background is padded on its outer left
        // and the right background on its outer right, whatever the layout direction.
        leftMvpBackground?.setPadding(DimenUtils3.toPx(DpConverter.toDp(3)), 0, 0, 0)
        (leftSeat2?.layoutParams as? LinearLayout.LayoutParams)?.apply {
            marginStart = DimenUtils3.toPx(DpConverter.toDp(2))
            leftSeat2?.let { ViewPropertyMonitor.track(it); it.layoutParams = this }
        }
        (leftSeat1?.layoutParams as? LinearLayout.LayoutParams)?.apply {
            marginStart = DimenUtils3.toPx(DpConverter.toDp(2)); marginEnd = DimenUtils3.toPx(DpConverter.toDp(3))
            leftSeat1?.let { ViewPropertyMonitor.track(it); it.layoutParams = this }
        }

        rightMvpBackground?.setPadding(0, 0, DimenUtils3.toPx(DpConverter.toDp(3)), 0)
        (rightSeat1?.layoutParams as? LinearLayout.LayoutParams)?.apply {
            marginStart = DimenUtils3.toPx(DpConverter.toDp(3))
            rightSeat1?.let { ViewPropertyMonitor.track(it); it.layoutParams = this }
        }
        (rightSeat2?.layoutParams as? LinearLayout.LayoutParams)?.apply {
            marginStart = DimenUtils3.toPx(DpConverter.toDp(2))
            rightSeat2?.let { ViewPropertyMonitor.track(it); it.layoutParams = this }
        }
        (rightSeat3?.layoutParams as? LinearLayout.LayoutParams)?.apply {
            marginStart = DimenUtils3.toPx(DpConverter.toDp(2))
            rightSeat3?.let { ViewPropertyMonitor.track(it); it.layoutParams = this }
        }

        // Every seat is set to a 22dp square and put into group-live mode.
        leftSeat1?.updateSize(DimenUtils3.toPx(DpConverter.toDp(22)), DimenUtils3.toPx(DpConverter.toDp(22)))
        leftSeat1?.setIsGroupLive(true)
        leftSeat2?.updateSize(DimenUtils3.toPx(DpConverter.toDp(22)), DimenUtils3.toPx(DpConverter.toDp(22)))
        leftSeat2?.setIsGroupLive(true)
        leftSeat3?.updateSize(DimenUtils3.toPx(DpConverter.toDp(22)), DimenUtils3.toPx(DpConverter.toDp(22)))
        leftSeat3?.setIsGroupLive(true)

        rightSeat1?.updateSize(DimenUtils3.toPx(DpConverter.toDp(22)), DimenUtils3.toPx(DpConverter.toDp(22)))
        rightSeat1?.setIsGroupLive(true)
        rightSeat2?.updateSize(DimenUtils3.toPx(DpConverter.toDp(22)), DimenUtils3.toPx(DpConverter.toDp(22)))
        rightSeat2?.setIsGroupLive(true)
        rightSeat3?.updateSize(DimenUtils3.toPx(DpConverter.toDp(22)), DimenUtils3.toPx(DpConverter.toDp(22)))
        rightSeat3?.setIsGroupLive(true)
    }

    /**
     * Order matters: data and seats are reset first, then pending work is cancelled, then root
     * alpha and side visibility are restored. Finally ShowContributeEntranceTask is posted so it
     * runs after the current message.
     */
    fun reset() {
        resetContainer()
        clearAnimations()
        rootLayout?.let { ViewUtils2.updateAlpha(it, 1F) }
        updateContributeVisibility()
        leftMvpBackground?.let { ViewUtils2.applyVisibility(0, it) }
        HandlerHook.viewPost(this, ShowContributeEntranceTask)
    }

    /**
     * Only the right background is decided here. In an individual match it shows only while the
     * drop-off setting is on and two hosts are in progress, and is set to GONE otherwise. In any
     * other mode it is always visible.
     */
    fun updateContributeVisibility() {
            if(LayoutModeConfig.isIndividualMatch()) {
                if (LiveMatchDropOffSetting.isEnable() && LayoutModeConfig.isTwoHostsInProgress()) {
                    rightMvpBackground?.let { ViewUtils2.applyVisibility(0, it) }
                } else {
                    rightMvpBackground?.let { ViewUtils2.applyVisibility(8, it) }
                }
            }else {
                rightMvpBackground?.let { ViewUtils2.applyVisibility(0, it) }
            }

    }

    /**
     * Returns the two measured widths summed, minus 8dp, with a missing view counting as 0.
     * Example: 120 + 100 px at density 2.75 gives 220 - 22 = 198. Before the first measure both
     * are 0, so the result is negative.
     */
    fun getMvpWidth(): Int {
        return (leftMvpBackground?.measuredWidth ?: 0) + (rightMvpBackground
            ?.measuredWidth ?: 0) - ResourceUtils4.dpToPx(8.0F).toInt()
    }

    /**
     * Drops the observer registered in createDataInfo so the channel does not keep calling a
     * detached view.
     */
    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        dataChannel?.removeObserver(this)
    }

    /**
     * In an individual match a right-side win is ignored before isLeftWin is stored. The delay is
     * 4000 ms, plus the enigma delay setting when the current team member has a positive duration.
     * Example: duration 30 and a setting of 1500 give 5500 ms.
     */
    fun showMvp(isLeftWin: Boolean) {
        if (LayoutModeConfig.isIndividualMatch() && !isLeftWin) {
            Logger20.w(TAG, "NOT showMvp, isIndividualMatch() && !isLeftWin")
            return
        }
        var matchingRentTime = 0L
        ServiceLocator7.getLiveMatchService().getMatchInfo(false)?.let { tay ->
            val matchTeamId = tay.getMatchId()
            // Picks the member whose teamId equals the match id; no match info, no list or no
            // match leaves the duration at 0.
            val member = (tay.getTeamMembersLive()?.value as List<*>?)
                ?.find { (it as MatchMemberInfo).teamId == matchTeamId } as MatchMemberInfo?
            matchingRentTime = member?.duration ?: 0L
        }
        // the enigma animation needs extra time before the MVP is shown
        val delayTime = if (matchingRentTime > 0) {
            4000L + LiveMatchEnigmaAnimationTimingSettings.enigmaMVPAnimationDelay
        } else {
            4000L
        }

        // Stored before posting so that later badge handling picks the same seat as this call.
        this.isLeftWin = isLeftWin
        val targetMvpView = if (isLeftWin) leftSeat1 else rightSeat1
        // A seat that is still running gets the hide runnable, otherwise the delay runnable is
        // posted for it. Only the runnable of the chosen kind is replaced, so a pending one of the
        // other kind stays scheduled.
        if (targetMvpView?.isRunning == true) {
            HandlerHook.viewRemoveCallbacks(this, mvpHideRunnable)
            mvpHideRunnable = MvpHideRunnable(this, 27)
            HandlerHook.viewPostDelay(this, mvpHideRunnable, delayTime)
        } else {
            HandlerHook.viewRemoveCallbacks(this, mvpDelayRunnable)
            mvpDelayRunnable = MvpDelayRunnable(targetMvpView, this, 10)
            HandlerHook.viewPostDelay(this, mvpDelayRunnable, delayTime)
        }
        updateContributeVisibility()
    }

    /**
     * The rank-changed event is sent only after the left seats are rebound, so listeners see the
     * new ranking.
     */
    fun onLeftArmiesChanged(armies: MutableList<BattleUserArmy?>?) {
        bindArmies(armies, true)
        if (LiveMatchTop2Top3CardSettings.getValue()) {
            dataChannel?.postEvent(BattleRankLeftChangedEvent::class.java)
        }
    }

    /**
     * Only a change to VISIBLE sets the flag and recomputes the right side; hiding does nothing
     * extra.
     */
    override fun setVisibility(visibility: Int) {
        super.setVisibility(visibility)
        if (visibility == VISIBLE) {
            AnimationStateStore.setFlag(AnimationEvent.CONTRIBUTE_ENTRANCE, true)
            updateContributeVisibility()
        }
    }

    /**
     * Keeps at most the first three armies and pads to exactly three with the side's default army.
     * Each seat at index i gets rank i+1. Example: one right-side army gives [army, DEFAULT_RIGHT,
     * DEFAULT_RIGHT] with ranks 1, 2, 3, and null input gives three defaults.
     */
    fun bindArmies(armies: List<BattleUserArmy?>?, isLeft: Boolean) {
        Logger20.d(TAG, "isLeft = $isLeft, armies size = ${armies?.size}")
        val newArmies: MutableList<BattleUserArmy?> = ArrayList<BattleUserArmy?>()
        var count = 0
        var index = 0
        if (armies != null) {
            // The unchecked cast assumes the caller passed a mutable list.
            val temp = ListUtils10.takeFirst(armies as MutableList<BattleUserArmy?>?, 3)
            if (temp != null) {
                newArmies.addAll(temp as Collection<BattleUserArmy?>)
            }
        }

        // fill the remaining seats with placeholder armies
        if (newArmies.size < 3) {
            count = 3 - newArmies.size
            while (index < count) {
                newArmies.add(if (isLeft) BattleUserArmy.DEFAULT_LEFT else BattleUserArmy.DEFAULT_RIGHT)
                index++
            }
        }
        // Both seat lists hold three entries, matching the three armies built above.
        val seats: List<MatchMvpSeatView?>? = if (isLeft) leftSeats else rightSeats

        newArmies.forEachIndexed { index, army ->
            seats?.let { ListProtector.get(it, index)?.setMvpSeat(army, index + 1) }
        }

        updateContributeVisibility()
    }

    /**
     * 矫正英雄榜和战绩板高度
     */
    fun adjustParentHeight(isLeft: Boolean, isShowCountAdd: Boolean, needShowBottomEntrance: Boolean) {
        // requestCount 1 means add and 2 means remove. In RTL only calls with isShowCountAdd false
        // can match, in LTR only calls with it true, and a match also moves the gift tray by 10dp.
        // Example: LTR, isLeft, isShowCountAdd, counts 0/0 gives rightCount 1, leftCount 0, height
        // 60dp, bottom layout 46dp and a +10dp tray event.
        Logger20.i("jdoe", "adjustParentHeight: $height, ${DEFAULT_HEIGHT}, isMulti: $isMulti, needCount $needShowBottomEntrance")
        var cacheTransY = 0
        var requestCount = 0

        if (needShowBottomEntrance) {
            if (ResourceUtils4.isRtl()) {
                if (!isShowCountAdd) {
                    if (isLeft) {
                        if (leftCount == 0) {
                            requestCount = 1
                            cacheTransY = DimenUtils3.toPx(DpConverter.toDp(10))
                        }
                    } else {
                        if (leftCount == 1) {
                            requestCount = 2
                            cacheTransY = -DimenUtils3.toPx(DpConverter.toDp(10))
                        }
                    }
                }
            } else {
                if (isShowCountAdd) {
                    if (isLeft) {
                        if (rightCount - leftCount == 0) {
                            requestCount = 1
                            cacheTransY = DimenUtils3.toPx(DpConverter.toDp(10))
                        }
                    } else {
                        if (rightCount - leftCount == 1) {
                            requestCount = 2
                            cacheTransY = -DimenUtils3.toPx(DpConverter.toDp(10))
                        }
                    }
                }
            }
        }

        // Fallback when the bottom entrance is needed but no branch matched. cacheTransY stays 0,
        // so the counters move but no tray event is sent.
        if (requestCount != 1 && requestCount != 2 && needShowBottomEntrance) {
            requestCount = if (isLeft) 1 else 2
        }

        // leftCount follows rightCount only when isShowCountAdd is false.
        if (requestCount == 1) {
            rightCount++
            if (!isShowCountAdd) {
                leftCount++
            }
        }
        else if (requestCount == 2) {
            rightCount--
            if (!isShowCountAdd) {
                leftCount--
            }
        }

        Logger20.i("jdoe", "adjustParentHeight after: $isLeft, $isShowCountAdd, $rightCount, $leftCount, ${ViewUtils.isVisible(this)}")

        // While hidden, only the counters change; the new height is applied on the next call made
        // while visible.
        if (ViewUtils.isVisible(this)) {
            if (!isMulti) {
                val height = if (rightCount > 0) {
                    DEFAULT_HEIGHT
                } else {
                    BASE_HEIGHT
                }
                // The comparison skips a redundant layout pass when the height already matches.
                // The parent is resized to the same value.
                if (getHeight() != height) {
                    ViewUtils.setHeight(height, this)
                    (parent as? ViewGroup)?.let { ViewUtils.setHeight(height, it) }
                }


                val h = if (leftCount > 0) {
                    MULTI_HEIGHT
                } else {
                    BASE_HEIGHT
                }

                dataChannel?.let {
                    // The room id may be null when the channel has no room.
                    it.putData(BattleBottomLayoutShowChannel::class.java, IndexedPlaybookId(h, ViewUtils.getRoom(it)?.id))
                }

                    if (cacheTransY != 0) {
                        dataChannel?.dispatchEvent(NormalGiftLayoutBottomMarginUpdateEvent::class.java, AdjustGiftTrayBottomEvent(cacheTransY, false, true))
                    }
            }
        }
    }

    /**
     * 创建数据
     *
     * @param isMulti 是否为组队pk
     * @param isLeft 数据是否是左侧战队
     */
    fun createDataInfo(isMulti: Boolean, isLeft: Boolean, dataChannel: DataChannel?) {
        // isMulti is forced true when the main feature experiment is on. removeObserver runs
        // before the state is read and observe runs after it, so a repeated call rebinds this view
        // to the new channel.
        Logger20.d(TAG, "createDataInfo, isMultiFromOut = $isMulti")
        this.dataChannel = dataChannel
        this.isMulti = isMulti || ExperimentUtils2.isMainFeatureEnabled()
        this.isLeft = isLeft
        // A null channel or missing data gives a non-true value, so the view stays at alpha 1.
        val dragInProgress = dataChannel?.let {
            it.removeObserver(this)
            it.getData(BattleBonusTaskShowChannel::class.java) as Boolean?
        }
        if (ViewUtils.isTrue(dragInProgress) && this.isMulti) {
            ViewPropertyMonitor.track(this)
            alpha = 0.2f
        } else {
            ViewPropertyMonitor.track(this)
            alpha = 1f
        }
        dataChannel?.observe(
            BattleBonusTaskShowChannel::class.java,
            this,
            AwS574S0100000_12(this, 589)
        )
    }

    /**
     * Outside MATCH_START, including when there is no channel (state NONE), EFFECTING is
     * downgraded to NORMAL. Nothing is played when the side's background is GONE. A bomb card
     * powers up seat 2 with rank 2 and seat 3 behind it; otherwise seat 3 with rank 3 and seat 2
     * behind it.
     */
    fun showTop23Animation(isBombCard: Boolean, isLeft: Boolean, cardEffectState: CardEffectState) {
        val battleState = dataChannel?.getData(BattleStateChannel::class.java) ?: BattleState.NONE

        var cardEffectState = cardEffectState
        if (battleState != BattleState.MATCH_START && cardEffectState == CardEffectState.EFFECTING) {
            Logger20.w(TAG, "after match end, not possible to take effecting")
            cardEffectState = CardEffectState.NORMAL
        }

        Logger20.d(TAG, "showTop23Animation")

        // Despite its name this holds the side's background view, whose visibility is checked.
        val visibility = if (isLeft) leftMvpBackground else rightMvpBackground
        if (visibility != null && visibility.visibility == View.GONE) {
            return
        }

        val isBorderEffect = cardEffectState == CardEffectState.EFFECTING

        // Passed into the task as the frame the power-up is drawn in.
        val rootFrameLayout = findViewById<FrameLayout>(R.id.odc)

        // 第一个target view,会有powerup 效果
        val targetView: MatchMvpSeatView?
        val targetBgView: MatchMvpSeatView?
        if (isBombCard) {
            if (isLeft) {
                targetView = leftSeat2
                targetBgView = leftSeat3
            } else {
                targetView = rightSeat2
                targetBgView = rightSeat3

            }
        } else {
            if (isLeft) {
                targetView = leftSeat3
                targetBgView = leftSeat2
            } else {
                targetView = rightSeat3
                targetBgView = rightSeat2
            }
        }

        Logger20.d(TAG, "playPowerUp")
        if (targetView != null) {
            val rank = if (isBombCard) 2 else 3
            val isMultiMode = isMulti
            val backgroundAction = SeatBackgroundAction(isBombCard, isBorderEffect, targetBgView, isLeft)
            val bgViewAction = AwS540S0100000_13(targetBgView, 620)
            val containerAction = AwS12S0120000_13(this, isBorderEffect, isLeft, 0)
            // Replaces any finish callback set by an earlier call on this seat.
            targetView.powerUpFinishCallback = AwS12S0120000_13(this, isBorderEffect, isLeft, 1)
            // power-up animations are queued on the seat and played one after another
            synchronized(targetView.powerUpQueue) {
                Logger20.d("MatchMvpSeatView", "${targetView.logTag} ${targetView.seatTag} playPowerUpAnim synchronized")
                targetView.powerUpQueue.add(
                    PowerUpTask(isBorderEffect, rank, PowerUpStyle.current(), isMultiMode, rootFrameLayout, backgroundAction, bgViewAction, containerAction)
                )
            }
            targetView.playNextPowerUp()
        }
    }

    companion object {
        private const val TAG = "NewMvpContainer"

        /**
         * The three heights are converted once, when the companion object is initialised: 60dp,
         * 56dp and 46dp.
         */
        @JvmField
        val DEFAULT_HEIGHT = DimenUtils3.toPx(DpConverter.toDp(60))

        @JvmField
        val MULTI_HEIGHT = DimenUtils3.toPx(DpConverter.toDp(56))

        @JvmField
        val BASE_HEIGHT = DimenUtils3.toPx(DpConverter.toDp(46))

        @JvmStatic
        fun createCountAnimator(view: AvatarImageView4, end: Int): ValueAnimator {
            val animator = ValueAnimator.ofInt(0, end)
            animator.addUpdateListener(AnimationUpdateListener(view, 41))
            animator.duration = 1170L
            animator.interpolator = CubicBezierFactory.create(0.33F, 0.0F, 0.67F, 1.0F)
            animator.addListener(CountAnimatorListener(view))
            return animator
        }

        /**
         * The pivot is set on pivotView right away, while the scale runs on target; the two can be
         * different views. Both axes scale together over 500 ms, and the set is returned
         * unstarted.
         */
        @JvmStatic
        fun createScaleAnimator(
            pivotX: Float,
            pivotY: Float,
            target: MatchMvpSeatView,
            pivotView: MatchMvpSeatView,
            from: Float,
            to: Float
        ): AnimatorSet {
            pivotView.pivotX = pivotX
            pivotView.pivotY = pivotY
            val scaleX = ObjectAnimator.ofFloat(target, View.SCALE_X, from, to)
            val scaleY = ObjectAnimator.ofFloat(target, View.SCALE_Y, from, to)
            scaleX.duration = 500L
            scaleY.duration = 500L
            val set = AnimatorSet()
            set.playTogether(scaleX, scaleY)
            return set
        }
    }
}
