/*
 * Drives one co-host window in a multi-host live layout. It lazily finds its child views and holds
 * battle state: rival debuff and teammate buff lists, three animator sets, battle times and a
 * cached host count. It repositions parts of itself from host and guest lists read through
 * LiveInteractServices. Constraint changes are made by cloning the constraints of the R.id.dk0
 * root, editing them and applying them back. resetState hides the streak and rank badges that
 * adjustPocTopMargin checks, so adjusting after a reset picks the no-streak margins.
 */
package app.ui

import android.animation.AnimatorSet
import android.animation.ObjectAnimator
import android.animation.ValueAnimator
import android.content.Context
import android.util.AttributeSet
import android.view.GestureDetector
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import androidx.appcompat.widget.AppCompatImageView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.constraintlayout.widget.ConstraintSet
import androidx.core.view.isVisible
import com.bytedance.android.livesdk.dataChannel.RoomChannel
import com.bytedance.android.livesdk.livesetting.linkmic.cohost.CohostWithGuestOppositeAnchorInfoPosFix
import com.bytedance.android.livesdk.livesetting.linkmic.match.LiveMatchDropOffSetting
import com.bytedance.android.livesdk.livesetting.linkmic.match.MatchItemCardLynxUrlSetting
import com.bytedance.android.livesdkapi.depend.model.live.Room
import com.bytedance.bpea.transmit.hook.HandlerHook
import com.bytedance.hybrid.spark.SparkContext
import com.bytedance.ies.sdk.datachannel.DataChannel
import com.ss.android.ugc.tiktok.lite.R
import kotlin.Pair

class CoHostWindowView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : ConstraintLayout(context, attrs, defStyleAttr),
    CoHostWindowCallback,
    View.OnClickListener,
    CoHostItemClickListener {
    /**
     * Companion members are shared by every CoHostWindowView instance, so enigmaSideIconShowing is
     * one flag for all windows, not per window.
     */
    companion object {
        @JvmField
        var enigmaSideIconShowing = false

        init {
            ViewHider.dp2px(5)
        }

        /**
         * anchorMargin (8dp) and iconHeightUnit (28dp) are converted to pixels once, when the
         * companion is initialized, and reused afterwards.
         */
        @JvmField
        val anchorMargin = ViewHider.dp2px(8)

        @JvmField
        val iconHeightUnit = ViewHider.dp2px(28)
    }

    /**
     * Each by-lazy view is looked up on first access and that instance is reused, so the layout
     * must already be inflated into this view when a lazy field is first read.
     */
    private val windowRoot: FixedSizeFrameLayout by lazy { findViewById<FixedSizeFrameLayout>(R.id.window_root) }
    val lazyStartView: View by lazy { findViewById<View>(R.id.start_view) }
    private val viewContainerClickView: View by lazy { findViewById<View>(R.id.view_container_click_view) }
    private val viewContainerBg: View by lazy { findViewById<View>(R.id.view_container_bg) }
    private val viewLoading: LoadingView6 by lazy { findViewById<LoadingView6>(R.id.view_loading) }
    private val viewPauseContainer: MultiCoHostResumeLayout by lazy { findViewById<MultiCoHostResumeLayout>(R.id.view_pause_container) }
    val pocMarginView: View by lazy { findViewById<View>(R.id.poc_margin_view) }
    private val crossArcTestTv: ScalableTextView2 by lazy { findViewById<ScalableTextView2>(R.id.cross_arc_test_tv) }
    var isFirstUpdate = true
    /**
     * Starts at StateInit.
     */
    var linkState: LinkState2 = LinkState2.StateInit
    var mainDebuff = ""
    /**
     * 78dp rounded to pixels; updateAnchorInfoMarginForGuestMode uses it as the anchor info bottom
     * margin when a guest from another room is present.
     */
    var defaultMarginTop = roundToPx(dpToPx(78))

    private val lnRivalPowerUpsNew: LinearLayout by lazy { findViewById<LinearLayout>(R.id.ln_rival_power_ups_new) }
    val rivalPowerUpScroll: ObservableScrollView2 by lazy { findViewById<ObservableScrollView2>(R.id.rival_power_up_scroll) }

    val teamMatePowerUpEnterLayout: LinearLayout by lazy { findViewById<LinearLayout>(R.id.team_mate_power_up_enter_layout) }
    private val ivTeamMatePowerUpSender: AvatarIconView by lazy { findViewById<AvatarIconView>(R.id.iv_team_mate_power_up_sender) }
    private val tvTeamMatePowerUpEnter: ScalableTextView2 by lazy { findViewById<ScalableTextView2>(R.id.tv_team_mate_power_up_enter) }
    /**
     * Per-effect lists of rival debuff states; resetState clears every one of them, and also
     * clears extraDebuffList even though that one is a val.
     */
    var smokeDebuffList = mutableListOf<BattleItemEffectLeftState>()
    var criticalDebuffList = mutableListOf<BattleItemEffectLeftState>()
    var rivalDebuffList = mutableListOf<BattleItemEffectLeftState>()
    var top2DebuffList = mutableListOf<BattleItemEffectLeftState>()
    var top3DebuffList = mutableListOf<BattleItemEffectLeftState>()
    val extraDebuffList = mutableListOf<BattleItemEffectLeftState>()

    /**
     * Teammate buff states, grouped the same way as the rival debuff lists and cleared together in
     * resetState.
     */
    var teamMateSmokeBuffList = mutableListOf<BattleItemEffectLeftState>()
    var teamMateCriticalBuffList = mutableListOf<BattleItemEffectLeftState>()
    var teamMateExtraTimeBuffList = mutableListOf<BattleItemEffectLeftState>()
    var teamMateTop2BuffList = mutableListOf<BattleItemEffectLeftState>()
    var teamMateTop3BuffList = mutableListOf<BattleItemEffectLeftState>()
    val teamMateFinalBuffList = mutableListOf<BattleItemEffectLeftState>()

    /**
     * Labels keyed by animator instance; resetState empties the map.
     */
    val animatorLabels = mutableMapOf<ObjectAnimator, String>()
    /**
     * Read from the setting once, when the view is constructed, not on each use.
     */
    val matchItemsPanelUrl = MatchItemCardLynxUrlSetting.getMatchItemsPanel()

    /**
     * These lateinit fields throw if read before they are assigned; getPowerUpInsertIndex reads
     * rivalDebuffContainer, so that field must be set first.
     */
    lateinit var gestureDetector : GestureDetector

    lateinit var rivalDebuffContainer: LinearLayout

    lateinit var paramMap: Map<String, Any>


    var barrageSession: BarrageSession? = null

    var coHostInfo: MatchUser? = null

    var cardIndex = 0

    var anchorInfoReady = false
    var lastUpdateMillis = 0L
    var pendingUpdate = false

    var isAnchor = false

    var coHostPosition = 0

    /** 数据通道 */
    var dataChannel: DataChannel? = null

    var room: Room? = null

    /**
     * Set to null by resetState.
     */
    var sparkContextPair: Pair<SparkContext, Int>? = null

    /**
     * The three animator sets are cancelled and then set to null in resetState, so a running
     * animation stops instead of only losing its reference.
     */
    var animatorSet: AnimatorSet? = null
    var animatorSet2: AnimatorSet? = null

    var animatorSet3: AnimatorSet? = null

    var stateReset = false

    var lastEventTime: Long? = null

    /**
     * 当前的SparkContext
     */
    var sparkContext: SparkContext? = null

    var isSimpleLayout = false

    var cardIsPlaying = false

    var isEqualStateReset = false

    /**
     * When true, resetAnchorInfoAndMuteIcon restores the anchor info constraints and clears this
     * flag.
     */
    var constraintSetApplied = false
    var itemDetailDialog: PopupView2? = null

    var rankBadgeShown = false

    var isLikeAreaOptimized = false

    /**
     * resetState zeroes the start and end times but leaves battleDuration unchanged.
     */
    var battleStartTime = 0L
    var battleEndTime = 0L
    var battleDuration = 0L

    /**
     * A nullable Boolean, so null is a third state apart from true and false.
     */
    var pendingStateFlag : Boolean? = null

    var isTakeStageActive = false

    var layoutState = 0
    var valueAnimator: ValueAnimator? = null
    var lastAnimationTime = 0L

    val winningStreakIcon: WinningStreakView by lazy { findViewById<WinningStreakView>(R.id.winning_streak_icon) }
    val newWinningStreakIcon: WinningStreakView2 by lazy { findViewById<WinningStreakView2>(R.id.new_winning_streak_icon) }
    private val rankBadge: MatchRankBadgeView by lazy { findViewById<MatchRankBadgeView>(R.id.rank_badge) }
    val lazyStreakBadge: View? by lazy { findViewById<View>(R.id.streak_badge) }
    private val viewStartAnim: WinTipView by lazy { findViewById<WinTipView>(R.id.view_start_anim) }
    private val loseStreakIcon: View? by lazy { findViewById<View>(R.id.lose_streak_icon) }
    private val viewMuteAudienceStatus: AppCompatImageView by lazy { findViewById<AppCompatImageView>(R.id.view_mute_audience_status) }
    private val viewDisplayId: ScalableTextView2 by lazy { findViewById<ScalableTextView2>(R.id.view_display_id) }
    val lazyAnchorAvatar: View by lazy { findViewById<View>(R.id.anchor_avatar) }
    val viewAnchorInfo: View by lazy { findViewById<View>(R.id.view_anchor_info) }
    val takeStageLayout: View by lazy { findViewById<View>(R.id.take_stage_layout) }
    val viewScreenShareInfo: View by lazy { findViewById<View>(R.id.view_screen_share_info) }
    /**
     * -1 means the count has not been read yet; adjustPocTopMargin replaces it with the host list
     * size, and resetState puts -1 back.
     */
    var hostCount = -1
    var highScoreFormat = HighScoreFormatParams(false, 0L)
    var battleState = BattleState.NONE

    val takeTheStageHost: View by lazy { findViewById<View>(R.id.take_the_stage_host) }

    private val takeTheStageLayout: View by lazy { findViewById<View>(R.id.take_the_stage_layout) }

    private val takeTheStageRankLayout: ViewGroup by lazy { findViewById<ViewGroup>(R.id.take_the_stage_rank_layout) }

    private val takeTheStageRankText: ScalableTextView2 by lazy { findViewById<ScalableTextView2>(R.id.take_the_stage_rank_text) }

    private val takeTheStageRankNoGiftImageView: View by lazy { findViewById<View>(R.id.take_the_stage_rank_no_gift_image_view) }

    val takeTheStageScoreText: ScalableTextView2 by lazy { findViewById<ScalableTextView2>(R.id.take_the_stage_score_text) }

    val takeTheStageBg: View by lazy { findViewById<View>(R.id.take_the_stage_bg) }

    private val takeTheStageBottomShadowViewV2: View by lazy { findViewById<View>(R.id.take_the_stage_bottom_shadow_view_v2) }

    /**
     * In simple layout the anchor info shows only when this is not 0 and the user is not in
     * battle, so the initial -1 counts as not first.
     */
    var lastAnchorOrder = -1

    /**
     * Finds the position of this window's linkMicId in the service's sorted host list and returns
     * -1 when no entry matches; the whole id list is logged on every call.
     */
    private fun getCurrentHostOrder(): Int {
        val list = LiveInteractServices.getMultiHostService().sortedHostList()
        Logger.info(
            "CoHostWindowView",
            "getCurrentHostOrder, sortedHostList size=${list.size}, sortedHostList=${list.map { it.linkMicId }}"
        )
        list.forEachIndexed { index, item ->
            if (item?.linkMicId == getLinkMicId()) {
                return index
            }
        }
        return -1
    }

    private fun getCurrentRoomAnchorDisplayName(): String {
        // With no dataChannel the room is null; the name falls back to an empty string whenever
        // the formatter returns null.
        val room: Room? = dataChannel?.cd0(RoomChannel::class.java)
        return UserNameFormatter.format(room?.owner) ?: ""
    }

    /**
     * Counts matched users that currently have a window: with FeatureToggle on, a layout window
     * for their stream id; otherwise a guest slot in the link room state. For example, if 3 users
     * are matched and 2 have windows, it returns 2.
     */
    private fun getCurrentWindowCnt(): Int {
        val list = LiveInteractServices.getMultiHostService().matchedUsers(true)
        return list.filter{
            if (FeatureToggle.isEnabled()) {
                LiveInteractServices.getMultiHostService().layoutAdapter()?.findWindowByStreamId(it.linkMicId) != null
            } else {
                val linkRoomController =
                    LiveInteractServices.getMultiHostService().linkRoomController() ?: return@filter false
                // A missing controller or room state excludes that user instead of failing the
                // count.
                val linkRoomState = linkRoomController.linkRoomState ?: return@filter false
                linkRoomState.getGuestSlot(it.linkMicId) != null
            }
        }.size
    }

    // Power-ups are inserted before the enigma side icon when it is present.
    private fun getPowerUpInsertIndex(): Int {
        val hasEnigmaSideIcon = ViewChildSequence(rivalDebuffContainer).any { it.tag == "enigma_side_icon" }
        // Example: four children, the last tagged enigma_side_icon, gives 3, which places the new
        // child just before the icon; without the icon it gives 4, the end.
        return rivalDebuffContainer.childCount - if (hasEnigmaSideIcon) 1 else 0
    }

    fun updateAnchorInfoVisibility() {
        // Simple layout decides only from lastAnchorOrder and battle state and returns early, so
        // the posted runnable below never runs in this mode.
        if (isSimpleLayout) {
            if (lastAnchorOrder != 0 && !isUserInBattle()) {
                viewAnchorInfo.setVisibleOrGone(true)
                // The max width ratio is applied only when the anchor info is shown in simple
                // layout.
                changeAnchorInfoMaxWidth(1f)
            } else {
                viewAnchorInfo.setVisibleOrGone(false)
            }
            return
        }
        if (isUserInBattle()){
            viewAnchorInfo.setVisibleOrGone(false)
        } else {
            Logger.info("CoHostWindowView", "updateAnchorInfo, setVisibility True")
            viewAnchorInfo.setVisibleOrGone(true)
            // ShowAnchorInfoRunnable is posted to this view and not run inline, so it runs after
            // the current call returns.
            HandlerHook.viewPost(this, ShowAnchorInfoRunnable)
        }

    }

    fun resetAnchorInfoAndMuteIcon() {
        Logger.info("CoHostWindowView", "${coHostInfo?.userInfo?.displayId} resetAnchorInfoAndMuteIconForTakeTheStage start")
        // The flag is cleared before the constraints are rebuilt, so repeated calls after the
        // first do nothing until it is set again.
        if (constraintSetApplied) {
            Logger.info("CoHostWindowView", "${coHostInfo?.userInfo?.displayId} resetAnchorInfoAndMuteIconForTakeTheStage takeTheStageConfigConstraintSet==false")
            constraintSetApplied = false
            val root = findViewById<ConstraintLayout>(R.id.dk0)
            ConstraintSet().also {
                it.clone(root)
                // Reattaches the anchor info's left edge to the right of R.id.lti with a 4dp
                // margin, and removes the guide line's right constraint.
                it.connect(viewAnchorInfo.id, ConstraintSet.LEFT, R.id.lti, ConstraintSet.RIGHT, ViewHider.dp2px(4))
                it.clear(R.id.v_take_the_stage_left_guide_line, ConstraintSet.RIGHT)
            }.applyTo(root)
        }
    }

    fun resetState() {
        battleStartTime = 0L
        battleEndTime = 0L
        newWinningStreakIcon.setGone()
        winningStreakIcon.setGone()
        loseStreakIcon?.setGone()
        rankBadge.setGone()
        // The rival power-up row is made visible while the badges and teammate entry are hidden,
        // so the default reset state shows that row.
        lnRivalPowerUpsNew.setVisible()
        findViewById<View>(R.id.k8c)?.setGone()
        teamMatePowerUpEnterLayout.setGone()

        hostScoreLayout.setGone()

        // The wrn child is hidden and tcp is restored to full alpha and visible, so the next time
        // the score layout is shown it starts from these defaults.
        hostScoreLayout.findViewById<View>(R.id.wrn).setGone()
        hostScoreLayout.findViewById<View>(R.id.tcp).let {
            ViewUtils5.setAlphaValue(it, 1f)
            it.setVisible()
        }
        setRankBgLayoutWidth(22f)

        smokeDebuffList.clear()
        criticalDebuffList.clear()
        rivalDebuffList.clear()
        extraDebuffList.clear()
        top2DebuffList.clear()
        top3DebuffList.clear()

        teamMateSmokeBuffList.clear()
        teamMateCriticalBuffList.clear()
        teamMateExtraTimeBuffList.clear()
        teamMateFinalBuffList.clear()
        teamMateTop2BuffList.clear()
        teamMateTop3BuffList.clear()
        animatorLabels.clear()

        sparkContextPair = null
        hostCount = -1
        highScoreFormat = HighScoreFormatParams(false, 0L)
        animatorSet.cancelAnimatorSet()
        animatorSet = null
        animatorSet2.cancelAnimatorSet()
        animatorSet2 = null
        animatorSet3.cancelAnimatorSet()
        animatorSet3 = null

        stateReset = false
        lastEventTime = null
        battleState = BattleState.NONE
        rankBadgeShown = false
    }

    fun updateAnchorInfoMarginForGuestMode() {
        // Does nothing unless the guest-position setting is enabled.
        if (!CohostWithGuestOppositeAnchorInfoPosFix.isEnabled()) return
        val guestList = LiveInteractServices.getMultiHostService().guestUsers()
        var hasOppositeRoomGuest = guestList.any { it.roomId != CohostUtils.currentRoomId() }
        Logger.info("CoHostWindowView", "updateAnchorInfoMarginForHostWithGuestMode, hasOppositeRoomGuest = $hasOppositeRoomGuest")

        // When FeatureToggle is on, the margin comes from getAnchorInfoBottomMargin and the guest
        // check is only logged. Otherwise a guest from another room gives defaultMarginTop (78dp),
        // and no such guest gives 8dp.
        setAnchorInfoMarginBottom(
            if (FeatureToggle.isEnabled()) {
                getAnchorInfoBottomMargin("updateAnchorInfoMarginForHostWithGuestMode")
            } else if (hasOppositeRoomGuest) {
                defaultMarginTop
            } else {
                roundToPx(dpToPx(8))
            }
        )
    }

    /**
     * Moves the rival power-up row down depending on the host count and
     * on whether streak or rank badges are shown.
     */
    fun adjustPocTopMargin() {
        val root = findViewById<ConstraintLayout>(R.id.dk0)

        // Fills the -1 sentinel from the current host list before the size comparison below.
        if(hostCount == -1){
            hostCount = LiveInteractServices.getMultiHostService().hostList().size
            Logger.warn("CoHostWindowView", "adjustPoc: hostCount origin is -1 currentSize = $hostCount")
        }

        val currentSize = LiveInteractServices.getMultiHostService().hostList().size
        // The count is updated only when it changed and more than one host remains, so a drop to 1
        // or 0 hosts keeps the last count.
        if(currentSize != hostCount && currentSize > 1){
            hostCount = currentSize
        }

        // Any visible win streak, lose streak or rank badge counts as a streak for the margin
        // choice.
        val hasStreak = newWinningStreakIcon?.isVisible == true || loseStreakIcon?.isVisible == true || rankBadge?.isVisible == true
        // Example: 2 hosts with a visible badge gives 48dp; 3 hosts without one gives 8dp. When
        // the drop-off setting is on, two hosts are in progress, the match is not 1v1 and the rank
        // badge is hidden, 16dp is added, so 3 hosts without a badge get 24dp.
        val topMarginDp = when (hostCount) {
            2 -> if (hasStreak) 48f else 26f
            else -> if (hasStreak) 32f else 8f
        }.let{
            Logger.warn("CoHostWindowView", "adjustPoc: hostsNum $hostCount topMarginDp $it")
            var m = it
            if(LiveMatchDropOffSetting.isEnable()
                && LayoutModeConfig.isTwoHostsInProgress() && LiveInteractServices.getMatchService().matchType() != MatchType.MATCH_TYPE_1V1
                && rankBadge?.isVisible != true
            ) {
                m += 16f
                Logger.debug("CoHostWindowView", "adjustPoc: LiveMatchDropOff topMarginDp $m")
            }
            m
        }.dp.toInt()

        val params = rivalPowerUpScrollNew.layoutParams as ViewGroup.MarginLayoutParams
        val currentTopMargin = params.topMargin
        // Returns early when rivalPowerUpScrollNew's current top margin already equals the new
        // pixel value, so no ConstraintSet is rebuilt.
        if (currentTopMargin == topMarginDp) return

        Logger.debug("CoHostWindowView", "adjustPoc: currentTopMargin $currentTopMargin newTopMargin $topMarginDp")

        // Clones the root constraints, sets the top margin of R.id.syn and applies the set back to
        // the root.
        ConstraintSet().apply {
            clone(root)
            setMargin(R.id.syn, ConstraintSet.TOP, topMarginDp)
        }.applyTo(root)
    }
}
