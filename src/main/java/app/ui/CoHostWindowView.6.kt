/*
 * Implements a co-host window in a multi-host live session. It handles clicks on the mute, follow
 * and profile controls, and keeps per-kind lists of rival debuffs and teammate buffs. It also
 * plays a slide-in entry banner for a teammate's power-up and builds the query URL for a rival
 * item detail panel, which it opens in a hybrid container. Callers set public fields such as
 * dataChannel, room, coHostInfo and coHostPosition, and the handlers read them later. Mute changes
 * flow through onAudienceMuteStateChanged, which keeps the latest mute flag in anchorInfoReady so
 * the next call can detect a change to muted.
 */
package app.ui

import Y.ACListenerS132S0100000_13
import Y.ALAdapterS11S0100000_13
import Y.ActionConsumer4
import android.animation.AnimatorSet
import android.animation.ObjectAnimator
import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import androidx.constraintlayout.widget.ConstraintLayout
import com.bytedance.android.live.browser.IHybridContainerService
import com.bytedance.android.live.liveinteract.multimatch.matchitem.model.ItemInfo4FE
import com.bytedance.android.livesdk.livesetting.linkmic.match.MatchItemCardLynxUrlSetting
import com.bytedance.android.livesdk.userservice.UserService
import com.bytedance.android.livesdkapi.depend.model.live.Room
import com.bytedance.bpea.transmit.hook.HandlerHook
import com.bytedance.hybrid.spark.SparkContext
import com.bytedance.ies.sdk.datachannel.DataChannel
import com.bytedance.mt.protector.impl.UriProtector
import com.ss.android.ugc.tiktok.lite.R
import kotlin.jvm.internal.AwS575S0100000_13

/**
 * JvmOverloads generates the one-, two- and three-argument constructors, so the view can be
 * inflated from XML as well as built in code. Implementing the three listener interfaces lets the
 * view be passed directly wherever any of them is expected.
 */
class CoHostWindowView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defSytleAttr: Int = 0
) :
    ConstraintLayout(context, attrs, defSytleAttr),
    CoHostWindowCallback,
    View.OnClickListener, CoHostItemClickListener {
    /**
     * JvmField exposes each annotated property as a plain public field with no getter or setter,
     * so Java callers assign it directly.
     */
    @JvmField
    var dataChannel: DataChannel? = null
    @JvmField
    var room: Room? = null
    @JvmField
    var coHostPosition: Int = 0
    /**
     * While this is null, onClick ignores every click and onEvent changes nothing; its userId
     * filters follow events and team checks.
     */
    @JvmField
    var coHostInfo: MatchUser? = null
    /**
     * Holds the container opened by openRivalItemDetail together with the item type it was opened
     * for; it is replaced on each open.
     */
    @JvmField
    var sparkContextPair: Pair<SparkContext, Int>? = null

    /**
     * When true, a mute change sets the anchor info max width factor to 1 instead of 0.50 or 0.43.
     */
    @JvmField
    var anchorInfoFullWidth = false

    /**
     * Holds the isMute value from the last onAudienceMuteStateChanged call, so the next call can
     * tell a change from unmuted to muted apart from a repeat.
     */
    @JvmField
    var anchorInfoReady = false

    @JvmField
    var itemDetailDialog: PopupView2? = null

    /**
     * Effects left on this window are kept in one list per item kind; the teammate lists below
     * cover the same kinds for buffs.
     */
    var smokeDebuffList: MutableList<BattleItemEffectLeftState> =
        mutableListOf()
    var criticalDebuffList: MutableList<BattleItemEffectLeftState> =
        mutableListOf()
    var extraTimeDebuffList: MutableList<BattleItemEffectLeftState> =
        mutableListOf()
    var top2DebuffList: MutableList<BattleItemEffectLeftState> =
        mutableListOf()
    var top3DebuffList: MutableList<BattleItemEffectLeftState> =
        mutableListOf()
    /**
     * Declared read-only but backed by a mutable list; updateRivalHammerIcon passes its size as
     * the badge count.
     */
    @JvmField
    val rivalHammerBuffs: List<BattleItemEffectLeftState> = mutableListOf()

    var teamMateSmokeBuffList: MutableList<BattleItemEffectLeftState> =
        mutableListOf()
    var teamMateCriticalBuffList: MutableList<BattleItemEffectLeftState> =
        mutableListOf()
    var teamMateExtraTimeBuffList: MutableList<BattleItemEffectLeftState> =
        mutableListOf()
    var teamMateTop2BuffList: MutableList<BattleItemEffectLeftState> =
        mutableListOf()
    var teamMateTop3BuffList: MutableList<BattleItemEffectLeftState> =
        mutableListOf()

    /**
     * Read once when the view is constructed and used as the base URL for every rival item detail
     * panel.
     */
    @JvmField
    val matchItemsPanelUrl = MatchItemCardLynxUrlSetting.getMatchItemsPanel()

    var battleState: BattleState = BattleState.NONE
    var rivalDebuffContainer: LinearLayout? = null

    /**
     * Only position 1 in a multi-PK session with story support looks for a window anchor with
     * owner mode 4 and view id 1. It returns that window's height plus 16dp, for example 300px +
     * 48px = 348px at density 3. Otherwise, or when no such anchor exists, it returns the fixed
     * anchorMargin.
     */
    fun getAnchorInfoBottomMargin(source: String): Int {
        if (LinkMicStorySetting.isSupport() &&
            LiveInteractServices.linkCoreService().isMultiPkState()
            && this.coHostPosition == 1
        ) {
            LiveInteractServices.linkCoreService().windowState()?.runtimeState()?.windowAnchor
                ?.firstOrNull {
                    it.anchorOwnerMode == 4 &&
                            it.windowViewId == 1
                }?.let {
                    LiveLogger.d(
                        "CoHostWindowView",
                        "getAnchorInfoBottomMarginWithGuest, source=${source}, window height = ${it.rect?.height()}"
                    )
                    return it.rect.height() + NumberUtils.roundToInt(DensityUtils.dp2px(16))
                }
        }
        LiveLogger.d(
            "CoHostWindowView",
            "getAnchorInfoBottomMarginWithGuest, source=${source}, bottom margin=${anchorMargin}"
        )
        return anchorMargin
    }

    override fun onClick(view: View?) {
        if (this.coHostInfo == null) {
            return
        }
        // Dispatches on the clicked view's id; any other id, or a null view, does nothing.
        when (view?.id) {
            R.id.lfi -> {
                toggleAudioMute()
            }

            R.id.l9h -> {
                // Reads the mute state before any toggle, so a non-anchor viewer gets the toast
                // only when the audio is already muted.
                val isMute = isMute
                // The anchor may toggle mute from this control; others cannot, and only get a
                // toast with the current room anchor's name filled in.
                if (this.dataChannel?.isAnchor() == true) {
                    toggleAudioMute()
                } else if (isMute) {
                    ToastUtils.show(
                        ViewUtils5.formatString(
                            context.getString(R.string.ool),
                            currentRoomAnchorDisplayName
                        )
                    )
                }
            }

            R.id.ksk -> {
                // Hides the follow control at once, before the request finishes.
                viewFollowStatus.setVisibleOrGone(false)
                val userCenter = UserService.getInstance().user()
                val requestBuilder = FollowRequestBuilderImpl()
                // Ids fall back to 0 because coHostInfo is a mutable field and is read again here
                // after the null check at the top.
                requestBuilder.setUserId(coHostInfo?.userId ?: 0L)
                requestBuilder.setRoomId(coHostInfo?.roomId ?: 0L)
                // The follow result is observed on the main thread so the success and error
                // consumers may touch views.
                userCenter.follow(MutableFollowRequest(requestBuilder))
                    .observeOn(MainScheduler2.mainThread()).subscribe(
                        ActionConsumer4(this, 46),
                        ActionConsumer4(this, 47)
                    )
            }

            R.id.lyc -> {
                // Uses the context of the take-the-stage layout; the shown dialog is kept in
                // itemDetailDialog.
                val stageContext = takeTheStageLayout?.context
                itemDetailDialog = CountDownSubscriber.build(
                    stageContext,
                    coHostInfo?.userId,
                    UserNameFormatter.format(
                        coHostInfo?.userInfo?.displayId ?: "",
                        coHostInfo?.userInfo?.name ?: ""
                    ),
                    dataChannel
                ).show()
            }
        }
    }

    /**
     * Ignores null events, events with no pair, and pairs for a user other than this co-host.
     */
    fun onEvent(p: FollowPairEvent?) {
        p?.also { event ->
            val pair = event.pair ?: return@also
            if (pair.userId != coHostInfo?.userId) {
                return@also
            }
            coHostInfo?.run {
                // Statuses 0 to 3 are copied as Long values. Any other status leaves followStatus
                // unchanged, but updateFollowStatus still refreshes the view.
                when (pair.followStatus) {
                    0 -> {
                        followStatus = 0L
                    }

                    1 -> {
                        followStatus = 1L
                    }

                    2 -> {
                        followStatus = 2L
                    }

                    3 -> {
                        followStatus = 3L
                    }
                }

                updateFollowStatus()
            }
        }
    }

    fun playTeamMatePowerUpEnterAnimation(itemInfo: ItemInfo4FE?) {
        itemInfo ?: kotlin.run {
            return
        }
        // Starts fully off-screen to the left at minus the layout width minus 8dp, with the 8dp
        // part truncated to whole pixels. A 200px layout with 8dp = 24px starts at -224 and ends
        // at 0.
        val inSlideAnimator =
            ObjectAnimator.ofFloat(
                teamMatePowerUpEnterLayout,
                TRANSLATION_X,
                -teamMatePowerUpEnterLayout.width.toFloat() - ScreenUtils.dp2px(8f).toInt(),
                0f
            )
        inSlideAnimator.duration = 480L
        // A control point above 1 makes the curve overshoot, so the banner passes 0 slightly
        // before settling.
        inSlideAnimator.interpolator =
            InterpolatorFactory.cubicBezier(0.41f, 1.44f, 0.42f, 1.0f)

        // 在滑动动画完成后停留500ms，期间透明度值为1
        val stayAnimator =
            ObjectAnimator.ofFloat(teamMatePowerUpEnterLayout, View.ALPHA, 1f, 1f)
        stayAnimator.duration = 500L
        // 最后200ms淡出，透明度从1变为0
        val onLayerHiddenAnimator =
            ObjectAnimator.ofFloat(teamMatePowerUpEnterLayout, View.ALPHA, 1f, 0f)
        onLayerHiddenAnimator.duration = 200L

        LiveLogger.i(
            "CoHostWindowView",
            "TeamMate Enter, show Teammate enter animation----visible = ${teamMatePowerUpEnterLayout.visibility == View.VISIBLE}"
        )
        ivTeamMatePowerUpSender.setAvatar(itemInfo.avatarThumb)
        // Made visible before the set starts so the slide can be seen. Slide, hold and fade run in
        // order, for 1180ms in total.
        ViewUtils5.setVisibility(View.VISIBLE, teamMatePowerUpEnterLayout)
        AnimatorSet().run {
            playSequentially(inSlideAnimator, stayAnimator, onLayerHiddenAnimator)
            start()
            addListener(ALAdapterS11S0100000_13(this@CoHostWindowView, 16))
        }
    }

    /**
     * Returns false for null input. Otherwise it is true when the item targets this co-host
     * directly, or when some lobby team contains both the target id and this co-host.
     */
    fun isSenderOnMyTeam(itemInfo: ItemInfo4FE?): Boolean {
        itemInfo ?: kotlin.run {
            return false
        }
        // Compares as strings, so "123" matches a co-host userId of 123.
        if (itemInfo.sendToAnchorId == coHostInfo?.userId.toString()) {
            return true
        }
        val battleLobbyInfo = LiveInteractServices.battleService().getBattleLobbyInfo(false)
        battleLobbyInfo?.teamUsersInfoList()?.forEach {
            val teamUserIds = it.userIds.convertToLongSet()
            // An empty or non-numeric target id never matches. For example, target "123" with
            // co-host 456 and a team {123, 456} returns true.
            if (itemInfo.sendToAnchorId.hasText()
                && itemInfo.sendToAnchorId?.parseLongOrNull() != null
                && teamUserIds.contains(itemInfo.sendToAnchorId?.parseLongOrNull())
                && teamUserIds.contains(coHostInfo?.userId)
            ) {
                return true
            }
        }
        return false
    }

    /**
     * Outside team battles, the argument is compared with this window's uid.
     */
    fun isUserInTeam(userId: Long): Boolean {
        if (!BattleInfo.isTeamBattle()) {
            val uid = this.uid
            return uid != null && uid == userId
        }
        // In team battles the argument is matched against a team id, not a member id. The result
        // is whether this window's uid belongs to that team, or false when no team matches.
        return LiveInteractServices.battleService().getBattleLobbyInfo(false)?.teamUsersInfoList()?.find {
            it.teamId == userId
        }?.userIds?.contains(this.uid) ?: return false
    }

    /**
     * Every field of itemInfo is optional: a null item gives 0 for numbers and empty or null
     * strings for text, so the panel still opens.
     */
    fun openRivalItemDetail(itemKey: String, itemInfo: ItemInfo4FE?) {
        val start = System.currentTimeMillis()
        LiveLogger.i("CoHostWindowViewmatchItem", "open rival item detail")
        val itemUrl = UrlBuilder8(matchItemsPanelUrl)
        itemUrl.appendParam("show_entrance", itemKey)
        val itemType = itemInfo?.itemType ?: 0
        itemUrl.appendInt(itemType, "item_type")
        itemUrl.appendLong(itemInfo?.itemMultiple ?: 0L, "multiple")
        itemUrl.appendLong(itemInfo?.otherItemMultiple ?: 0L, "other_multiple")
        itemUrl.appendLong(itemInfo?.itemProbabilityLow ?: 0L, "probability_low")
        itemUrl.appendLong(itemInfo?.itemProbabilityHigh ?: 0L, "probability_high")
        itemUrl.appendLong(ClockUtil.timeDiff, "time_diff")
        itemUrl.appendParam("send_user_avatar", itemInfo?.senderUserAvatar)
        itemUrl.appendLong(itemInfo?.endAt ?: 0L, "end_at")
        itemUrl.appendLong(itemInfo?.isTeamMatch ?: 0L, "is_team_match")
        itemUrl.appendParam("battle_type", BattleInfo.battleType().toString())
        itemUrl.appendParam("sub_match_type", LiveInteractServices.battleService().subMatchType())
        itemUrl.appendInt(if (itemInfo?.isSelfRoom.isTrue()) 1 else 0, "is_sender")
        // Guest count and linker mode are sent only when the multi-host-with-guest config is on.
        if (MultiHostWithGuestAbConfig.isEnabled()) {
            itemUrl.appendParam(
                "both_guest_cnt",
                LiveInteractServices.linkCoreService().guestList().size.toString()
            )
            itemUrl.appendParam("linker_mode", LiveInteractServices.linkCoreService().linkerMode().toString())
        }
        // The team uid lists are copied from the battle reporter's params and sent only in team
        // battles.
        if (BattleInfo.isTeamBattle()) {
            itemUrl.appendParam("red_team_uid_list", BattleReporter.reportParams["red_team_uid_list"])
            itemUrl.appendParam("blue_team_uid_list", BattleReporter.reportParams["blue_team_uid_list"])
        }

        itemUrl.appendParam("item_user_id", itemInfo?.senderUid ?: "")
        itemUrl.appendLong(itemInfo?.extraDurationSec ?: 0L, "extra_duration_sec")
        // is_opponent is 0 when the item came from a teammate or this room, otherwise 1, which
        // includes a null item.
        itemUrl.appendInt(
            if (itemInfo?.isTeamMate.isTrue() || itemInfo?.isSelfRoom.isTrue()
            ) 0 else 1, "is_opponent"
        )
        // The item's own battle and channel ids take priority, with the current lobby and link
        // session as fallbacks.
        itemUrl.appendParam(
            "pk_id",
            itemInfo?.battleId?.toString()
                ?: LiveInteractServices.battleService().getBattleLobbyInfo(false)?.battleId().toString()
        )
        itemUrl.appendParam(
            "channel_id",
            itemInfo?.channelId?.toString()
                ?: (LiveInteractServices.linkCoreService().getChannelId().toString())
        )
        itemUrl.appendInt(if (dataChannel?.isAnchor().isTrue()) 1 else 0, "is_anchor")

        // send_user_id字段用于代表送道具者的id
        itemUrl.appendParam("send_user_id", itemInfo?.senderUid ?: "")
        // anchor_id字段用于代表所在房间的主播id
        itemUrl.appendParam("anchor_id", room?.owner?.id?.toString() ?: "")
        // Sends 1 when a specific gift id is set, that is, when it is non-zero.
        itemUrl.appendInt(if (MatchGiftHelper.specificGiftId(false) != 0L) 1 else 0, "is_specific_gift_match")
        itemUrl.appendLong(MatchGiftHelper.giftMode()?.giftId ?: 0L, "gift_id")
        itemUrl.appendParam("gift_name", MatchGiftHelper.giftName(true))
        itemUrl.appendParam("to_anchor_id", itemInfo?.sendToAnchorId)

        val url = UriProtector.parse(itemUrl.build())

        // The previous pair is released before a new container opens, so only one pair is held at
        // a time.
        releaseSparkContextPair()
        val sparkContext = LiveServiceManager.getService(IHybridContainerService::class.java)
            .openSparkContainer(context, url.toString(), AwS575S0100000_13(this, 369))
        sparkContextPair = Pair(sparkContext, itemType)

        LiveLogger.i(
            "CoHostWindowViewmatchItem",
            "finish open rival item ,cost ${System.currentTimeMillis() - start}"
        )
    }

    fun updateRivalHammerIcon(ivRivalHammerDebuff: ImageView, itemsInfo: UnifiedCardInfoWithParams?) {
        val iconName = if (LiveInteractServices.battleService().matchType() ==
            MatchType.MATCH_TYPE_INDIVIDUAL
        ) {
            // Resets the horizontal scale first so a mirror from an earlier call does not stay on
            // the other orders.
            ViewUtils5.setViewScaleX(ivRivalHammerDebuff, 1f)
            // In individual matches, the icon depends on host order. Order 2 uses orange and is
            // mirrored when exactly 4 users are linked, order 3 uses purple, and any other order
            // uses the default.
            val drawable = when (currentHostOrder) {
                2 -> {
                    val scaleX = if (LiveInteractServices.linkCoreService().linkedUserList().size == 4) {
                        -1f
                    } else {
                        1f
                    }
                    ViewUtils5.setViewScaleX(ivRivalHammerDebuff, scaleX)
                    "ttlive_icon_rival_hammer_orange.png"
                }

                3 -> "ttlive_icon_rival_hammer_purple.png"
                else -> "ttlive_icon_rival_hammer.png"
            }
            drawable
        } else {
            "ttlive_icon_rival_hammer.png"
        }
        loadBadgeImage(
            ivRivalHammerDebuff,
            "tiktok_live_interaction_demand_1",
            iconName,
            itemsInfo,
            rivalHammerBuffs.size
        )
    }

    fun onAudienceMuteStateChanged(audiencePosition: Int, isMute: Boolean) {
        // The old visibility is captured so the anchor-info width is recalculated only when the
        // indicator actually appears or disappears.
        val originVisible = viewMuteAudienceStatus.visibility
        if (isMute) {
            viewMuteAudienceStatus.setImageResource(R.drawable.ewi)
            viewMuteAudienceStatus.setVisible()
        } else {
            // When unmuted, the anchor still sees an indicator with a different icon, while other
            // viewers have it hidden.
            if (this.dataChannel?.isAnchor() == true) {
                viewMuteAudienceStatus.setImageResource(R.drawable.ewm)
                viewMuteAudienceStatus.setVisible()
            } else {
                viewMuteAudienceStatus.setGone()
            }
        }
        if (viewMuteAudienceStatus.visibility != originVisible) {
            if (LiveInteractServices.linkCoreService().coHostMode() == CoHostMode.COHOST_MODE_SCREEN_SHARE) {
                LiveLogger.d("CoHostWindowView", "setAudienceMuteState changeAnchorInfoMaxWidthInScreenShare")
                adjustAnchorInfoWidthInScreenShare("setAudienceMuteState")
            } else {
                // The factor is 1 at full width, otherwise 0.50 when muted or for the anchor, and
                // 0.43 for an unmuted viewer.
                changeAnchorInfoMaxWidth(
                    when {
                        anchorInfoFullWidth -> 1f
                        else -> {
                            if (audiencePosition == 0) {
                                LiveInteractServices.linkCoreService().linkedAnchorList().size
                            }
                            when {
                                isMute -> 0.50f
                                dataChannel?.isAnchor() == true -> 0.50f
                                else -> 0.43f
                            }
                        }
                    }
                )
            }
        }
        // The toast is shown only on a change from unmuted to muted, and only for a known
        // non-anchor viewer who is not the owner. A null dataChannel gives no toast.
        if (anchorInfoReady != isMute && isMute) {
            if (dataChannel?.isAnchor() == false) {
                if (coHostInfo != null && !isOwnerUser()) {
                    ToastUtils.show(
                        ViewUtils5.formatString(
                            context.getString(R.string.ool),
                            currentRoomAnchorDisplayName
                        )
                    )
                }
            }
        }
        // The new state is stored only after the comparison above, so the next call compares
        // against this one.
        anchorInfoReady = isMute
        updateTakeTheStageMuteStatus(anchorInfoReady)
        // Posts work to run after the current frame's layout pass.
        HandlerHook.viewPost(this, _0T6u.LL)
    }

    fun setWinLoseStreakAlpha(alpha: Float) {
        LiveLogger.d("CoHostWindowView", "setWinLoseStreakAlpha $alpha")
    }

    fun setWinOrLoseStreakIconOnClick(function: (Boolean) -> Unit) {
        // Both streak icons report clicks to the same function through different adapters.
        newWinningStreakIcon.setOnClicked(AwS575S0100000_13(function, 376))
        val loseStreakIcon = loseStreakIcon
        ViewUtils5.setClickListener(ACListenerS132S0100000_13(function, 83), loseStreakIcon)
    }

    companion object {
        /**
         * 16dp rounded to pixels, computed once when the class loads; at density 2.75 this is
         * 44px.
         */
        @JvmField
        val anchorMargin = NumberUtils.roundToInt(DensityUtils.dp2px(16))
    }
}
