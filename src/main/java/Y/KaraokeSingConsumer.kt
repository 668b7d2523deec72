/*
 * Acts as a callback for two network results and picks its handler by kind, which each constructor
 * stores along with the rest of its captured state. The same untyped fields hold different objects
 * depending on the constructor, and each handler casts them back. Kind 0 clears the karaoke view
 * model's pending flag. If the response asks for it, kind 0 then tracks a permitted guest and
 * syncs a permit result into the link-mic linker, and it always ends by calling the Boolean
 * callback with true. Kind 1 reports a rejected invitation and posts a new invitee state built
 * around the stored action.
 */
package Y

import app.ui.AnchorSettingsProvider
import app.ui.AnchorUserManagerService
import app.ui.ApiResponse
import app.ui.ApiResponse5
import app.ui.Consumer2
import app.ui.ForegroundTimeHolder
import app.ui.GiftLogDispatcher
import app.ui.GsonHolder10
import app.ui.GuestInfoUtils
import app.ui.GuestInviteTracker
import app.ui.GuestListUtils
import app.ui.IndividualMatchAction
import app.ui.InviteResult3
import app.ui.KaraokeLogger
import app.ui.LayoutTypeMapper
import app.ui.LinkMicTracker
import app.ui.LinkSessionUtils
import app.ui.LinkTrackingReporter
import app.ui.LinkUserIdChannel
import app.ui.LiveServiceLocator
import app.ui.MatchType
import app.ui.MultiGuestLogger
import app.ui.MultiLiveService
import app.ui.PlayerStatusHelper
import app.ui.TeamMatchInviteeState
import app.ui.TeamMatchInviteeViewModel
import app.ui.ToastUtils
import app.ui.TraceSection
import app.ui.UserTagHelper
import com.bytedance.android.live.liveinteract.multiguestv3.main.common.MultiGuestDataHolder
import com.bytedance.android.live.liveinteract.multiguestv3.main.play.karaoke.viewmodel.KaraokeAnchorViewModel
import com.bytedance.android.live.liveinteract.multiguestv3.service.usermanage.anchor.AnchorBusinessUserManager
import com.bytedance.android.live.liveinteract.multilive.model.ManageViewerSingReq
import com.bytedance.android.live.liveinteract.multilive.model.ManageViewerSingResp
import com.bytedance.android.live.network.response.BaseResponse
import com.bytedance.android.livesdk.comp.api.linkcore.model.LayoutDSLConfig
import com.bytedance.android.livesdk.comp.api.linkcore.model.LiveRoomUser
import com.bytedance.android.livesdk.comp.api.linkcore.model.PermitApplyData
import com.bytedance.android.livesdk.model.message.linkcore.PermitResponse
import com.bytedance.mt.protector.impl.GsonProtectorUtils
import com.ss.android.ugc.tiktok.lite.R

/**
 * Consumer shared by two result handlers; [kind] selects which one runs:
 * 0 handles the karaoke viewer-sing management response, 1 handles a rejected team match invitation.
 */
class KaraokeSingConsumer : Consumer2<Any?>
{
    /**
     * Fixed at construction; accept dispatches on it, so it must match the constructor that was
     * used or the handler's casts fail.
     */
    @JvmField val kind: Int
    /**
     * In kind 0, a value of exactly 1 means the guest's apply was permitted; any other value is
     * handled as a rejection.
     */
    @JvmField var permitStatus: Int
    /**
     * Used as the guest's user id by kind 0, while kind 1 only passes it through to the reject
     * report.
     */
    @JvmField var roomId: Long
    @JvmField var scene: String?
    @JvmField var target: Any?
    @JvmField var request: Any?
    @JvmField var callback: Any?

    constructor(
        permitStatus: Int,
        roomId: Long,
        scene: String?,
        matchType: MatchType?,
        viewModel: TeamMatchInviteeViewModel?,
        action: IndividualMatchAction?,
        kind: Int,
    )
    {
        // This constructor serves kind 1, so the general-purpose fields take on
        // invitation-specific meanings here.
        this.kind = kind
        this.permitStatus = permitStatus
        this.roomId = roomId
        this.scene = scene
        // target carries the match type, request carries the invitee view model and callback
        // carries the action placed in the posted state.
        this.target = matchType
        this.request = viewModel
        this.callback = action
    }

    /**
     * This constructor serves kind 0, where target is the karaoke anchor view model, request is
     * the original manage request, and callback receives true when handling finishes.
     */
    constructor(
        viewModel: KaraokeAnchorViewModel?,
        permitStatus: Int,
        roomId: Long,
        request: ManageViewerSingReq?,
        callback: Function1<Boolean, Unit>?,
        kind: Int,
    )
    {
        this.kind = kind
        this.target = viewModel
        this.permitStatus = permitStatus
        this.roomId = roomId
        // The scene is fixed here and later reaches the permit tracking report as its source
        // argument.
        this.scene = "karaoke"
        this.request = request
        this.callback = callback
    }

    override fun accept(t: Any?)
    {
        // A kind other than 0 or 1 falls through, so the result is silently dropped.
        when (kind)
        {
            0 -> onManageViewerSing(t)
            1 -> onRequestRejected(t)
        }
    }

    fun onManageViewerSing(t: Any?)
    {
        TraceSection.begin("KaraokeAnchorViewModel@ea0.manageViewerSingInternal$1")
        // Both casts require the kind-0 constructor's types; a null data in the response would
        // also make the non-null cast on the next lines throw.
        val response = t as BaseResponse<*>
        val vm = target as KaraokeAnchorViewModel
        // The pending flag is cleared before any branch, so it resets even when no linker sync
        // follows.
        vm.manageViewerSingPending = false
        val manageResp = response.data as ManageViewerSingResp
        // When this flag is false, only a log line is written, but the callback below still
        // receives true.
        if (manageResp.isInvokeLinkmic)
        {
            if (permitStatus == 1) {
                KaraokeLogger.info(
                    "KaraokeAnchorViewModel",
                    "permit viewerSing apply from guest succ",
                    null
                )
                val anchorVm = target as KaraokeAnchorViewModel
                val guestId = roomId
                val applierLinkMicId = (response.data as ManageViewerSingResp).applierLinkMicId
                val source = scene
                // The broadcast, tracker and user-manager updates all run before the tracking
                // report is built, so that report is produced after the link source and initiator
                // are set.
                MultiLiveService.linkStateService().notifyEvent(InviteResult3.MULTI_GUEST_START, null)
                MultiGuestLogger.log("MultiGuestV3AnchorPresenter", "permit apply from guest succ")
                GuestInviteTracker.INSTANCE.onGuestPermitted(guestId, applierLinkMicId)
                val locator = LiveServiceLocator.INSTANCE
                val userManager =
                    locator.getService("MULTI_GUEST_V3_ANCHOR_USER_MANAGER") as AnchorUserManagerService?
                userManager?.updateLinkSource(guestId, "guest_apply_anchor")
                val userManager2 =
                    locator.getService("MULTI_GUEST_V3_ANCHOR_USER_MANAGER") as AnchorUserManagerService?
                userManager2?.updateLinkInitiator(guestId, "anchor")
                val holder = locator.getService("MULTI_GUEST_DATA_HOLDER") as MultiGuestDataHolder?
                val layoutType = holder?.getAnchorPanelSettings()?.layoutType ?: -1
                val holder2 = locator.getService("MULTI_GUEST_DATA_HOLDER") as MultiGuestDataHolder?
                val fixMicNumAction = holder2?.getAnchorPanelSettings()?.fixMicNumAction ?: -1
                val layout = LayoutTypeMapper.map(layoutType, fixMicNumAction)
                val guestIdText = guestId.toString()
                val channel = anchorVm.dataChannel
                // true when the permitted guest is the user bound to this room's data channel
                val isSelf = guestIdText == channel?.getProperty(LinkUserIdChannel::class.java)
                val guests = GuestInfoUtils.listFor(guestId)
                val anchorUserManager =
                    locator.getService("MULTI_GUEST_V3_ANCHOR_USER_MANAGER") as AnchorBusinessUserManager?
                val infoCenter = anchorUserManager?.getUserInfoCenter()
                // Without the user info center, playerInfo stays null and its null is what gets
                // passed to the status helper.
                val playerInfo = if (infoCenter != null) GuestListUtils.findPlayerInfo(infoCenter, guestId) else null
                val sessionInfo = LinkSessionUtils.getSessionInfo(MultiLiveService.linkService())
                val gson = GsonHolder10.gson
                val guestInfoJson = GsonProtectorUtils.toJson(gson, GuestInfoUtils.infoFor(guestId))
                val guestsJson = GsonProtectorUtils.toJson(gson, guests)
                val guestCount = guests.size
                val playerStatus = PlayerStatusHelper.statusOf(playerInfo)
                // The stored maps are looked up by guest id; if no apply time or count is
                // recorded, -1 is reported instead.
                val applyTime = ForegroundTimeHolder.applyTimes().get(guestId) as Long?
                val applyTimeValue = applyTime ?: -1L
                val applyCount = ForegroundTimeHolder.applyCounts().get(guestId) as Int?
                val applyCountValue = applyCount ?: -1
                val panelSettings = AnchorSettingsProvider.getInstance().anchorPanelSettings
                LinkTrackingReporter.reportPermitApply(
                    guestId,
                    layout,
                    isSelf,
                    applierLinkMicId,
                    sessionInfo,
                    guestInfoJson,
                    guestsJson,
                    guestCount,
                    playerStatus,
                    applyTimeValue,
                    applyCountValue,
                    panelSettings?.applierSortSetting ?: 0,
                    source,
                    null,
                    true,
                    false,
                    false,
                    false,
                    false,
                    null
                )
                LinkMicTracker.onGuestLinked(guestId, UserTagHelper.getUserTag(guestId), applierLinkMicId)
                // This second tracker call happens only for the user bound to the data channel, on
                // top of the general guest-linked call.
                if (isSelf) {
                    LinkMicTracker.onSelfLinked(guestId)
                }
                ToastUtils.show(R.string.p5k)
            } else {
                KaraokeLogger.info(
                    "KaraokeAnchorViewModel",
                    "reject viewerSing apply from guest succ",
                    null
                )
            }

            // Linker sync runs for both the permit and the reject branch whenever the response
            // asked to invoke link-mic.
            val linker = MultiLiveService.linkService().getLinker()
            if (linker != null) {
                val builder = LiveRoomUser.Builder()
                val resp = response.data as ManageViewerSingResp?
                val player = resp?.applier
                // The user id and link-mic id are set only when the response names an applier, and
                // the room id is set on that same condition.
                if (player != null) {
                    builder.setRoomId(player.roomId)
                    val resp2 = response.data as ManageViewerSingResp?
                    val player2 = resp2?.applier
                    if (player2 != null) {
                        builder.setUserId(player2.uid)
                        val resp3 = response.data as ManageViewerSingResp?
                        if (resp3?.applierLinkMicId != null) {
                            builder.setLinkMicId(resp3.applierLinkMicId)
                        }
                    }
                }
                val roomUser = builder.build()
                val applyBuilder = PermitApplyData.Builder(roomUser)
                val manageReq = request as ManageViewerSingReq
                val dsl = manageReq.dsl
                // No DSL config is sent when the request has no dsl or its layoutId is null, even
                // if a scene version exists.
                val layoutDSLConfig = dsl?.let {
                    val version = it.sceneVersion
                    val layoutId = it.layoutId
                    if (layoutId != null)
                        LayoutDSLConfig(version, layoutId)
                    else
                        null
                }
                applyBuilder.setLayoutDSLConfig(layoutDSLConfig)
                // The same permitStatus tested above is forwarded, so the linker sees a permit or
                // a reject to match the branch taken.
                applyBuilder.setPermitStatus(permitStatus)
                applyBuilder.setBizPermitParams(manageReq.multiGuestReqExtra)
                val permitData = applyBuilder.build()
                // The response starts with empty lists and null fields, and the values from the
                // server response are copied in after it is built.
                val permitResponse = PermitResponse(
                    null,
                    null,
                    null,
                    null,
                    "",
                    ArrayList(),
                    null,
                    ArrayList(),
                    null,
                    ArrayList()
                )
                val resp4 = response.data as ManageViewerSingResp?
                permitResponse.rtcInfo = resp4?.permiterExtInfo
                val resp5 = response.data as ManageViewerSingResp?
                permitResponse.linkMicId = resp5?.permiterLinkMicId
                val resp6 = response.data as ManageViewerSingResp?
                permitResponse.position = resp6?.applierPos
                val resp7 = response.data as ManageViewerSingResp?
                permitResponse.applier = resp7?.applier
                val resp8 = response.data as ManageViewerSingResp?
                val linkedUserUiPositions = resp8?.linkedUserUiPositions
                // A null list from the server leaves the empty list from construction in place,
                // and a null applier link-mic id below is treated the same way.
                if (linkedUserUiPositions != null) {
                    permitResponse.linkedUserUiPositions = linkedUserUiPositions
                }
                val resp10 = response.data as ManageViewerSingResp?
                val applierLinkMicId = resp10?.applierLinkMicId
                if (applierLinkMicId != null) {
                    permitResponse.applierLinkMicId = applierLinkMicId
                }
                val apiResponse = ApiResponse5<PermitResponse>()
                apiResponse.data = permitResponse
                // The built apply data and the wrapped response are handed to the linker as if
                // they came from its own permit call.
                linker.dispatchCallback(
                    3,
                    permitData,
                    apiResponse,
                    null
                )
            }
        }
        else {
            KaraokeLogger.info(
                "KaraokeAnchorViewModel",
                "should not sync linkState to linker",
                null
            )
        }

        (callback as Function1<Boolean, Unit>?)?.invoke(true)
        TraceSection.end("KaraokeAnchorViewModel@ea0.manageViewerSingInternal$1")
    }

    fun onRequestRejected(t: Any?)
    {
        // The request, target and callback fields are cast to the kind-1 constructor's types
        // below.
        TraceSection.begin("TeamMatchInviteeViewModel@e3fd.requestRejectApi\$dispose\$1")
        val response = t as ApiResponse<*>
        // The raw response is passed on unchanged together with the stored permit status, room id,
        // scene and match type.
        GiftLogDispatcher.INSTANCE.onRejectResult(
            permitStatus,
            roomId,
            scene,
            response,
            target as MatchType?
        )
        // The gift id is written back onto the current gameplay, but only when one exists.
        val gp = MultiLiveService.gameplayService().currentGameplay()
        if (gp != null) {
            gp.setGiftId(gp.getGiftId())
        }
        val vm = request as TeamMatchInviteeViewModel
        // The new state is a blank state copied with only its third field set to the stored
        // action, so any earlier values in the other fields are not kept.
        vm.resultState.setValue(
            TeamMatchInviteeState(null, null, null, null).copy(
                null,
                null,
                callback as IndividualMatchAction?,
                null
            )
        )
        TraceSection.end("TeamMatchInviteeViewModel@e3fd.requestRejectApi\$dispose\$1")
    }
}
