/*
 * Renders one co-host window in a multi-host live room. It is a ConstraintLayout whose child views
 * are looked up on demand, and whose battle decorations are driven by observers it registers when
 * attached: power-up rows, debuff states, winning-streak icons, the score layout and the follow
 * badge. Through its callback interface the view answers position, size, mute and identity
 * queries, with identity taken from rivalUser and the link-mic id. Most handlers gate on
 * isUserInBattle, which combines rivalUser validity with an owner check against the Room read from
 * dataChannel. dataChannel must be set before attachment, because onAttachedToWindow registers
 * observers, announces the window and posts a gift tray rebind only when it is non-null.
 */
package app.ui

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.LinearLayout

import androidx.appcompat.widget.AppCompatImageView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.view.updateLayoutParams

import com.bytedance.android.live.UserWannaSendMessageEvent
import com.bytedance.android.live.liveinteract.api.BattleBottomLayoutShowChannel
import com.bytedance.android.live.liveinteract.api.CohostGuestListChangeChannel
import com.bytedance.android.live.liveinteract.api.event.MatchGiftTrayRebindEvent
import com.bytedance.android.live.liveinteract.match.business.event.BattleCriticalDebuffChannel
import com.bytedance.android.live.liveinteract.match.business.event.BattleEnigmaWindowIconEvent
import com.bytedance.android.live.liveinteract.match.business.event.BattleHighScoreFormatUpdateChannel
import com.bytedance.android.live.liveinteract.match.business.event.BattleItemCoHostWindowIconsPredictedOrder
import com.bytedance.android.live.liveinteract.match.business.event.BattleItemCriticalDebuffTimeLeft
import com.bytedance.android.live.liveinteract.match.business.event.BattleItemExtraTimeDebuffTimeLeft
import com.bytedance.android.live.liveinteract.match.business.event.BattleItemGuideLayoutShowChannel
import com.bytedance.android.live.liveinteract.match.business.event.BattleItemSmokeDebuffTimeLeft
import com.bytedance.android.live.liveinteract.match.business.event.BattleItemSpecialEffectDebuffTimeLeft
import com.bytedance.android.live.liveinteract.match.business.event.BattleItemTeamMateCriticalEffectTimeLeft
import com.bytedance.android.live.liveinteract.match.business.event.BattleItemTeamMateEffectEnterAnimationChannel
import com.bytedance.android.live.liveinteract.match.business.event.BattleItemTeamMateExtraTimeEffectTimeLeft
import com.bytedance.android.live.liveinteract.match.business.event.BattleItemTeamMateSmokeEffectTimeLeft
import com.bytedance.android.live.liveinteract.match.business.event.BattleItemTeamMateSpecialEffectTimeLeft
import com.bytedance.android.live.liveinteract.match.business.event.BattleItemTeamMateTop2EffectTimeLeft
import com.bytedance.android.live.liveinteract.match.business.event.BattleItemTeamMateTop3EffectTimeLeft
import com.bytedance.android.live.liveinteract.match.business.event.BattleItemTop2DebuffTimeLeft
import com.bytedance.android.live.liveinteract.match.business.event.BattleItemTop3DebuffTimeLeft
import com.bytedance.android.live.liveinteract.match.business.event.BattleSmokeDebuffChannel
import com.bytedance.android.live.liveinteract.match.business.event.BattleStateChannel
import com.bytedance.android.live.liveinteract.match.business.event.BattleTop2DebuffChannel
import com.bytedance.android.live.liveinteract.match.business.event.BattleTop3DebuffChannel
import com.bytedance.android.live.liveinteract.match.business.event.MatchWinStreakLowAlphaChannel
import com.bytedance.android.live.liveinteract.multihost.event.MultiCoHostWindowViewStateChangeEvent
import com.bytedance.android.live.liveinteract.platform.common.datachannel.MultiHostGuestWindowHeightEvent
import com.bytedance.android.live.liveinteract.platform.common.datachannel.MultiHostRefreshAnchorPos
import com.bytedance.android.livesdk.dataChannel.RoomChannel
import com.bytedance.android.livesdk.livesetting.linkmic.cohost.CoHostWidgetWindowLayoutCacheSetting
import com.bytedance.android.livesdkapi.depend.model.live.Room
import com.bytedance.android.livesdkapi.depend.model.live.match.BattleComboInfo
import com.bytedance.ies.sdk.datachannel.DataChannel

import java.lang.ref.WeakReference

/**
 * Also serves as its own click and item-click listener; the JvmOverloads constructor gives the
 * standard inflation signatures.
 */
class CoHostWindowView
@JvmOverloads
constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : ConstraintLayout(context, attrs, defStyleAttr), CoHostWindowCallback, View.OnClickListener,
    CoHostItemClickListener {
    // Reset to false on attach when no battle is running; nothing else here reads it.
    private var isPauseUiShowing: Boolean = false

    // The participant shown in this window. getUid returns its battleId, and when it is null
    // isUserInBattle falls back to the owner check alone.
    var rivalUser: MatchUser? = null

    var isAnchor: Boolean = false

    // Fallback returned by getUiPos and getLogicPos whenever the link room controller or the mic
    // info for this window's link-mic id is unavailable.
    var coHostPosition: Int = 0

    // Starts empty and is only read through getLinkMicId here, so every controller lookup uses the
    // empty string until it is assigned.
    private var currentLinkMicId: String = ""

    // Stays -1 until assigned; for a valid rival, any negative index hides the click view in
    // updateClickViewVisibility.
    var uiIndex: Int = -1

    // findViewById is placed inside the lambda so the lookup happens when the getter runs rather
    // than at construction; the id must exist in this layout by then.
    private val viewContainerRootLazy: DeferredValue2<ConstraintLayout> =
        lazyNone { findViewById(R.id.view_container_root) }
    val viewContainerRoot: ConstraintLayout
        get() = viewContainerRootLazy.getValue()

    private val profileContainerLazy: DeferredValue2<ConstraintLayout> =
        lazyNone { findViewById(R.id.profile_container) }
    val profileContainer: ConstraintLayout
        get() = profileContainerLazy.getValue()


    // Source of the Room and of the battle and item-effect values; onAttachedToWindow skips all
    // observer registration when it is null.
    var dataChannel: DataChannel? = null

    // Both battle times are zeroed together on attach when the match service reports no running
    // battle.
    var battleStartTime: Long = 0

    var battleEndTime: Long = 0

    private val rivalPowerUpScrollLazy: DeferredValue2<ObservableScrollView2> =
        lazyNone { findViewById(R.id.rival_powerups_scroll) }
    val rivalPowerUpScrollNew: ObservableScrollView2
        get() = rivalPowerUpScrollLazy.getValue()
    // Null until bindRivalPowerUps assigns it; findSpecialEffectDebuffView dereferences it with !!
    // and throws if called earlier.
    var rivalDebuffContainer: LinearLayout? = null

    private val teamMatePowerUpEnterLazy: DeferredValue2<LinearLayout> =
        lazyNone { findViewById<LinearLayout>(R.id.teammate_powerups_scroll) }
    val teamMatePowerUpEnterLayout: LinearLayout
        get() = teamMatePowerUpEnterLazy.getValue()

    // Rival debuff histories. Each list receives every value its time-left channel delivers, and
    // nothing here removes entries, so the lists grow for as long as the observers stay
    // registered.
    var smokeDebuffList: MutableList<BattleItemEffectLeftState> = mutableListOf()
    var criticalDebuffList: MutableList<BattleItemEffectLeftState> = mutableListOf()
    var extraTimeDebuffList: MutableList<BattleItemEffectLeftState> = mutableListOf()
    var top2DebuffList: MutableList<BattleItemEffectLeftState> = mutableListOf()
    var top3DebuffList: MutableList<BattleItemEffectLeftState> = mutableListOf()

    // Team-mate counterparts. Values are appended before the uid check, so entries aimed at other
    // users accumulate as well.
    var teamMateSmokeBuffList: MutableList<BattleItemEffectLeftState> = mutableListOf()
    var teamMateCriticalBuffList: MutableList<BattleItemEffectLeftState> = mutableListOf()
    var teamMateExtraTimeBuffList: MutableList<BattleItemEffectLeftState> = mutableListOf()
    var teamMateTop2BuffList: MutableList<BattleItemEffectLeftState> = mutableListOf()
    var teamMateTop3BuffList: MutableList<BattleItemEffectLeftState> = mutableListOf()

    // Older streak icon. The top2 and top3 debuff states are pushed to it without the battle check
    // that guards the newer icon.
    private val winningStreakIconLazy: DeferredValue2<WinningStreakView> =
        lazyNone { findViewById<WinningStreakView>(R.id.winning_streak_icon) }
    val winningStreakIcon: WinningStreakView
        get() = winningStreakIconLazy.getValue()

    private val newWinningStreakIconLazy: DeferredValue2<WinningStreakView2> =
        lazyNone { findViewById<WinningStreakView2>(R.id.new_winning_streak_icon) }
    // Newer streak icon. Debuff channels update it for anchor windows too, and the enigma handler
    // checks its card view before deciding whether to refresh the older icon.
    val newWinningStreakIcon: WinningStreakView2
        get() = newWinningStreakIconLazy.getValue()

    private val hostScoreLayoutLazy: DeferredValue2<LinearLayout> =
        lazyNone { findViewById<LinearLayout>(R.id.live_battle_info_layout) }
    val hostScoreLayout: LinearLayout
        get() = hostScoreLayoutLazy.getValue()

    private val viewFollowStatusLazy: DeferredValue2<AppCompatImageView> =
        lazyNone { findViewById<AppCompatImageView>(R.id.view_follow_status) }
    val viewFollowStatus: AppCompatImageView
        get() = viewFollowStatusLazy.getValue()

    private val viewAnchorInfoLazy: DeferredValue2<View> =
        lazyNone { findViewById<View>(R.id.view_anchor_info) }
    val viewAnchorInfo: View
        get() = viewAnchorInfoLazy.getValue()

    private val viewScreenShareTextLazy: DeferredValue2<MarqueeTextView4> =
        lazyNone { findViewById<MarqueeTextView4>(R.id.view_screen_share_text_marquee) }
    val viewScreenShareText: MarqueeTextView4
        get() = viewScreenShareTextLazy.getValue()

    private val viewScreenShareInfoLazy: DeferredValue2<View> =
        lazyNone { findViewById<View>(R.id.view_screen_share_info) }
    val viewScreenShareInfo: View
        get() = viewScreenShareInfoLazy.getValue()

    // Set to NONE on attach outside a running battle; the protected setter keeps writes inside
    // this class and its subclasses.
    var battleState: BattleState? = BattleState.NONE
        protected set

    private val takeTheStageTopLeftMuteStatusLazy: DeferredValue2<AppCompatImageView> =
        lazyNone { findViewById<AppCompatImageView>(R.id.take_the_stage_top_left_status) }
    val takeTheStageTopLeftMuteStatusView: AppCompatImageView
        get() = takeTheStageTopLeftMuteStatusLazy.getValue()

    private val takeTheStageScoreTextLazy: DeferredValue2<ScalableTextView2> =
        lazyNone { findViewById<ScalableTextView2>(R.id.take_the_stage_star_num) }
    val takeTheStageScoreText: ScalableTextView2
        get() = takeTheStageScoreTextLazy.getValue()

    private val takeTheStageBottomShadowLazy: DeferredValue2<View> =
        lazyNone { findViewById<View>(R.id.take_the_stage_bottom_bg) }
    val takeTheStageBottomShadowView: View
        get() = takeTheStageBottomShadowLazy.getValue()

    // With FeatureToggle17 enabled the stored coHostPosition is returned directly; otherwise the
    // controller's mic position data is preferred. Example: toggle off and mic info with uiPos 2
    // gives 2; missing info or null position data gives coHostPosition.
    override fun getUiPos(): Int? {
        if (FeatureToggle17.isEnabled()) {
            return coHostPosition
        } else {
            val positionController =
                LiveInteractServices.getMultiHostService().getLinkRoomController()
            val onLineMicInfo = positionController?.getOnLineMicInfo(getLinkMicId())
            val result: Int? = if (positionController == null || onLineMicInfo == null) {
                coHostPosition
            } else {
                onLineMicInfo.getMicPositionData()?.getUiPos() ?: coHostPosition
            }
            return result
        }
    }

    // Same lookup as the toggle-off path of getUiPos, but it reads getPosition instead of getUiPos
    // and is never short-circuited by a feature toggle.
    override fun getLogicPos(): Int? {
        val positionController =
            LiveInteractServices.getMultiHostService().getLinkRoomController()
        val onLineMicInfo = positionController?.getOnLineMicInfo(getLinkMicId())
        val result = if (positionController == null || onLineMicInfo == null)
            coHostPosition
        else
            onLineMicInfo.getMicPositionData()?.getPosition() ?: coHostPosition
        return result
    }

    // Video mute is reported as false for every window.
    override fun getVideoMute(): Boolean? {
        return false
    }

    override fun getAudioMute(): Boolean? {
        return isMute()
    }

    fun isMute(): Boolean {
        return LiveInteractServices.getMultiHostService().getLinkRoomController()
            ?.isUserLinked(getLinkMicId()) ?: false
    }

    // Reads only the older winningStreakIcon, not newWinningStreakIcon.
    fun getWinStreakInfo(): BattleComboInfo? {
        return winningStreakIcon.getInfo()
    }

    // Reports the parent container's coordinates, not this view's own offset. A null or
    // non-ViewGroup parent yields -1; a parent at left 120 yields 120.
    override fun getWindowX(): Int {
        return if (parent is ViewGroup) (this.parent as ViewGroup).getLeft() else -1
    }

    override fun getWindowY(): Int {
        return if (parent is ViewGroup) (this.parent as ViewGroup).getTop() else -1
    }

    override fun getH(): Int {
        return height
    }

    override fun getW(): Int {
        return width
    }

    override fun getLinkMicId(): String {
        return currentLinkMicId
    }

    // Hides the container background and loading views (8 is View.GONE), then sets the pause
    // container to NORMAL status for the current link-mic id, passing isAnchor along.
    fun showLinked() {
        Logger26.d(
            "CoHostWindowView",
            "showLinked, isPauseUIShowing=" + false + ", linkMicId=" + getLinkMicId() + ", uiPos = " + getUiPos()
        )
        ViewUtils5.setViewVisibility(8, getViewContainerBg())
        ViewUtils5.updateVisibility(getViewLoading(), 8)
        getViewPauseContainer().updateStatus(
            StreamStatics(LinkMicStatus2.NORMAL, getLinkMicId()),
            isAnchor
        )
    }

    // Null when there is no rivalUser; the team-mate handlers compare this value with event uids.
    override fun getUid(): Long? {
        return if (rivalUser != null) rivalUser!!.battleId else null
    }

    // Linear scan of the bound rival row for the first direct child tagged
    // "special_effect_debuff"; bindRivalPowerUps must have run first because the container is
    // force-unwrapped.
    fun findSpecialEffectDebuffView(): View? {
        val container = rivalDebuffContainer!!
        var index = 0
        val childCount = container.getChildCount()

        while (index < childCount) {
            val child = container.getChildAt(index)
            if (child.tag == "special_effect_debuff") {
                return child
            }

            ++index
        }

        return null
    }

    // True only when cd0 returns EFFECTING for BattleTop3DebuffChannel, the rival row is bound,
    // and a direct child carries the "top3_debuff" tag. Any unmet condition returns false without
    // throwing.
    fun hasTop3DebuffView(): Boolean {
        if (dataChannel?.cd0<BattleTop3DebuffChannel?>(
                BattleTop3DebuffChannel::class.java
            ) == CardEffectState.EFFECTING && rivalDebuffContainer != null) {
            val container = rivalDebuffContainer!!
            val childCount = container.getChildCount()

            var index = 0
            while (index < childCount) {
                val child = container.getChildAt(index)
                if (child.tag == "top3_debuff") {
                    return true
                }

                ++index
            }
        }

        return false
    }

    // Shows the rival scroll (0 is View.VISIBLE) and points rivalDebuffContainer at its row.
    // Handlers call this whenever the scroll is GONE, before adding rival cards.
    fun bindRivalPowerUps() {
        ViewUtils5.changeVisibility(rivalPowerUpScrollNew, 0)
        rivalDebuffContainer = getLnRivalPowerUpsNew()
        ViewUtils5.initContainer(rivalDebuffContainer)
    }

    // Cases: no valid rival, shown; valid rival with uiIndex -1, hidden; uiIndex 0 with isAnchor
    // true, hidden; any other index of 0 or more, shown.
    fun updateClickViewVisibility() {
        if (rivalUser != null && rivalUser!!.isValid()) {
            if (uiIndex >= 0) {
                if (uiIndex == 0 && isAnchor) {
                    ViewUtils.setVisibleOrGone(this.getViewContainerClickView(), false)
                } else {
                    ViewUtils.setVisibleOrGone(this.getViewContainerClickView(), true)
                }
            } else {
                ViewUtils.setVisibleOrGone(this.getViewContainerClickView(), false)
            }
        } else {
            ViewUtils.setVisibleOrGone(this.getViewContainerClickView(), true)
        }
    }

    // Returns false, and reports it to the multi-host service, when the user is neither linked nor in the battle.
    fun isLinkedOrInBattle(): Boolean {
        // Link state is checked first; handleUnlinkedWindow runs on every call where the id is
        // missing from the linked ids and the user is not in battle.
        if (!LiveInteractServices.getMultiHostService().getLinkedMicIds().contains(getLinkMicId()) && !isUserInBattle()) {
            LiveInteractServices.getMultiHostService().handleUnlinkedWindow()
            return false
        }
        return true
    }

    // The owner id is null when dataChannel or its Room value is missing; how that null is treated
    // is left to MatchUser.isOwner.
    fun isOwnerUser(): Boolean {
        val room: Room? = this.dataChannel?.cd0(RoomChannel::class.java)
        val ownerId = if ((this.dataChannel != null) && (room != null)) room.ownerUserId else null
        return rivalUser != null && rivalUser!!.isOwner(ownerId)
    }

    // A valid rivalUser short-circuits the owner lookup; a missing or invalid one falls back to
    // isOwnerUser.
    fun isUserInBattle(): Boolean {
        return (rivalUser != null && rivalUser!!.isValid()) || this.isOwnerUser()
    }

    // Runs on every attach, so the state reset and all observer registrations repeat each time the
    // view is added back; both the event bus and the data channel are bound with this view as
    // owner.
    public override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        Logger26.i(
            "SmokeTest",
            "onAttachedToWindow," + this + " linkMicId = " + this.getLinkMicId() + ", user = " + rivalUser + ", ---------, viewAnchorInfo.visibility = visible? " + (viewAnchorInfo.visibility == 0)
        )

        // Only non-anchor windows with the window cache setting enabled touch WindowViewCache.
        if (!isAnchor && CoHostWidgetWindowLayoutCacheSetting.isEnableWindowView()) {
            // Cancel the runnable still pending for this view in the window cache.
            WindowViewCache.run {
                if (isEnabled) {
                    // Taking this view's pending runnable out of the map and removing it from
                    // cacheHandler stops queued cache work from running against a window that is
                    // attached again.
                    pendingRunnables.remove(this@CoHostWindowView)?.let {
                        cacheHandler.removeCallbacks(it)
                    }
                }
            }
        }
        getWindowRoot().requestLayout()
        // The reset applies when the state from getState(false) orders before MATCH_START or
        // equals MATCH_END. During a running battle, earlier times and state are kept.
        if (LiveInteractServices.getLiveMatchService().getState(false)
                .compareTo(BattleState.MATCH_START) < 0 || LiveInteractServices.getLiveMatchService()
                .getState(false) == BattleState.MATCH_END
        ) {
            battleEndTime = 0L
            // battleEndTime was just set to 0, so this zeroes the start time too.
            battleStartTime = battleEndTime
            isPauseUiShowing = false
            battleState = BattleState.NONE
            // The score layout stays hidden until BattleBottomLayoutShowChannel delivers true.
            ViewUtils5.applyVisibility(8, hostScoreLayout)
        }

        // Style 3 is Typeface.BOLD_ITALIC, applied on top of the current typeface.
        getTvTeamMatePowerUpEnter().setTypeface(getTvTeamMatePowerUpEnter().typeface, 3)
        // LifecycleBinder5 ties the subscription to this view; CoHostWindowAttachConsumer is
        // passed as the second subscribe argument.
        EventBus10.get()
            .forEvent(FollowPairEvent::class.java)
            .bindLifecycle(LifecycleBinder5.bindTo(this))
            .let {
                it.subscribe({ o: FollowPairEvent ->
                    if (o.operator != 1 || o.currentUserId != CohostUtils2.getOwnerUserId() || o.otherUserId != this.getUid()) {
                        return@subscribe
                    }
                    ViewUtils.setVisibleOrGone(viewFollowStatus, false)
                }, CoHostWindowAttachConsumer)
            }

        val dc = dataChannel
        if (dc != null) {
            // A null payload leaves the score layout untouched; true shows it and false hides it.
            dc.YF2(BattleBottomLayoutShowChannel::class.java, this) { o: Any?, evKey: Boolean? ->
                evKey?.let {
                    ViewUtils5.setViewVisibility(if (evKey) 0 else 8, hostScoreLayout)
                }
            }
            // The event width is scaled by 16/9: width 270 gives 270 / 9.0 * 16 = 480. If 480 is
            // below this view's current width it becomes the root width, otherwise MATCH_PARENT is
            // used; the height is always 0.
            dc.ZF2(MultiHostGuestWindowHeightEvent::class.java, this) { data, _ ->
                (data.width / 9.0 * 16).toInt().let {
                    if (it < this.getW()) it else ViewGroup.LayoutParams.MATCH_PARENT
                }.let {
                    LayoutParams(it, 0).let {
                        getWindowRoot().layoutParams = it
                        // The background fills its parent, while the click view gets the root's
                        // new width. The it here is the ConstraintLayout params from the enclosing
                        // let, because the updateLayoutParams block has the FrameLayout params as
                        // its receiver.
                        getViewContainerBg().updateLayoutParams<FrameLayout.LayoutParams> {
                            width = LayoutParams.MATCH_PARENT
                        }
                        getViewContainerClickView().updateLayoutParams<FrameLayout.LayoutParams> {
                            width = it.width
                        }
                    }
                }
            }
            // Only logs a fixed message; the payload is unused.
            dc.YF2(MultiHostRefreshAnchorPos::class.java, this) { obj, _ -> "顶部函数走进来了".logi() }
            // isRevivingMode is recomputed from this window's uid on every guest list change.
            dc.YF2(CohostGuestListChangeChannel::class.java, this) { obj, _ -> isRevivingMode = ReactNativeViewManager2.isSupportRevive(this.getUid()) }


            dc.YF2(BattleItemGuideLayoutShowChannel::class.java, this) { data, _ ->
                Logger26.i(
                    "onGuestGiftListShowEvent",
                    "guestGiftListShowEvent.showAll == $data uiPos == ${this.getUiPos()} $isAnchor"
                )
                if (data == false) {
                    LiveMatchSettingUtil.getShowGuideClickSuggestion()?.toInt()?.let { uiIndex = -1 }
                }

            }

            // State transitions are delegated to BattleStateHandler, which receives this view.
            dc.YF2(BattleStateChannel::class.java, this, BattleStateHandler(this))

            // Smoke values skip the battle check used by critical and top2. The pair of codes
            // passed to updateDebuffs depends on addCard: the first code when it returns true, the
            // second when it returns false.
            dc.YF2(BattleItemSmokeDebuffTimeLeft::class.java, this) {data, _ ->
                smokeDebuffList.add(data)
                if (this.addCard(data)) {
                    ReactNativeViewHolder.updateDebuffs(rivalUser, smokeDebuffList, 1)
                } else {
                    ReactNativeViewHolder.updateDebuffs(rivalUser, smokeDebuffList, 2)
                }

            }

            // The value is recorded before the battle check, so history accumulates even outside
            // battle. The scroll is rebound before addCard so the card has a container.
            dc.YF2(BattleItemCriticalDebuffTimeLeft::class.java, this) {data, _ ->
                criticalDebuffList.add(data)
                if (!isUserInBattle()) {
                    return@YF2
                }
                if (rivalPowerUpScrollNew.visibility == GONE) {
                    bindRivalPowerUps()
                }

                if (this.addCard(data)) {
                    ReactNativeViewHolder.updateDebuffs(rivalUser, criticalDebuffList, 3)
                } else {
                    ReactNativeViewHolder.updateDebuffs(rivalUser, criticalDebuffList, 4)
                }
            }

            // Follows the smoke pattern: there is no battle check and no rebind, so addCard runs
            // even while the rival scroll is GONE.
            dc.YF2(BattleItemExtraTimeDebuffTimeLeft::class.java, this) {data, _ ->
                extraTimeDebuffList.add(data)
                if (this.addCard(data)) {
                    ReactNativeViewHolder.updateDebuffs(rivalUser, extraTimeDebuffList, 5)
                } else {
                    ReactNativeViewHolder.updateDebuffs(rivalUser, extraTimeDebuffList, 6)
                }
            }

            // Only makes sure the rival row is bound; the value is neither recorded nor added as a
            // card.
            dc.YF2(BattleItemSpecialEffectDebuffTimeLeft::class.java, this) {data, _ ->
                if (!isUserInBattle()) {
                    return@YF2
                }

                if (rivalPowerUpScrollNew.visibility == GONE) {
                    bindRivalPowerUps()
                }
            }

            // Same order as critical: record, check battle, rebind if GONE, then add the card.
            dc.YF2(BattleItemTop2DebuffTimeLeft::class.java, this) {data, _ ->
                top2DebuffList.add(data)
                if (!isUserInBattle()) {
                    return@YF2
                }

                if (rivalPowerUpScrollNew.visibility == GONE) {
                    bindRivalPowerUps()
                }

                if (this.addCard(data)) {
                    ReactNativeViewHolder.updateDebuffs(rivalUser, top2DebuffList, 9)
                } else {
                    ReactNativeViewHolder.updateDebuffs(rivalUser, top2DebuffList, 10)
                }
            }

            // No battle check or rebind here, unlike the top2 handler.
            dc.YF2(BattleItemTop3DebuffTimeLeft::class.java, this) {data, _ ->
                top3DebuffList.add(data)
                if (this.addCard(data)) {
                    ReactNativeViewHolder.updateDebuffs(rivalUser, top3DebuffList, 11)
                } else {
                    ReactNativeViewHolder.updateDebuffs(rivalUser, top3DebuffList, 12)
                }
            }

            // Only a true payload in battle updates icons. The older icon is refreshed only when
            // the newer one reports no enigma card view.
            dc.YF2(BattleEnigmaWindowIconEvent::class.java, this) {data, _ ->
                if (this.isUserInBattle()) {
                    if (data == true) {
                        if (newWinningStreakIcon.getEnigmaCardView() == null) {
                            winningStreakIcon.updatePicDiceCombo()
                        }
                        newWinningStreakIcon.updatePicDiceCombo()
                    }
                }
            }

            // refreshLayout runs only when setVisibleOrGone returns true for the scroll.
            dc.YF2(BattleItemCoHostWindowIconsPredictedOrder::class.java, this) {data, _ ->
                if (!isUserInBattle()) {
                    return@YF2
                }
                if (ViewUtils.setVisibleOrGone(rivalPowerUpScrollNew, true)) {
                    val re = rivalDebuffContainer
                    ViewUtils5.refreshLayout(re)
                }
            }

            // Acts only on events for this window's uid with a non-empty info list. Each entry is
            // used as a tag; matching children of the team-mate row become visible and are laid
            // out again, and tags with no match are skipped.
            dc.YF2(BattleItemTeamMateEffectEnterAnimationChannel::class.java, this) {data, _ ->
                data?.let {
                    if (data.uid == getUid() && !data.info.isNullOrEmpty()) {
                        if (teamMatePowerUpEnterLayout.visibility == GONE) {
                            bindTeamMatePowerUps()
                        }
                        data.info.forEach { it ->

                            teamMatePowerUpEnterLayout.let { view ->
                                val item = view.findViewWithTag<View>(it)
                                if (item != null) {
                                    ViewUtils5.setViewVisibility(VISIBLE, item)
                                    item.requestLayout()
                                }
                            }

                        }
                    }
                }
            }

            // The value is appended before the uid check; key picks which of the paired codes goes
            // to updateDebuffs.
            dc.YF2(BattleItemTeamMateCriticalEffectTimeLeft::class.java, this) {data, key ->
                teamMateCriticalBuffList.add(data)
                if (this.getUid() == data.uid) {
                    if (key) {
                        ReactNativeViewHolder.updateDebuffs(rivalUser, teamMateCriticalBuffList, 13)
                    } else {
                        ReactNativeViewHolder.updateDebuffs(rivalUser, teamMateCriticalBuffList, 14)
                    }
                }

            }

            dc.YF2(BattleItemTeamMateSmokeEffectTimeLeft::class.java, this) {data, key ->
                teamMateSmokeBuffList.add(data)
                if (this.getUid() == data.uid) {
                    if (key) {
                        ReactNativeViewHolder.updateDebuffs(rivalUser, teamMateSmokeBuffList, 15)
                    } else {
                        ReactNativeViewHolder.updateDebuffs(rivalUser, teamMateSmokeBuffList, 16)
                    }
                }
            }

            dc.YF2(BattleItemTeamMateExtraTimeEffectTimeLeft::class.java, this) {data, key ->
                teamMateExtraTimeBuffList.add(data)
                if (this.getUid() == data.uid) {
                    if (key) {
                        ReactNativeViewHolder.updateDebuffs(rivalUser, teamMateExtraTimeBuffList, 17)
                    } else {
                        ReactNativeViewHolder.updateDebuffs(rivalUser, teamMateExtraTimeBuffList, 18)
                    }
                }
            }

            // The special effect is not stored: a one-element list holding only this value is
            // sent.
            dc.YF2(BattleItemTeamMateSpecialEffectTimeLeft::class.java, this) { data, key ->
                if (this.getUid() == data.uid) {
                    if (key) {
                        ReactNativeViewHolder.updateDebuffs(rivalUser, mutableListOf(data), 19)
                    } else {
                        ReactNativeViewHolder.updateDebuffs(rivalUser, mutableListOf(data), 20)
                    }
                }
            }

            dc.YF2(BattleItemTeamMateTop2EffectTimeLeft::class.java, this) {data, key ->
                teamMateTop2BuffList.add(data)
                if (this.getUid() == data.uid) {
                    if (key) {
                        ReactNativeViewHolder.updateDebuffs(rivalUser, teamMateTop2BuffList, 21)
                    } else {
                        ReactNativeViewHolder.updateDebuffs(rivalUser, teamMateTop2BuffList, 22)
                    }
                }
            }

            dc.YF2(BattleItemTeamMateTop3EffectTimeLeft::class.java, this) {data, key ->
                teamMateTop3BuffList.add(data)
                if (this.getUid() == data.uid) {
                    if (key) {
                        ReactNativeViewHolder.updateDebuffs(rivalUser, teamMateTop3BuffList, 23)
                    } else {
                        ReactNativeViewHolder.updateDebuffs(rivalUser, teamMateTop3BuffList, 24)
                    }
                }
            }

            // Window visuals change only for non-anchor windows in battle, while the newer icon is
            // updated for anchors too. A null payload counts as false and takes the removal path.
            dc.YF2(BattleSmokeDebuffChannel::class.java, this) { data, _ ->
                if (this.isUserInBattle()) {
                    if (!isAnchor) {
                        if (data == true) {
                            this.smokeDebuff()
                        } else {
                            this.smokeDebuffRemove()
                        }
                    }
                    newWinningStreakIcon.updateSmokeDebuff(data == true)
                }
            }

            dc.YF2(BattleCriticalDebuffChannel::class.java, this) { data, _ ->
                if (this.isUserInBattle()) {
                    if (!isAnchor) {
                        if (data == true) {
                            this.criticalDebuff()
                        } else {
                            this.criticalDebuffRemove()
                        }
                    }
                    newWinningStreakIcon.updateCriticalDebuff(data == true)

                }
            }

            // The older icon is updated before the battle check. In battle, non-anchor windows
            // also show or hide the stopwatch along with the debuff.
            dc.YF2(BattleTop2DebuffChannel::class.java, this) { data, _ ->
                winningStreakIcon.updateTop2Debuff(data == true)
                if (this.isUserInBattle()) {
                    if (!isAnchor) {
                        if (data == true) {
                            this.top2Debuff()
                            this.showTop2StopWatch()
                        } else {
                            this.top2DebuffRemove()
                            this.hideTop2StopWatch()
                        }
                    }
                    newWinningStreakIcon.updateTop2Debuff(data == true)
                }
            }

            // No battle check at all: every window updates both icons, and non-anchor windows
            // apply or remove the top3 debuff.
            dc.YF2(BattleTop3DebuffChannel::class.java, this) {data, _ ->
                winningStreakIcon.updateTop3Debuff(data == true)
                if (!isAnchor) {
                    if (data == true) {
                        this.top3Debuff()
                    } else {
                        this.top3DebuffRemove()
                    }
                }
                newWinningStreakIcon.updateTop3Debuff(data == true)
            }

            // true selects the drawable from BattleCardBuzzUtils; false or null falls back to
            // R.drawable.a73.
            dc.YF2(BattleHighScoreFormatUpdateChannel::class.java, this) { data, _ ->
                if (data == true) {
                    this.updateHighScoreFormat(BattleCardBuzzUtils.getHighScoreDrawableId())
                } else {
                    this.updateHighScoreFormat(R.drawable.a73)
                }
            }

            // true switches the host to the out-of-stage state and hides the anchor info; false or
            // null restores the in-stage state and shows it.
            dc.YF2(MatchWinStreakLowAlphaChannel::class.java, this) { data, _ ->
                if (data == true) {
                    this.switchHostBattleStateOutStage()
                    viewAnchorInfo.visibility = GONE
                } else {
                    this.switchHostBattleStateInStage()
                    viewAnchorInfo.visibility = VISIBLE
                }
            }

            // The owner id comes from getOwnerUserId when isBCAnchor is true, and from
            // getCohostOwnerUserId otherwise; nothing happens when data.admin is null.
            dc.YF2(UserWannaSendMessageEvent::class.java, this) { data, _ ->
                val ownerUserId = if (LiveInteractServices.getLiveMatchService().isBCAnchor()) {

                    CohostUtils2.getOwnerUserId()
                } else {
                    CohostUtils2.getCohostOwnerUserId()
                }
                data.admin?.let {
                    this.onMessageAreaClick(this.getUid()?.toString(), data.targetName, ownerUserId)
                }
            }
        }
        // Passes this window with a true flag to Py0 once the observers are registered; this is
        // skipped when dataChannel is null.
        dataChannel?.Py0(MultiCoHostWindowViewStateChangeEvent::class.java, MultiCoHostWindowViewState(this, true))

        val anchorId = getUid()
        val ownerUserId2 = CohostUtils2.getOwnerUserId()
        // A window whose uid equals the owner user id returns here and posts no gift tray rebind.
        if (anchorId != null && anchorId == ownerUserId2) {
            return
        }

        // Maps each match user's battleId to its index; with duplicate battleIds the later index
        // wins, since associate keeps the last pair.
        val matchUsers = LiveInteractServices.getMultiHostService().getMatchUsers()
            .withIndex()
            .associate { it.value.battleId to it.index }
        val battleAnchorInfo = ConversationAnchorPicker.pickAnchorConversation()
        // The rebind needs both a uid and a dataChannel. The root is held through a WeakReference,
        // so the listener's reference alone does not keep the view reachable.
        getUid()?.let { originalUserId ->
            dataChannel?.let {
                it.Py0(
                    MatchGiftTrayRebindEvent::class.java,
                    GiftTrayRebindListener(
                        WeakReference(viewContainerRoot),
                        originalUserId, matchUsers,
                        battleAnchorInfo?.battleId,
                    )
                )
            }
        }
    }
}
