/*
 * Renders one co-host's window in a multi-host live session. It inflates its layout and sends
 * every touch on the container through a gesture detector for single and double taps. It acts as
 * the click listener for the mute, follow and stage views. While attached it holds per-window
 * battle effect lists and a map of animators. On detach it either parks itself in
 * MultiCoHostWindowManager.keepWindowMap for reuse, or cleans up, posts a closed state event and
 * may hand itself to WindowViewCache. Its other methods toggle the co-host's audio, style the rank
 * badge and score bubble, and show a debug-only label.
 */
package app.ui

import android.animation.ObjectAnimator
import android.animation.ValueAnimator
import android.content.Context
import android.util.TypedValue
import android.view.GestureDetector
import android.view.View
import android.view.ViewGroup
import android.view.ViewParent
import android.widget.LinearLayout
import androidx.constraintlayout.widget.ConstraintLayout
import app.ui.click3.TrackingClickListener
import clickwrap.ClickListenerWrapper
import com.bytedance.android.live.liveinteract.multihost.biz.link.view.MultiCoHostWindowManager
import com.bytedance.android.live.liveinteract.multihost.event.MultiCoHostAuxStreamMuteEvent
import com.bytedance.android.live.liveinteract.multihost.event.MultiCoHostWindowViewStateChangeEvent
import com.bytedance.android.livesdk.chatroom.model.interact.GiftGalleryBadgeInfo
import com.bytedance.android.livesdk.comp.api.linkcore.model.currentUserIsAnchor
import com.bytedance.android.livesdk.livesetting.linkmic.cohost.CoHostAudienceReuseWindowViewSetting
import com.bytedance.android.livesdk.livesetting.linkmic.cohost.CoHostWidgetWindowLayoutCacheSetting
import com.bytedance.android.livesdk.livesetting.linkmic.cohost.CoHostWindowLayoutCacheDelayInSecondSetting
import com.bytedance.android.livesdk.livesetting.linkmic.cohost.CohostWithGuestWindowRetainMemoryFixSetting
import com.bytedance.android.livesdkapi.depend.model.live.Room
import com.bytedance.ies.sdk.datachannel.DataChannel
import com.ss.android.ugc.tiktok.lite.R

class CoHostWindowView(context: Context) : ConstraintLayout(context), CoHostWindowCallback, View.OnClickListener, CoHostItemClickListener {
    /**
     * The user this window shows; its linkMicId keys the keep map on detach, and its linkUserId,
     * userId and screen-share stream id drive the mute toggle.
     */
    var coHostInfo: MatchUser? = null
    /**
     * When false and the layout cache setting is on, detach passes this view to WindowViewCache.
     */
    var isAnchor = false
    var dataChannel: DataChannel? = null
    var room: Room? = null

    /**
     * Updated only when a score pop animation actually starts, so skipped scores never reach it.
     */
    var lastScore = 0L

    /**
     * These effect lists are cleared on detach only in a team match; in other match types their
     * contents survive detach.
     */
    var smokeDebuffList = mutableListOf<BattleItemEffectLeftState>()
    var criticalDebuffList = mutableListOf<BattleItemEffectLeftState>()
    var rivalDebuffList = mutableListOf<BattleItemEffectLeftState>()
    var top2DebuffList = mutableListOf<BattleItemEffectLeftState>()
    var top3DebuffList = mutableListOf<BattleItemEffectLeftState>()
    val finalDebuffList = mutableListOf<BattleItemEffectLeftState>()
    var teamMateSmokeBuffList = mutableListOf<BattleItemEffectLeftState>()
    var teamMateCriticalBuffList = mutableListOf<BattleItemEffectLeftState>()
    var teamMateExtraTimeBuffList = mutableListOf<BattleItemEffectLeftState>()
    var teamMateFinalBuffList = mutableListOf<BattleItemEffectLeftState>()
    var teamMateTop2BuffList = mutableListOf<BattleItemEffectLeftState>()
    val teamMateTop3BuffList = mutableListOf<BattleItemEffectLeftState>()
    /**
     * Only the keys are read here: on a team-match detach each animator is cancelled, but the map
     * itself is not emptied.
     */
    val animatorTags: MutableMap<ObjectAnimator, String> = mutableMapOf()

    /**
     * Kept so a new score pop is refused while the previous one is still running.
     */
    var scoreAnimator: ValueAnimator? = null
    val extras: MutableMap<String, Any> = mutableMapOf()
    var rivalDebuffContainer: LinearLayout? = null
    /**
     * Assigned at the end of init; the touch lambda set earlier reads it only when a touch
     * arrives, which is after construction.
     */
    val gestureDetector: GestureDetector

    init {
        LiveInteractServices.getLiveMatchHelper().init()
        // With attachToRoot true the layout becomes this view's children, so the findViewById
        // calls and view fields below resolve right away.
        inflate(layoutInflaterFrom(context), R.layout.h7v, this, true)
        val frameLayout = findViewById<FixedSizeFrameLayout>(R.id.hob)
        frameLayout.enableSizeChange = true
        frameLayout.isEnableFixedSize = true
        viewContainerClickView.isEnabled = true
        // Returning true consumes every event, so the container never handles taps itself and all
        // of them reach gestureDetector.
        viewContainerClickView.setOnTouchListener { _, event ->
            gestureDetector.onTouchEvent(event)
            true}
        bindClick(viewMuteAudienceStatus, this)
        bindClick(viewFollowStatus, this)
        bindClick(takeTheStageTopLeftMuteStatusView, this)

        // The stage layout is nullable; the debounced click is bound only when it exists.
        takeTheStageLayout?.let { setDebouncedClick(this, it) }
        ViewVisibilityHelper.setMargins(viewMuteAudienceStatus, DimensionUtils.dp(4), DimensionUtils.dp(5), DimensionUtils.dp(4), DimensionUtils.dp(5), false, null)
        ViewVisibilityHelper.setTopMargin(DimensionUtils.dp(10), viewFollowStatus)
        rivalDebuffContainer = lnRivalPowerUpsNew

        gestureDetector = GestureDetector(context, CoHostGestureListener(this))
        gestureDetector.setOnDoubleTapListener(WindowDoubleTapListener(this))
    }

    /**
     * Decides between keeping and tearing down. Example: an audience viewer, with guest join
     * allowed (flag == 1) and an active match request that is in progress, is put into
     * keepWindowMap and returns before any list clearing, event posting or caching.
     */
    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        MultiHostLogUtils.d("SmokeTest", "detach from window, linkMicId=${linkMicId}, this = $this")
        // With this setting on, the dataChannel call with this runs even for a view about to be
        // kept; without it, that call happens only on the non-kept path below.
        if (CohostWithGuestWindowRetainMemoryFixSetting.isEnabled()) {
            dataChannel?.VF2(this)
        }
        if (MultiHostWithGuestAbConfig.isMainFeatureEnabled() && CoHostAudienceReuseWindowViewSetting.enable()) {
            coHostInfo?.let { info ->
                val isAudience = !currentUserIsAnchor()
                // Only the exact value 1 counts as allowed; any other value blocks keeping the
                // view.
                val guestJoinAllowed = LinkPermissionUtil.isAllowedGuestJoinForMultiHost == 1
                val isMatchingState = MatchStateHelper.hasActiveMatchRequest() && MatchStateHelper.isMatchInProgress()
                MultiHostLogUtils.logInfo("MultiCoHostWindowManager", "shouldKeepWindowView isAllowedGuestJoin=${guestJoinAllowed}, is1vs1MatchInProgress=${isMatchingState}")
                // All three conditions must hold; a kept view keeps its effect lists and running
                // animators.
                if (guestJoinAllowed && isMatchingState && isAudience) {
                    MultiCoHostWindowManager.keepWindowMap.put(info.linkMicId, this)
                    MultiHostLogUtils.logInfo("MultiCoHostWindowManager", "checkAndKeepWindowView, added_to_map, linkMicId=${info.linkMicId}, view = ${hashCode()}")
                    return
                }
            }
        }
        dataChannel?.VF2(this)
        if (MatchStateHelper.isTeamMatch()) {
            smokeDebuffList.clear()
            criticalDebuffList.clear()
            rivalDebuffList.clear()
            finalDebuffList.clear()
            teamMateSmokeBuffList.clear()
            teamMateCriticalBuffList.clear()
            teamMateExtraTimeBuffList.clear()
            teamMateFinalBuffList.clear()
            teamMateTop2BuffList.clear()
            teamMateTop3BuffList.clear()
            top2DebuffList.clear()
            top3DebuffList.clear()
            teamMateSmokeBuffList.clear()
            teamMateCriticalBuffList.clear()

            if (animatorTags.isNotEmpty()) {
                for ((animator, _) in animatorTags) {
                    animator.cancel()
                }
            }
        }
        // Tells listeners this window is no longer shown (false). It runs for every detached view
        // that was not kept.
        dataChannel?.Py0(MultiCoHostWindowViewStateChangeEvent::class.java, MultiCoHostWindowViewState(this, false))
        if (!isAnchor && CoHostWidgetWindowLayoutCacheSetting.isEnableWindowView) {
            // The cache delay comes from a setting in seconds and is widened to Long for the call.
            WindowViewCache.cacheView(context, "CoHostWindowViewLayout", this, 0, CoHostWindowLayoutCacheDelayInSecondSetting.getCacheDelayInSecond().toLong())
        }
    }

    /**
     * Outside a team match this is true only when uid equals the room owner's id, and a null room
     * gives false unless uid is also null. In a team match a null or empty team list gives false.
     * Otherwise one team must contain both ids; for example, userIds [5, 9] with uid 5 and owner 9
     * gives true.
     */
    fun isCurrentUserInLink(): Boolean {
        return if (!MatchStateHelper.isTeamMatch()) {
            uid == room?.owner?.id
        } else {
            val teamUsers = LiveInteractServices.getLiveMatchService().getInviteInfo(false)?.getTeamUsers()
            if (teamUsers.isNullOrEmpty()) {
                false
            } else {
                teamUsers.any { team -> team.userIds.containsAll(listOf(uid, LiveUserHelper.getOwnerUserId())) }
            }
        }
    }

    fun clearSmokes() {
        MultiHostLogUtils.d("SmokeTest", "clear current Smoke , $smokeDebuffList , this = $this")
        smokeDebuffList.clear()
    }

    fun toggleAudioMute() {
        // Read once before any change; every step below applies the opposite, !isMute, as the new
        // state.
        val isMute = isMute()
        // 房主才这样处理
        dataChannel?.also { dc ->
            if (isHostChannel(dc)) {
                // 1、关闭或开启麦克风本身
                LiveInteractServices.getMultiHostService().linkRoomController?.setUserSpeaking(coHostInfo?.linkUserId ?: 0, !isMute)
                // 2、主动开启静音的同时，也要关闭辅流音频
                LiveInteractServices.getMultiHostService().linkRoomController?.logMessage("CoHostWindowView onClick")
                // Falls back to an empty id when there is no coHostInfo or no stream config; the
                // event below is posted even then.
                val streamId = coHostInfo?.let { info ->
                    info.streamConfig?.let { it.screenShareStreamId } ?: ""
                } ?: ""
                dataChannel?.Py0(MultiCoHostAuxStreamMuteEvent::class.java, AuxStreamMuteStatus(streamId, !isMute))
                val info = coHostInfo
                // The aux stream is switched directly only when an id exists and this window
                // belongs to the current user.
                if (streamId.isNotEmpty() && info != null && info.userId == LiveInteractServices.getMultiHostService().currentUserId) {
                    MultiHostLogUtils.logDebug("CoHostWindowView", "muteAuxStreamAudioWithStreamId userId = ${coHostInfo?.userId} streamId = $streamId")
                    LiveInteractServices.getMultiHostService().linkRoomController?.setUserLinkEnabled(streamId, !isMute)
                }

                val event: InteractEventLogger = CoHostEventLogger()
                InteractEventLogger.appendParam(event.params, "is_mute", !isMute, true)
                // A missing co-host is logged as anchor id 0.
                InteractEventLogger.appendParam(event.params, "mute_anchor_id", coHostInfo?.userId ?: 0L, true)
                event.send("mute_audio")
                onAudienceMuteStateChanged(-1, !isMute)
                // 取消关闭，说明是开启静音
                if (!isMute) ToastUtils.showToast(R.string.oom)
            }
        }
    }

    // 确认LinkCohostWindow的父布局都是clipChildren=false的
    private fun setNoClipChildren(parent: ViewParent?) {
        // Walks up the ancestors, turning off clipChildren and clipToPadding on each ViewGroup
        // that clips. It stops at the first non-ViewGroup or at the view with id ltv, which is
        // left as it is.
        if (parent is ViewGroup) {
            val parentViewGroup: ViewGroup? = parent
            parentViewGroup?.let {
                if (parentViewGroup.getId() == R.id.ltv) {
                    return
                }
                // clipToPadding is changed only together with clipChildren, so a parent that
                // already has clipChildren false keeps its own padding clipping.
                if (parentViewGroup.clipChildren == true) {
                    MultiHostLogUtils.logDebug("CoHostWindowView", "${coHostInfo?.displayInfo?.displayText} setNoClipChildren id ${parentViewGroup.id} clipChildren=false")
                    parentViewGroup.clipChildren = false
                    parentViewGroup.clipToPadding = false
                }
                setNoClipChildren(parentViewGroup.parent)
            }
        }
    }

    private fun setRankBadgeClick(badgeInfo: GiftGalleryBadgeInfo) {
        val badgeView: View = rankBadge
        val rankListener = View.OnClickListener {
            // A click on a badge with no image URLs does nothing, even if a schema URL is set.
            if (badgeInfo.badgeUrl?.urlList.isNullOrEmpty()) return@OnClickListener
            val schemaUrl = badgeInfo.schema?.url
            if (!schemaUrl.isNullOrEmpty()) {
                OpenLiveManager.open(schemaUrl, false, "")
            }
        }
        // Wrapping order is rankListener, then the optional ClickListenerWrapper, then
        // TrackingClickListener, so tracking sees each click first.
        val wrappedRankListener: View.OnClickListener = if (ClickGuardSwitch.enabled) ClickListenerWrapper(rankListener) else rankListener
        val trackingListener = TrackingClickListener(wrappedRankListener)
        if (TestEnvironment.current.isOffline()) {
            // In the offline test environment the listener is injected before the real click
            // listener is set.
            ViewListenerInjector.instance.injectViewListener(badgeView)
        }

        badgeView.setOnClickListener(trackingListener)

        if (InviteLeaveBySidebarConfig.isEnabled()) {
            // The bottom margin is computed with the "attachedToWindow" tag and applied to hn0
            // inside the rank container through a rebuilt constraint set.
            val anchorInfoBottomMargin = getAnchorInfoBottomMargin("attachedToWindow")
            val rankViewContainer = findViewById<ConstraintLayout>(R.id.dk0)
            ConstraintSetBuilder().apply {
                connectTo(rankViewContainer)
                setMargin(R.id.hn0, 4, anchorInfoBottomMargin)
            }.applyTo(rankViewContainer)
        }
    }

    // 榜单气泡背景宽度
    private fun setRankBgLayoutWidth(widthDp: Float) {
        // The dp width is converted to pixels and truncated; for example, 40.5dp at density 2
        // gives 81 px.
        hostScoreLayout.findViewById<View>(R.id.htm).layoutParams.width = ResUtil.dpFloat(widthDp).toInt()
    }

    // 气泡中分数字号: 大字时 true，小字时 false
    private fun setScoreTextSize(isLargeText: Boolean) {
        // Large mode uses a 20dp rank height, an 18x18dp no-gift icon, 15dip text and a 4dp end
        // margin on the score. Small mode uses 16dp, 14x14dp, 12dip and no margin.
        if (isLargeText) {
            takeTheStageRankLayout?.let { setHeightIfChanged(DpConverter.dpToPx(DimenUnits.dp(20)), it) }
            takeTheStageRankNoGiftImageView?.let { setWidthIfChanged(DpConverter.dpToPx(DimenUnits.dp(18)), it) }
            takeTheStageRankNoGiftImageView?.let { setHeightIfChanged(DpConverter.dpToPx(DimenUnits.dp(18)), it) }
            takeTheStageRankText?.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 15f)
            setEndMarginIfChanged(DpConverter.dpToPx(DimenUnits.dp(4)), takeTheStageScoreText)
            takeTheStageScoreText?.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 15f)
        } else {
            takeTheStageRankLayout?.let { setHeightIfChanged(DpConverter.dpToPx(DimenUnits.dp(16)), it) }
            takeTheStageRankNoGiftImageView?.let { setWidthIfChanged(DpConverter.dpToPx(DimenUnits.dp(14)), it) }
            takeTheStageRankNoGiftImageView?.let { setHeightIfChanged(DpConverter.dpToPx(DimenUnits.dp(14)), it) }
            takeTheStageRankText?.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 12f)
            setEndMarginIfChanged(0, takeTheStageScoreText)
            takeTheStageScoreText?.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 12f)

        }
    }

    private fun setScoreTextWithAnim(newScore: Long) {
        // A score that arrives while the pop is running, or while the score text is GONE, is
        // dropped: neither the text nor lastScore changes.
        if (scoreAnimator?.isRunning == true || isTrue(takeTheStageScoreText?.let { it.visibility == View.GONE })) {
            return
        }
        takeTheStageScoreText?.text = CountDisplayUtil.formatCount(newScore)
        lastScore = newScore
        // Scales from 1 to 2 over 200 ms, then reverses once, so the text peaks at double size and
        // is back to normal after 400 ms.
        scoreAnimator = ValueAnimator.ofFloat(1f, 2f).apply {
            duration = 200
            repeatCount = 1
            repeatMode = ValueAnimator.REVERSE
            addUpdateListener { animation ->
                val scale = animation.animatedValue as Float
                takeTheStageScoreText?.scaleX = scale
                takeTheStageScoreText?.scaleY = scale
            }
        }
        scoreAnimator?.start()
    }

    private fun setUpLocalTestInfo(isSupportMuteSideGuest: Boolean) {
        // Only debug builds show the label; other builds hide it.
        if (DebugFlags.isDebug()) {
            crossArcTestTv?.visibleOrGone(true)

            val isMatching = LiveInteractServices.getLiveMatchService().isMatching
            var text: String

            val iMultiHostService = LiveInteractServices.getMultiHostService()
            var hasMultiHostService = false
            // A present service has bh1 called and selects the uwh base string; a null service
            // selects uwo.
            if (iMultiHostService != null) {
                iMultiHostService.bh1()
                hasMultiHostService = true
            }
            if (hasMultiHostService) {
                val isInviteLeaveBySidebar = InviteLeaveBySidebarConfig.isEnabled()
                // Text is built as an optional "c-" prefix, then the base string, then the w2_
                // string while matching. For example, side-guest mute support with no match and
                // sidebar leave enabled gives "c-", the uwh text, then "-nl".
                text = "${if (isSupportMuteSideGuest) "c-" else ""}${ResUtil.getStringResource(R.string.uwh)}${if (isMatching) ResUtil.getStringResource(R.string.w2_) else ""}"
                if (isInviteLeaveBySidebar) {
                    text = "$text-nl"
                }
            } else {
                text = "${if (isSupportMuteSideGuest) "c-" else ""}${ResUtil.getStringResource(R.string.uwo)}${if (isMatching) ResUtil.getStringResource(R.string.w2_) else ""}"
            }
            crossArcTestTv?.text = text
        } else {
            crossArcTestTv?.visibleOrGone(false)
        }
    }
}
