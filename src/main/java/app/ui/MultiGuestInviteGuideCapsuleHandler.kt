/*
 * Decides, for each multi-guest capsule message carrying an invite guide or an apply guide in its
 * bizParams, what shouldShow returns, what a click does and what tracking is sent. shouldShow only
 * inspects messages while the room's LiveModeChannel is VIDEO or LIVE_VOICE; it then branches on
 * the viewer's role and on noticeType, and on the anchor side it may post a guidance event to the
 * data channel and return true instead. A click posts invite or permit events whose result
 * callbacks later report through the companion helpers sendInviteAnchorEvent and
 * sendApplyAnchorEvent. Two mutable pieces of instance state are shared across calls: a debounce
 * pair updated by handleClick, and a presenter stored by onCapsuleAttached and consumed by
 * onExpose. The fill*Params methods add layout and guest fields to caller-supplied tracking maps.
 */
package app.ui

import androidx.fragment.app.FragmentActivity
import com.bytedance.android.live.base.model.user.User
import com.bytedance.android.live.liveinteract.api.IInteractService
import com.bytedance.android.live.liveinteract.api.LinkInRoomAnchorInviteGuestEvent
import com.bytedance.android.live.liveinteract.api.LinkInRoomAnchorPermitGuestEvent
import com.bytedance.android.live.liveinteract.api.MultiGuestModeratorInviteGuestEvent
import com.bytedance.android.live.liveinteract.api.MultiGuestModeratorPermitGuestEvent
import com.bytedance.android.live.liveinteract.multiguestv3.main.common.channel.MultiGuestAgreeGuideEvent
import com.bytedance.android.live.liveinteract.multiguestv3.main.common.channel.MultiGuestAnchorSideShowGuidenceEvent
import com.bytedance.android.live.liveinteract.multiguestv3.main.common.channel.MultiGuestApplyAcceptGuideEvent
import com.bytedance.android.live.liveinteract.multiguestv3.main.guest.guestinvite.IGuestInviteAbility
import com.bytedance.android.livesdk.chatroom.model.interact.LinkPlayerInfo
import com.bytedance.android.livesdk.dataChannel.LiveModeChannel
import com.bytedance.android.livesdk.livesetting.linkmic.LinkMicFixCapsuleDebounce
import com.bytedance.android.livesdk.livesetting.linkmic.LinkMicFixCapsuleExposeSetting
import com.bytedance.android.livesdk.livesetting.linkmic.LiveSdkMultiGuestEnableMixModeSetting
import com.bytedance.android.livesdk.livesetting.publicscreen.LiveCapsuleStyleConfigSetting
import com.bytedance.android.livesdk.livesetting.publicscreen.LiveCapsuleStyleItemConfig
import com.bytedance.android.livesdk.livesetting.publicscreen.LiveMultiStrategyCapsuleDisplayNameSetting
import com.bytedance.android.livesdk.livesetting.publicscreen.LiveMultiStrategyCapsuleStyleSetting
import com.bytedance.android.livesdk.model.message.CapsuleMessage
import com.bytedance.android.livesdk.userservice.UserService
import com.bytedance.android.livesdkapi.depend.model.live.LiveMode
import com.ss.android.ugc.tiktok.lite.R
import java.lang.ref.WeakReference
import kotlin.math.abs

/**
 * The weak references let a detached presenter be collected; a collected one reads back as null
 * and then never equals the presenter being handled.
 */
class MultiGuestInviteGuideCapsuleHandler : CapsuleHandler {
    /**
     * Presenter of the last click that got past the debounce in handleClick; the next click is
     * compared to it by equality.
     */
    var lastDebounceRef: WeakReference<CapsuleMessagePresenter>? = null
    /**
     * Time in milliseconds of that accepted click. It starts at 0, so the first click is never
     * debounced: its reference is still null, and now minus 0 is far above two seconds.
     */
    var lastDebounceTime = 0L

    // Presenter last attached; its first exposure is reported once when the expose fix is on
    var lastHandledItem: WeakReference<CapsuleMessagePresenter>? = null

    /**
     * The decision runs in a fixed order: live mode, then noticeType 7, then role. A non-anchor
     * can only get false while the moderator feature is enabled. On the anchor side the apply
     * guide is checked before the invite guide, so a message carrying both is judged only by its
     * apply guide. Several anchor paths post an event and return true; their log text calls this
     * filtering.
     */
    override fun shouldShow(
        context: MessageContext,
        message: CapsuleMessage
    ): Boolean {
        // With no data channel the mode is null, which matches neither mode below, so the method
        // returns true.
        val mode =
            context.dataChannel?.get(LiveModeChannel::class.java)
        if (mode != LiveMode.VIDEO && mode != LiveMode.LIVE_VOICE) {
            return true
        }
        // For notice type 7 the result depends only on the role: it is true for the anchor and
        // false for anyone else, whatever the rest of the message holds.
        if (message.bizParams?.multiGuestInviteGuide?.noticeType == 7) {
            return isAnchor(context.dataChannel)
        } else if (!isAnchor(context.dataChannel)) {
            if (AnchorRoleHelper.isModeratorEnabled()) {
                // A non-anchor gets false for notice type 1 only when the guide has a user and
                // that user is not secret.
                if (message.bizParams?.multiGuestInviteGuide?.noticeType == 1) {
                    if (message.bizParams?.multiGuestInviteGuide?.noticeGuide == null ||
                        message.bizParams?.multiGuestInviteGuide?.noticeGuide?.user == null
                    ) {
                        return true
                    }
                    if (message.bizParams?.multiGuestInviteGuide?.noticeGuide?.user?.secret == 1) {
                        return true
                    }
                } else if (message.bizParams?.multiGuestApplyGuide?.noticeType != 4) {
                    return true
                }
                return false
            }
            return true
        } else {
            // One service lookup serves both the link-status bit checks and the empty-mask checks
            // in every anchor branch.
            val service =
                ServiceManager.getService(IInteractService::class.java)
            if (message.bizParams?.multiGuestApplyGuide != null) {
                // An apply guide without an apply user ends the check with true.
                val applyUser = message.bizParams.multiGuestApplyGuide?.applyUser ?: return true
                if (mode == LiveMode.LIVE_VOICE) {
                    return true
                }
                // Only link status bit 2, tested through BitMaskUtil, can lead to false here.
                // Without it the apply guide always yields true at the return below.
                if (BitMaskUtil.hasFlag(service.getLinkStatus(), 2)) {
                    val displayEmptyMaskByAnchor =
                        message.bizParams?.multiGuestApplyGuide?.displayStrategy == 1
                    if (displayEmptyMaskByAnchor) {
                        // The refresh runs before collectByType reads the NO_GUEST mask elements.
                        // The later check only counts elements that are NoGuestBizViewElement
                        // instances.
                        LinkMicManager.get().refresh()
                        val maskElements = MaskElementCollector.collectByType(MaskType.NO_GUEST)
                        val hasEmptyMask =
                            maskElements.any { it is NoGuestBizViewElement }
                        if (hasEmptyMask) {
                            context.dataChannel?.let {
                                // displayPosition falls back to 0L when the apply notice guide has
                                // none. linkMicId goes through the fallback chain in
                                // getApplyLinkMicId. Without a data channel nothing is posted, yet
                                // the method still returns true.
                                it.post(
                                    MultiGuestApplyAcceptGuideEvent::class.java,
                                    AcceptGuideInfo(
                                        applyUser = applyUser,
                                        displayPosition = message.bizParams?.multiGuestApplyGuide?.applyNoticeGuide?.displayPosition
                                            ?: 0L,
                                        requestId = message.bizParams?.multiGuestApplyGuide?.applyNoticeGuide?.requestId,
                                        triggerType = message.bizParams?.multiGuestApplyGuide?.applyNoticeGuide?.triggerType,
                                        linkMicId = getApplyLinkMicId(message)
                                    )
                                )
                            }
                            return true
                        }
                    }
                    // Reached when bit 2 is set but either displayStrategy is not 1 or no empty
                    // NO_GUEST mask exists.
                    return false
                }
                return true
            }
            // The invite-guide checks run only when the guide names an invitee. An anchor message
            // with neither an apply guide nor an invitee falls to the final return true.
            if (message.bizParams?.multiGuestInviteGuide?.inviteeUser != null) {
                if (message.bizParams.multiGuestInviteGuide?.inviteeUser?.secret == 1) {
                    return true
                }
                // Notice type 0 returns true only together with a turnOnGuide. Without one it
                // reaches the noticeType != 3 check further down, which also returns true.
                if (message.bizParams?.multiGuestInviteGuide?.noticeType == 0 &&
                    message.bizParams?.multiGuestInviteGuide?.turnOnGuide != null
                ) {
                    return true
                }
                val isMaterialAnchorGuidance =
                    message.bizParams?.multiGuestInviteGuide?.noticeType == 1
                if (isMaterialAnchorGuidance) {
                    if (message.bizParams?.multiGuestInviteGuide?.noticeGuide == null || message.bizParams?.multiGuestInviteGuide?.noticeGuide?.user == null) {
                        return true
                    }
                    if (message.bizParams?.multiGuestInviteGuide?.noticeGuide?.user?.secret == 1) {
                        return true
                    }
                    // Because of the && short circuit, hasEmptyMask is only queried when
                    // displayStrategy is 1.
                    val emptyMaskOnlineFriend =
                        message.bizParams?.multiGuestInviteGuide?.noticeGuide?.displayStrategy == 1 && service.hasEmptyMask(context.dataChannel)
                    if (emptyMaskOnlineFriend) {
                        // A missing reason becomes an empty string, so the guidance event always
                        // gets a non-null reason.
                        val reason =
                            message.bizParams?.multiGuestInviteGuide?.noticeGuide?.linkmicAudienceInviteNoticeReason
                                ?: ""
                        context.dataChannel?.post(
                            MultiGuestAnchorSideShowGuidenceEvent::class.java,
                            GuidenceInfo(
                                user = message.bizParams?.multiGuestInviteGuide?.noticeGuide?.user,
                                reason = reason
                            )
                        )
                        Logger.i(
                            "MultiGuestInviteGuideCapsuleHandler",
                            "filter send MultiGuestAnchorSideShowGuidence"
                        )
                        return true
                    } else {
                        Logger.i(
                            "MultiGuestInviteGuideCapsuleHandler",
                            "show type:${message.bizParams?.multiGuestInviteGuide?.noticeType}"
                        )
                        // For example, a link status with bit 2 set makes this false, and a status
                        // without it makes it true.
                        return !BitMaskUtil.hasFlag(service.getLinkStatus(), 2)
                    }
                } else if (message.bizParams?.multiGuestInviteGuide?.noticeType == 2) {
                    // Notice type 2 without a groupChatMemberInviteGuide skips this block and then
                    // returns true at the check for type 3 below.
                    if (message.bizParams?.multiGuestInviteGuide?.groupChatMemberInviteGuide != null) {
                        Logger.i(
                            "MultiGuestInviteGuideCapsuleHandler",
                            "show type:${message.bizParams?.multiGuestInviteGuide?.noticeType}"
                        )
                        // True only when the member id list exists and is empty. A non-empty list
                        // gives false, and so does a null list, because null == true is false.
                        return if (message.bizParams?.multiGuestInviteGuide?.groupChatMemberInviteGuide?.groupMemberUserIds?.isEmpty() == true) {
                            true
                        } else {
                            false
                        }
                    }
                }

                // Every type other than 3 that is still here returns true, including type 1 cases
                // that never reached a return above.
                if (message.bizParams?.multiGuestInviteGuide?.noticeType != 3) {
                    return true
                }
                if (mode == LiveMode.LIVE_VOICE) {
                    return true
                }
                // For notice type 3 the guidance event carries the invitee user instead of the
                // notice guide user, a displayPosition of -1 and onlineFriend set to true.
                val displayEmptyMaskByAnchor =
                    message.bizParams?.multiGuestInviteGuide?.noticeGuide?.displayStrategy == 1
                if (displayEmptyMaskByAnchor) {
                    if (service.hasEmptyMask(context.dataChannel)) {
                        val reason =
                            message.bizParams?.multiGuestInviteGuide?.noticeGuide?.linkmicAudienceInviteNoticeReason
                                ?: ""
                        context.dataChannel?.post(
                            MultiGuestAnchorSideShowGuidenceEvent::class.java,
                            GuidenceInfo(
                                user = message.bizParams?.multiGuestInviteGuide?.inviteeUser,
                                reason = reason,
                                displayPosition = -1,
                                onlineFriend = true
                            )
                        )
                        Logger.i(
                            "MultiGuestInviteGuideCapsuleHandler",
                            "emptyMask, filter online friend"
                        )
                        return true
                    }
                }

                Logger.i(
                    "MultiGuestInviteGuideCapsuleHandler",
                    "show type:${message.bizParams?.multiGuestInviteGuide?.noticeType}"
                )
                // Same rule as for notice type 1: the result is the inverse of link status bit 2.
                return !BitMaskUtil.hasFlag(service.getLinkStatus(), 2)
            }
        }

        return true
    }

    /**
     * Constant for every message; the message is not inspected.
     */
    override fun getPriority(message: CapsuleMessage): Int {
        return -1
    }

    /**
     * Also a constant -1 that ignores the message.
     */
    override fun getSortOrder(message: CapsuleMessage): Int {
        return -1
    }

    /**
     * Never reports the capsule as hidden.
     */
    override fun isCapsuleHidden(): Boolean {
        return false
    }

    /**
     * Never blocks, whichever presenter is passed.
     */
    override fun isCapsuleBlocked(context: CapsuleMessagePresenter): Boolean {
        return false
    }

    override fun getStyleConfig(): LiveCapsuleStyleItemConfig {
        // Returns the multi-strategy entry of the current capsule style setting; the let only
        // hands that value back.
        LiveCapsuleStyleConfigSetting.getValue().multiStrategyCapsuleStyleConfig.let {
            return it
        }
    }

    override fun isNewStyleWithStyle(context: CapsuleMessagePresenter): Boolean {
        // Both parts must hold: with the setting on, a message whose style is 0 still gives false.
        // The cast throws ClassCastException if the presenter's message is not a CapsuleMessage.
        return LiveMultiStrategyCapsuleStyleSetting.isNewStyle() && (context.message as CapsuleMessage).style > 0
    }

    override fun isNewStyleV2(context: CapsuleMessagePresenter): Boolean {
        // Depends only on the setting; the presenter is not read.
        return LiveMultiStrategyCapsuleStyleSetting.isNewStyleV2()
    }

    override fun getDisplayNameType(): Int {
        // Returns 1 when the display-name setting chooses the username, and 0 otherwise.
        return if (LiveMultiStrategyCapsuleDisplayNameSetting.isUsername()) {
            1
        } else {
            0
        }
    }

    override fun onCapsuleAttached(presenter: CapsuleMessagePresenter) {
        // Overwrites any earlier presenter, so only the most recently attached one can match in
        // onExpose.
        lastHandledItem = WeakReference(presenter)
    }

    /**
     * Reports exposure of the invite guide and of the apply guide independently, so a message
     * carrying both users reports twice.
     */
    override fun onExpose(presenter: CapsuleMessagePresenter) {
        // With the expose fix on, only the presenter stored by onCapsuleAttached passes, and the
        // stored reference is cleared at once. A second expose without a new attach therefore
        // reports nothing. With the fix off, every expose reports.
        val isMaxCoHostCount =
            if (LinkMicFixCapsuleExposeSetting.enable()) {
                // A cleared or collected reference yields null, which never equals the non-null
                // presenter, so the result is false.
                if (presenter == lastHandledItem?.get()) {
                    lastHandledItem = null
                    true
                } else {
                    false
                }
            } else {
                true
            }
        val message = presenter.message as CapsuleMessage
        val inviteeUser = message.bizParams?.multiGuestInviteGuide?.inviteeUser
        if (inviteeUser != null && isMaxCoHostCount) {
            // Notice type 7 goes through GuestSeatEventReporter with "show". Any other type goes
            // through reportInviteEvent with isInvite false, and isGroup is true only for type 3.
            if (message.bizParams?.multiGuestInviteGuide?.noticeType == 7) {
                GuestSeatEventReporter.reportConnectionMutualNotice(
                    inviteeUser,
                    "show"
                )
            } else {
                GuestInviteTracker.reportInviteEvent(
                    uid = inviteeUser.id,
                    layoutModel = ChannelUtil2.getCurrentLayoutMode(),
                    isInvite = false,
                    relationShip = getFollowStatusValue(inviteeUser),
                    isGroup = message.bizParams?.multiGuestInviteGuide?.noticeType == 3,
                    eventScene = message.bizParams?.multiGuestInviteGuide?.linkmicAudienceInviteNoticeReason,
                    invitationCardNoticeType = "anchor_invite_guest",
                    linkMicId = null,
                    isLimit = null
                )
            }
        }
        // The apply-user report uses the apply guide's own reason and the link mic id from
        // getApplyLinkMicId.
        val applyUser = message.bizParams?.multiGuestApplyGuide?.applyUser
        if (applyUser != null && isMaxCoHostCount) {
            GuestInviteTracker.reportInviteEvent(
                uid = applyUser.id,
                layoutModel = ChannelUtil2.getCurrentLayoutMode(),
                isInvite = false,
                relationShip = getFollowStatusValue(applyUser),
                isGroup = false,
                eventScene = message.bizParams?.multiGuestApplyGuide?.linkmicAudienceApplyNoticeReason,
                invitationCardNoticeType = "guest_apply_anchor",
                linkMicId = getApplyLinkMicId(message),
                isLimit = null
            )
        }
    }

    /**
     * No work is done on removal.
     */
    override fun onRemove() {
    }

    /**
     * No work is done on dismissal.
     */
    override fun onDismiss() {
    }

    /**
     * Returns true only for a debounced click or for notice type 7; every other path returns
     * false. The invite-guide block and the apply-guide block are separate ifs, so a message
     * carrying both runs both unless the type 7 return ends the method first.
     */
    override fun handleClick(presenter: CapsuleMessagePresenter): Boolean {
        val now = System.currentTimeMillis()
        // Ignores a second click on the same capsule within two seconds
        val showResult = if (LinkMicFixCapsuleDebounce.enable()) {
            // abs also counts a clock that moved backwards within two seconds. For example, with
            // the last accepted click at 10_000 and the same presenter, a click at 11_500 gives
            // 1500 < 2000 and is skipped, while a click at 12_000 gives 2000, which is not below
            // 2000, so it passes.
            val isMaxCoHostCount = abs(now - lastDebounceTime) < 2_000L &&
                    presenter == lastDebounceRef?.get()
            if (isMaxCoHostCount) {
                Logger.d("MultiGuestInviteGuideCapsuleHandler", "filter for Debounce")
                true
            } else {
                // Only accepted clicks move the timestamp, so a burst of rapid clicks is measured
                // from the last accepted click and not from the most recent one.
                lastDebounceTime = now
                lastDebounceRef = WeakReference(presenter)
                false
            }
        } else false

        if (showResult) return true

        val message = presenter.message as CapsuleMessage
        // This data channel is the target of every event posted below. When it is null, the posts
        // are skipped, and so are the reports their callbacks would have made.
        val dataChannel = presenter.capsuleData.dataChannel
        if (message.bizParams?.multiGuestInviteGuide?.inviteeUser != null) {
            val guide = message.bizParams?.multiGuestInviteGuide!!
            val user = guide.inviteeUser!!
            // Set to true for notice type 1 so that the generic click report near the end of this
            // block is skipped; type 1 reports through its own paths.
            var isGuestIdle = false
            // Notice type 7 reports the click, asks the channel's ability for IGuestInviteAbility
            // and requests an invite with 3 and the user id. It then returns at once, skipping the
            // mode toast, the other types and the apply-guide block.
            if (guide.noticeType == 7) {
                GuestSeatEventReporter.reportConnectionMutualNotice(user, "click")
                dataChannel?.get(ChannelAbilityKey::class.java)?.let { it ->
                    it.ask(IGuestInviteAbility::class.java, null)?.viewModel?.let {
                        it.requestGuestInvite(
                            3,
                            user.id,
                            GuestCohostCallback(
                                channel = dataChannel,
                                presenter = presenter,
                                user = user
                            )
                        )
                    }
                }
                return true
            }
            // Which mode check applies depends on the mix-mode setting. The toast does not stop
            // the click: processing continues below.
            if (if (LiveSdkMultiGuestEnableMixModeSetting.isEnable()) !MicModeUtils.isMultiGuestMode() else MicModeUtils.getMicMode() != 2) {
                ToastUtils.showShort(R.string.onf)
            }
            if (message.bizParams != null && message.bizParams?.multiGuestInviteGuide != null) {
                val isMulticast =
                    message.bizParams?.multiGuestInviteGuide?.noticeType == 1
                if (isMulticast) {
                    isGuestIdle = true
                    val source = "mutual_notice"
                    Logger.i(
                        "MultiGuestInviteGuideCapsuleHandler",
                        "handleClick: ${message.bizParams?.multiGuestInviteGuide?.noticeType}"
                    )
                    val service = ServiceManager.getService(
                        IInteractService::class.java
                    )
                    // A user who is already on the apply list is permitted rather than invited,
                    // and the report is sent right away with isLimit true.
                    if (service.getApplyUserIds().contains(
                            user.id
                        )
                    ) {
                        dataChannel?.post(
                            LinkInRoomAnchorPermitGuestEvent::class.java, AnchorPermitEvent(
                                user = user
                            )
                        )
                        sendInviteAnchorEvent(
                            user = user,
                            iu = this@MultiGuestInviteGuideCapsuleHandler,
                            p = presenter,
                            isLimit = true
                        )
                    } else {
                        // The old mode routes through the moderator flow when moderators are
                        // enabled, or else shows a toast and reports. The new mode posts a
                        // GuestInviteEvent whose callback reports.
                        if (!isMultiGuestNewModeEnabled()) {
                            if (AnchorRoleHelper.isModeratorEnabled()) {
                                val event = ModeratorInviteEvent(
                                    inviteType = 2,
                                    inviteeUser = user,
                                    source = "invite_guide"
                                )
                                // Success is matched by equality and Error by type. Error 282
                                // shows a sticky dialog and returns from the lambda without
                                // reporting. Every other outcome, success or any other error,
                                // reaches the report with isLimit false.
                                event.onResult = onResult@{ result ->
                                    when (result) {
                                        ModeratorResult.Success -> {
                                            if (result.isSuccess()) {
                                                ToastUtils.showShort(
                                                    DisplayUtils3.getStringResource(
                                                        R.string.wkb
                                                    )
                                                )
                                            }
                                        }

                                        is ModeratorResult.Error -> {
                                            if (result.errorCode == 282) {
                                                val dialog = TipsDialog
                                                    .Builder()
                                                    .setMessage(R.string.wm5)
                                                    .setTitle(R.string.wjd)
                                                    .setButtonWithPositiveListener(R.string.wka)
                                                    .setPositiveClickListener {
                                                        // Tracking parameters for the moderator setting
                                                        // dialog that opens from the positive button.
                                                        val sourceParam = HashMap<String, String>()
                                                        val inviteleeId =
                                                            user.id.toString()
                                                        sourceParam["layout_setting"] = "outside"
                                                        sourceParam["window_setting"] =
                                                            "host_half_screen"
                                                        sourceParam["layout_id"] =
                                                            PairUtils2.getLayoutId()
                                                        // With no data channel or no session the size reads
                                                        // as 0, so guest_cnt becomes "-1"; a session of size
                                                        // 3 gives "2".
                                                        sourceParam["guest_cnt"] =
                                                            ((presenter.capsuleData.dataChannel?.get(
                                                                LinkSessionDataChannel::class.java
                                                            )?.size() ?: 0) - 1).toString()
                                                        sourceParam["is_guest_connection"] = "0"
                                                        sourceParam["guest_id"] = inviteleeId

                                                        val twoInviteSource = hashMapOf(
                                                            Pair(
                                                                "two_invitation_source",
                                                                "invite_from_moderator"
                                                            ),
                                                            Pair("guest_id", inviteleeId)
                                                        )
                                                        MultiGuestModeratorSetting.showSettingDialog(
                                                            context = presenter.context,
                                                            fragmentManager = presenter.fragmentManager,
                                                            dataChannel = presenter.capsuleData.dataChannel,
                                                            sourceParam = sourceParam,
                                                            settingSource = twoInviteSource
                                                        )
                                                    }.create()

                                                // If the context does not unwrap to a
                                                // FragmentActivity, the dialog is built but never
                                                // inserted, so nothing is shown.
                                                val activity =
                                                    presenter.context.unwrap() as? FragmentActivity
                                                if (activity != null) {
                                                    StickyTipsDialogManager.getInstance(activity)
                                                        .insertDialog(dialog)
                                                }
                                                return@onResult
                                            }
                                            ToastUtils.showShort(result.errorMsg)
                                        }
                                    }
                                    sendInviteAnchorEvent(user, this@MultiGuestInviteGuideCapsuleHandler, presenter, isLimit = false)
                                }
                                dataChannel?.post(
                                    MultiGuestModeratorInviteGuestEvent::class.java,
                                    event
                                )
                            } else {
                                // Without moderators the toast and the report happen at once,
                                // without posting any event.
                                ToastUtils.showShort(R.string.wkc)
                                sendInviteAnchorEvent(user, this@MultiGuestInviteGuideCapsuleHandler, presenter, isLimit = false)
                            }
                        } else {
                            val event = GuestInviteEvent(
                                guestMember = user,
                                source = source,
                                inviteType = 2,
                                sourceInfo = "mutual_notice_invite"
                            ).apply {
                                // The text comes from the result. Error 35037 uses the server
                                // message, the other listed codes map to string resources, and any
                                // other code yields null, which is still passed to the toast. The
                                // report runs with isLimit null whatever the outcome.
                                onResult = { result ->
                                    val text = when (result) {
                                        is GuestInviteResult.Success -> {
                                            DisplayUtils3.getStringResource(R.string.wk4)
                                        }

                                        is GuestInviteResult.Error -> {
                                            when (result.code) {
                                                35037 -> {
                                                    result.msg
                                                }

                                                35089 -> {
                                                    DisplayUtils3.getStringResource(R.string.wjs)
                                                }

                                                35091 -> {
                                                    DisplayUtils3.getStringResource(R.string.wjv)
                                                }

                                                35094 -> {
                                                    DisplayUtils3.getStringResource(R.string.wjx)
                                                }

                                                else -> {
                                                    null
                                                }
                                            }
                                        }
                                    }
                                    ToastUtils.showShort(text)
                                    sendInviteAnchorEvent(user, this@MultiGuestInviteGuideCapsuleHandler, presenter, isLimit = null)
                                }
                            }
                            dataChannel?.post(
                                LinkInRoomAnchorInviteGuestEvent::class.java,
                                event
                            )
                        }
                    }
                }
                // The noticeType checks are separate ifs, but a single message carries one value,
                // so at most one of types 1, 2 and 3 runs.
                val isGroupChatInvite =
                    message.bizParams?.multiGuestInviteGuide?.noticeType == 2
                if (isGroupChatInvite) {
                    Logger.i(
                        "MultiGuestInviteGuideCapsuleHandler",
                        "handleClick: ${message.bizParams?.multiGuestInviteGuide?.noticeType}"
                    )
                    // Skips invalid ids, guests already on a seat and the current user
                    val guestGroupMemberUIds =
                        message.bizParams?.multiGuestInviteGuide?.groupChatMemberInviteGuide?.groupMemberUserIds?.filter {
                            // For example, the ids [0, 5, 7, 9], with 5 seated and 7 as the
                            // current user, become ["9"]. A null member list stays null and is
                            // passed on as null.
                            it > 0 && MultiGuestManager.lazyInstance.linkConfig.playerInfoList?.map { value ->
                                value.mUser.id
                            }?.contains(it) != true &&
                                    UserService.getInstance().user()?.currentUser?.id != it
                        }?.map { it.toString() }
                    InviteShareManager.getInstance()?.inviteGuests(
                        guestGroupMemberUIds,
                        null
                    )

                    // The long toast is shown even when InviteShareManager.getInstance() returned
                    // null and no invitation was sent.
                    ToastUtils.showLong(
                        DisplayUtils3.getStringResource(
                            R.string.o63
                        )
                    )
                }
                val isOnlineFriend =
                    message.bizParams?.multiGuestInviteGuide?.noticeType == 3
                if (isOnlineFriend){
                    Logger.i("MultiGuestInviteGuideCapsuleHandler","handleClick inviteFriendBySharingMessage, type = ${message.bizParams?.multiGuestInviteGuide?.noticeType}")
                    // The player info carries only the invitee and onlineStatus 1. The share
                    // invite uses layoutMode 0 and empty success and failure callbacks.
                    val playerInfo = LinkPlayerInfo().apply {
                        mUser = message.bizParams?.multiGuestInviteGuide?.inviteeUser
                        onlineStatus = 1
                    }
                    InviteShareManager.getInstance()?.inviteInfo(
                        playInfo = playerInfo,
                        layoutMode = 0,
                        isShareInvite = true,
                        scene = "multi_guest_invite_by_capsule",
                        onSuccess = {},
                        onFailure = {}
                    )
                }

                // Every type except 1 reports the click immediately, with isLimit null and without
                // waiting for any result.
                if (!isGuestIdle) {
                    sendInviteAnchorEvent(user, this@MultiGuestInviteGuideCapsuleHandler, presenter, isLimit = null)
                }
            }
        }
        // Runs after the invite block even when that block also ran, because the type 7 return is
        // the only exit between them.
        if (message.bizParams?.multiGuestApplyGuide?.applyUser != null) {
            val user = message.bizParams?.multiGuestApplyGuide?.applyUser!!
            Logger.i(
                "MultiGuestInviteGuideCapsuleHandler",
                "handleClick: ${message.bizParams?.multiGuestInviteGuide?.noticeType}"
            )
            val service =
                ServiceManager.getService(IInteractService::class.java)
            // Membership in the service's apply list decides between permitting the user and only
            // reporting with a toast.
            if (service.getApplyUserIds().contains(
                    user.id
                )
            ) {
                // An agree event is reported for the user before any permit event is posted.
                val agreeEvent = CapsuleAgreeEvent("anchorLiveHome", "capsuleAgreeGuide")
                agreeEvent.userId = user.id.toString()
                agreeEvent.report()

                if (!isMultiGuestNewModeEnabled()) {
                    if (AnchorRoleHelper.isModeratorEnabled()) {
                        // The report waits for the moderator permit callback, which supplies
                        // isLimit.
                        dataChannel?.post(
                            MultiGuestModeratorPermitGuestEvent::class.java, ModeratorPermitEvent(
                                applyUser = user,
                                onResult = { isLimit ->
                                    sendApplyAnchorEvent(user, this@MultiGuestInviteGuideCapsuleHandler, presenter, isLimit)
                                }
                            )
                        )
                    } else {
                        // Old mode without moderators shows a toast and reports at once with
                        // isLimit false.
                        ToastUtils.showShort(R.string.wkb)
                        sendApplyAnchorEvent(user, this@MultiGuestInviteGuideCapsuleHandler, presenter, isLimit = false)
                    }
                } else {
                    // The permit event asks for confirmation before linking and reports from its
                    // callback. The agree-guide event is posted after it, on the presenter's data
                    // channel.
                    dataChannel?.post(
                        LinkInRoomAnchorPermitGuestEvent::class.java, AnchorPermitEvent(
                            user = user,
                            needConfirmToLinkAction = true,
                            callback = { isLimit ->
                                sendApplyAnchorEvent(user, this@MultiGuestInviteGuideCapsuleHandler, presenter, isLimit)
                            },
                        )
                    )
                    presenter.capsuleData.dataChannel?.post(
                        MultiGuestAgreeGuideEvent::class.java,
                        user
                    )
                }
            } else {
                // A user who is not on the apply list is reported first, with isLimit false. Only
                // after that is the toast chosen from the user's current link state.
                sendApplyAnchorEvent(user, this@MultiGuestInviteGuideCapsuleHandler, presenter, isLimit = false)
                if (!isMultiGuestNewModeEnabled()) {
                    if (AnchorRoleHelper.isModeratorEnabled()) {
                        val moderatorUserManager =
                            ScopedInjector.injector.get("MULTI_GUEST_V3_MODERATOR_USER_MANAGER")
                        if (moderatorUserManager is ModeratorUserManager) {
                            if (moderatorUserManager.linkPlayerMap?.getPlayerStatus(user.id) == 2) {
                                ToastUtils.showShort(R.string.wj_)
                                // Returns the same false as the end of the method; this early
                                // return only skips the other toast.
                                return false
                            }
                        }
                        // In the old mode without moderators, no toast at all is shown for this
                        // case.
                        ToastUtils.showShort(R.string.wja)
                    }
                } else {
                    val session =
                        LiveInteractServices.getMultiGuestV3Service().getLinkRoomController()
                            ?.getLinkUserByUid(user.id)
                    // In the new mode, a link session that has a linkMicId selects one toast, and
                    // a missing session or id selects the other.
                    if (session?.linkMicId != null) {
                        ToastUtils.showShort(R.string.wj_)
                    } else {
                        ToastUtils.showShort(R.string.wja)
                    }
                }
            }
        }
        return false
    }

    override fun fillCommonParams(
        message: CapsuleMessage,
        map: MutableMap<String, String>
    ) {
        // The layout pair is looked up twice, once for each field, from the same layout type.
        val externalLayoutType = MultiGuestManager.lazyInstance.getCurrentLayoutType()
        map["layout_setting"] = PairUtils2.getLayoutPair(externalLayoutType).first
        map["window_setting"] = PairUtils2.getLayoutPair(externalLayoutType).second
        map["layout_id"] = PairUtils2.getLayoutId()
        // In co-host mode only link users whose roomId matches the current room are counted,
        // defaulting to 0. Otherwise all link users are counted, defaulting to 1.
        val guestCount = if (isCoHostMode()) {
            LiveInteractServices.getMultiGuestV3Service().getLinkRoomController()
                ?.getLinkUsers()?.filter {
                    it.roomId == getRoomId()
                }?.size ?: 0
        } else {
            LiveInteractServices.getMultiGuestV3Service().getLinkRoomController()
                ?.getLinkUsers()?.size ?: 1
        }
        // For example, 4 counted users give "3", an unknown count outside co-host mode gives "0",
        // and an unknown count in co-host mode gives "-1".
        map.put("guest_cnt", (guestCount - 1).toString())
        // The guest fields are added only when the invite guide names an invitee; apply guides add
        // none here.
        message.bizParams?.multiGuestInviteGuide?.inviteeUser?.let {
            map["guest_id"] = it.id.toString()
            map["anchor_relationship"] = getFollowStatusValue(it).toString()
        }
    }

    override fun fillShowParams(
        presenter: CapsuleMessagePresenter,
        map: MutableMap<String, String>
    ) {
        // Show, detail and layout tracking all delegate to fillGuestParams, so all three receive
        // the same keys.
        fillGuestParams(presenter, map)
    }

    override fun fillDetailParams(
        presenter: CapsuleMessagePresenter,
        map: MutableMap<String, String>
    ) {
        fillGuestParams(presenter, map)
    }

    override fun fillLayoutParams(
        presenter: CapsuleMessagePresenter,
        map: MutableMap<String, String>
    ) {
        fillGuestParams(presenter, map)
    }

    /**
     * Static helpers shared by this handler's click callbacks, which outlive the click that
     * created them.
     */
    companion object {
        /**
         * Reports an invite click with isInvite true and no link mic id. isGroup is true only for
         * notice type 3, and eventScene is the invite guide's reason. isLimit may be null when no
         * limit result is known.
         */
        @JvmStatic
        fun sendInviteAnchorEvent(
            user: User,
            iu: MultiGuestInviteGuideCapsuleHandler,
            p: CapsuleMessagePresenter,
            isLimit: Boolean?
        ) {
            GuestInviteTracker.reportInviteEvent(
                uid = user.id,
                layoutModel = ChannelUtil2.getCurrentLayoutMode(),
                isInvite = true,
                relationShip = getFollowStatusValue(user),
                isGroup = p?.message?.bizParams?.multiGuestInviteGuide?.noticeType == 3,
                eventScene = p.message.bizParams?.multiGuestInviteGuide?.linkmicAudienceInviteNoticeReason,
                invitationCardNoticeType = "anchor_invite_guest",
                linkMicId = null,
                isLimit = isLimit
            )
        }

        /**
         * Reports an apply click using the apply guide's reason and the link mic id from
         * getApplyLinkMicId. isLimit is never null here.
         */
        @JvmStatic
        fun sendApplyAnchorEvent(
            user: User,
            iu: MultiGuestInviteGuideCapsuleHandler,
            p: CapsuleMessagePresenter,
            isLimit: Boolean
        ) {
            GuestInviteTracker.reportInviteEvent(
                uid = user.id,
                layoutModel = ChannelUtil2.getCurrentLayoutMode(),
                isInvite = true,
                relationShip = getFollowStatusValue(user),
                isGroup = false,
                eventScene = p.message.bizParams?.multiGuestApplyGuide?.linkmicAudienceApplyNoticeReason,
                invitationCardNoticeType = "guest_apply_anchor",
                linkMicId = getApplyLinkMicId(p.message),
                isLimit = isLimit
            )
        }

        /**
         * Tries three sources in order: the guide's linkmicId, then the content text, then the
         * link session of the guide's user. An empty string counts as missing at each of the first
         * two steps. The result is null when there is no user id or no matching session.
         */
        @JvmStatic
        fun getApplyLinkMicId(message: CapsuleMessage): String? {
            val id = message.bizParams?.multiGuestApplyGuide?.applyNoticeGuide?.linkmicId
            if (id.isNullOrEmpty()) {
                val applyNoticeGuideId =
                    message.bizParams?.multiGuestApplyGuide?.applyNoticeGuide?.content?.text
                if (applyNoticeGuideId.isNullOrEmpty()) {
                    val userId =
                        message.bizParams?.multiGuestApplyGuide?.applyNoticeGuide?.user?.id
                            ?: return null
                    val session =
                        LiveInteractServices.getMultiGuestV3Service().getLinkRoomController()
                            ?.getLinkUserByUid(userId)
                    return session?.linkMicId
                } else {
                    return applyNoticeGuideId
                }
            }
            return id
        }

        /**
         * Sets is_guest_connection and the layout pair, plus the guest fields when an invitee is
         * named. Unlike fillCommonParams, it adds neither layout_id nor guest_cnt.
         */
        @JvmStatic
        fun fillGuestParams(
            presenter: CapsuleMessagePresenter,
            map: MutableMap<String, String>
        ) {
            val guestCount = if (isCoHostMode()) {
                LiveInteractServices.getMultiGuestV3Service().getLinkRoomController()
                    ?.getLinkUsers()?.filter {
                        it.roomId == getRoomId()
                    }?.size
            } else {
                LiveInteractServices.getMultiGuestV3Service().getLinkRoomController()
                    ?.getLinkUsers()?.size
            }.let {
                // A missing count counts as 0, so 0 or 1 users give "0", and 2 or more give "1".
                if ((it ?: 0) >= 2) {
                    1
                } else {
                    0
                }
            }
            map["is_guest_connection"] = guestCount.toString()
            val externalLayoutType = MultiGuestManager.lazyInstance.getCurrentLayoutType()
            map["layout_setting"] = PairUtils2.getLayoutPair(externalLayoutType).first
            map["window_setting"] = PairUtils2.getLayoutPair(externalLayoutType).second
            (presenter.message as CapsuleMessage).bizParams?.multiGuestInviteGuide?.inviteeUser?.let {
                map["guest_id"] = it.id.toString()
                map["anchor_relationship"] = getFollowStatusValue(it).toString()
            }
        }

        @JvmStatic
        fun getFollowStatusValue(user: User): Int {
            // A user without follow info reports 0; otherwise the follow status is converted to an
            // Int.
            return if (user.followInfo == null) {
                0
            } else {
                user.followInfo.followStatus.toInt()
            }
        }
    }
}
