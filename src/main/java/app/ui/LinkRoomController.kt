/*
 * Declares the contract for a link session extending BaseLinkController, with no implementation of
 * its own. It covers channel creation and teardown; apply, invite, permit, reply and kick
 * requests; user, mic and position lookups; aux streams; listeners; and state flags. Many request
 * methods take a nullable params object and a nullable ResultCallback31 typed with the matching
 * linkcore result model, and they return Unit, so results reach the caller only through the
 * callback. Users are identified by String ids in some methods and by Long uids in others.
 */
package app.ui

import android.graphics.Rect
import android.view.SurfaceView
import com.bytedance.android.live.base.model.ImageModel
import com.bytedance.android.livesdk.comp.api.linkcore.model.ApplyResult
import com.bytedance.android.livesdk.comp.api.linkcore.model.AsyncAuxStreamCreateTask
import com.bytedance.android.livesdk.comp.api.linkcore.model.CancelApplyResult
import com.bytedance.android.livesdk.comp.api.linkcore.model.CancelInviteResult
import com.bytedance.android.livesdk.comp.api.linkcore.model.ChangeMaxPositionResult
import com.bytedance.android.livesdk.comp.api.linkcore.model.CreateChannelResult
import com.bytedance.android.livesdk.comp.api.linkcore.model.DestroyChannelResult
import com.bytedance.android.livesdk.comp.api.linkcore.model.DirectJoinResult
import com.bytedance.android.livesdk.comp.api.linkcore.model.InviteResult
import com.bytedance.android.livesdk.comp.api.linkcore.model.KickOutAllResult
import com.bytedance.android.livesdk.comp.api.linkcore.model.KickOutResult
import com.bytedance.android.livesdk.comp.api.linkcore.model.LeaveChannelResult
import com.bytedance.android.livesdk.comp.api.linkcore.model.LinkUser
import com.bytedance.android.livesdk.comp.api.linkcore.model.MicPositionContentInfo
import com.bytedance.android.livesdk.comp.api.linkcore.model.MixStreamWaterMarkTask
import com.bytedance.android.livesdk.comp.api.linkcore.model.OnLineMicInfo
import com.bytedance.android.livesdk.comp.api.linkcore.model.PermitApplyGroupResult
import com.bytedance.android.livesdk.comp.api.linkcore.model.PermitResult
import com.bytedance.android.livesdk.comp.api.linkcore.model.RechargeResult
import com.bytedance.android.livesdk.comp.api.linkcore.model.ReplyInviteGroupResult
import com.bytedance.android.livesdk.comp.api.linkcore.model.ReplyResult
import com.bytedance.android.livesdk.comp.api.linkcore.model.RtcUserInfo
import com.bytedance.bpea.basics.Cert
import com.ss.lyrax.video.TTLHVideoContentReportConfig
import org.json.JSONObject
import alrelin.linkmic.common.PosIdentity
import webcast.data.multilive_biz.BizResumeParams

/**
 * 连麦会话管理
 */
interface LinkRoomController : BaseLinkController {
    /**
     * The return type is nullable, so callers must handle a missing RtcUserInfo.
     */
    fun getRtcUserInfo(): RtcUserInfo?

    fun getLinkSessionId(): String?

    fun notifyLinkChanged()

    fun getLinkMetrics(): DanceGameCallbacks?

    fun getLinkUserList(): List<LinkUser?>

    /**
     * Takes a nullable String id, whereas getUserById takes a Long uid. Both return a nullable
     * LinkUser.
     */
    fun getLinkUserById(userId: String?): LinkUser?

    fun addLinkListener(listener: TimerListener3?)

    /**
     * Paired with removeLinkGuest, which takes the same nullable SeiState.
     */
    fun addLinkGuest(state: SeiState?)

    fun onUserLeft(uid: String?)

    fun setVideoReportConfig(config: TTLHVideoContentReportConfig?)

    fun getLinkStatistics(): LinkRoleInfo?

    fun dispatchLinkEvent(config: AuxStreamConfig?): AuxStreamInfo?

    fun setUserMicEnabled(uid: String?, enabled: Boolean)

    fun setLinkStatus(code: Int, reason: String?)

    fun getOnLineMicInfo(uid: String?): OnLineMicInfo?

    fun removeLinkRequest(uid: Long)

    /**
     * Besides the create params, this takes an optional BizResumeParams. The result comes back
     * only through the callback.
     */
    fun createChannel(
        params: CreateChannelParam?,
        callback: ResultCallback31<CreateChannelResult?>?,
        bizResumeParams: BizResumeParams?
    )

    fun cancelInvite(
        params: CancelInviteParam?,
        callback: ResultCallback31<CancelInviteResult?>?
    )

    fun isMicPermitted(): Boolean

    fun kickOutUser(params: KickOutParam?, callback: ResultCallback31<KickOutResult?>?)

    /**
     * Unlike kickOutUser, this takes a KickOutMessage and no callback, so no result is reported
     * back to the caller.
     */
    fun sendKickOut(
        params: KickOutParam?,
        message: KickOutMessage?
    )

    /**
     * Uses the same AuxStreamEncodeConfig type as sendInviteRequest, and the same
     * AuxStreamListener type as registerAuxStreamListener.
     */
    fun createAuxStream(
        encodeConfig: AuxStreamEncodeConfig?,
        listener: AuxStreamListener?
    )

    /**
     * Returns a plain Int and never null, while getUserPositionRect returns a nullable Pair.
     */
    fun getUserPosition(uid: String?): Int

    fun getLinkRequest(): SessionBusinessConfig?

    fun runOnLinkReady(action: () -> Unit)

    fun setLinkTitle(title: String?)

    fun onReceiveSignal(
        processor: ChannelProcessor?,
        pipeline: ChannelPipeline8?
    )

    fun setCertificate(cert: Cert?)

    fun removeLinkUser(uid: String?)

    fun isUserLinkAllowed(uid: String?): Boolean

    fun getLinkVersion(): Int

    fun clearUserPosition(uid: String?)

    fun getLinkUsers(): List<LinkUser?>

    fun isUserInviting(uid: String?): Boolean

    fun getUserRect(uid: String?): Rect?

    fun getPositionIdentities(): MutableList<PosIdentity?>?

    fun setChannelId(channelId: String?)

    /**
     * Takes the same mutable list of nullable PosIdentity that getPositionIdentities returns.
     */
    fun setPositionIdentities(identities: MutableList<PosIdentity?>?)

    /**
     * Returns an Int together with the Rect in one nullable Pair, whereas getUserRect returns only
     * the Rect.
     */
    fun getUserPositionRect(uid: String?): Pair<Int, Rect>?

    fun updatePositions(
        uid: String?,
        identities: MutableList<PosIdentity?>?,
        enabled: Boolean
    )

    /**
     * Goes in the opposite direction to getUserPosition, from an Int position to a nullable String
     * uid.
     */
    fun getPositionUserId(position: Int): String?

    fun setUserExtra(
        uid: String?,
        extras: Map<String, JSONObject>?
    )

    fun applyMicLink(uid: String?, info: OrganMicSeiInfo?)

    fun updateWaterMarks(
        tasks: MutableList<MixStreamWaterMarkTask?>?,
        enabled: Boolean
    )

    fun updateLinkExtra(extra: MutableMap<String, Any?>?, update: Boolean)

    @InternalLinkApi
    fun clearLinkState()

    @InternalLinkApi
    fun getLinkSettings(): LinkSnapshot?

    fun reset()

    fun replyInviteGroup(
        data: ReplyInviteGroupData?,
        callback: ResultCallback31<ReplyInviteGroupResult?>?
    )

    fun getPositionIndex(uid: String?): Int

    fun isAutoJoin(): Boolean

    fun endLinkSession()

    fun setLinkMuted(muted: Boolean)

    fun setLinkRequest(config: SessionBusinessConfig?)

    fun recharge(callback: ResultCallback31<RechargeResult?>?)

    fun isAudioEnabled(): Boolean

    fun isInLinkRoom(): Boolean

    fun permitApplyGroup(
        data: PermitApplyGroupData?,
        callback: ResultCallback31<PermitApplyGroupResult?>?
    )

    fun handleLinkResponse(
        data: CancelApplyJoinGroupData?,
        callback: CancelApplyCallback?
    )

    fun onLinkEvent(listener: DslLayoutListener?)

    fun addLinkEventListener(listener: LinkEventListener?)

    fun getLinkGuestState(): LinkSessionListener?

    fun applyForLink(
        params: ApplyParam?,
        callback: ResultCallback31<ApplyResult?>?
    )

    fun joinGroup(
        data: JoinGroupData?,
        callback: JoinGroupCallback?
    )

    /**
     * Takes a no-argument lambda, unlike the listener methods, which take listener objects.
     */
    fun setLinkCallback(callback: () -> Unit)

    fun removeLinkEventListener(listener: LinkEventListener?)

    /**
     * Elements may be null, as in getLinkedUserIds, so callers must skip null ids.
     */
    fun getApplyUserIds(): List<String?>

    fun inviteUser(
        params: InviteParam?,
        callback: ResultCallback31<InviteResult?>?
    )

    fun getLinkTitle(): String?

    fun sendInvite(
        params: InviteParam?,
        callback: InviteCallback?
    )

    fun leaveChannel(
        channelRef: ChannelRef?,
        callback: ResultCallback31<LeaveChannelResult?>?
    )

    fun getUserById(uid: Long): LinkUser?

    fun isLinkStarted(): Boolean

    fun handleSignal(signal: LinkSignal?)

    fun kickOutAll(
        params: KickOutAllParam?,
        callback: ResultCallback31<KickOutAllResult?>?
    )

    fun setLinkParam(key: String?, value: String?)

    fun getLinkInfo(): LiveConfig4?

    fun setLinkEnabled(enabled: Boolean)

    fun isLinking(): Boolean

    /**
     * Returns a concrete HashSet, unlike getInvitedUids and getLinkedUids, which return read-only
     * Sets of nullable Long.
     */
    fun getUserIdSet(userId: String?): HashSet<String?>

    fun permitLink(
        params: PermitApplyParam?,
        callback: ResultCallback31<PermitResult?>?
    )

    fun getLinkRoomState(): LinkMicLayoutController?

    fun destroyChannel(
        params: DestroyChannelParam?,
        callback: ResultCallback31<DestroyChannelResult?>?
    )

    fun removeLinkGuest(state: SeiState?)

    fun getSessionVersion(): Int

    fun updateUserMicInfo(uid: String?, info: MicInfo?)

    fun submitAuxStreamTask(task: AsyncAuxStreamCreateTask?)

    fun setUserLinkEnabled(uid: String?, enabled: Boolean)

    /**
     * Takes a BizLayoutRequest and reports through a ChangeMaxPositionResult callback, whereas
     * setMaxGuests takes a plain Int and reports nothing.
     */
    fun changeMaxPosition(
        request: BizLayoutRequest?,
        callback: ResultCallback31<ChangeMaxPositionResult?>?
    )

    fun setApplyEnabled(enabled: Boolean)

    fun isLinked(): Boolean

    fun handleInviteResult(
        data: CancelInviteJoinGroupData?,
        callback: InviteJoinCallback?
    )

    fun handleApplyResult(
        data: InviteGroupData?,
        callback: InviteCallbackSource?
    )

    fun getLinkedUserIds(): List<String?>

    fun getLinkRoomConfig(): ViewMode?

    fun getOnlineMicByUser(uid: String?): OnLineMicInfo?

    fun setMicPositions(info: MutableMap<String, MicPositionContentInfo>?)

    fun isLinkingEnabled(): Boolean

    fun updateMicPositions(uid: String?, info: MutableMap<String, MicPositionContentInfo>?)

    fun clearUserExtra(uid: String?)

    /**
     * Pairs an Int state with one nullable key and value string.
     */
    fun updateLinkState(state: Int, key: String?, value: String?)

    fun getGuestUsers(): List<LinkUser?>

    fun isLinkEnabled(): Boolean

    fun setRoomId(roomId: Long)

    fun setSpeakEnabled(uid: String?, enabled: Boolean)

    fun getLinkSessionKey(): String?

    fun replyLinkRequest(
        params: ReplyInviteParam?,
        callback: ResultCallback31<ReplyResult?>?
    )

    fun setLinkActive(active: Boolean)

    fun setMaxGuests(count: Int)

    fun sendCancelInvite(
        params: CancelInviteParam?,
        callback: InviteResultCallback?
    )

    fun setUserVideoEnabled(uid: String?, enabled: Boolean)

    fun cancelApply(
        params: CancelApplyParam?,
        callback: ResultCallback31<CancelApplyResult?>?
    )

    /**
     * Holds Long uids with nullable elements, while the String-based lists hold ids as text, so
     * any comparison between them needs conversion.
     */
    fun getInvitedUids(): Set<Long?>

    fun pause()

    fun clearUserLink(uid: String?)

    fun registerAuxStreamListener(listener: AuxStreamListener?)

    fun getLinkedUids(): Set<Long?>

    fun getOnlineUsers(): List<LinkUser?>

    fun updateRoomExtra(key: String?, extra: Map<String, String>?, isLink: Boolean)

    fun setUserStatus(
        uid: Long,
        status: String?
    )

    fun getLinkContext(): LinkContext?

    fun setUserMuted(uid: Long, muted: Boolean)

    /**
     * Counterpart of pause. onResume is a separate member, and the interface does not define how
     * the two relate.
     */
    fun resume()

    fun mergeLinkData(first: Map<*, *>?, second: Map<*, *>?)

    fun setLinkCommand(
        viewMode: ViewMode?,
        command: String?
    )

    fun setCertificateKey(cert: Cert?, businessCode: String?)

    fun scene(): Int

    fun getWaitingUsers(): List<LinkUser?>

    fun sendRoomMessage(message: String?)

    fun refreshUser(uid: String?)

    fun startLinkStream(
        enabled: Boolean,
        image: ImageModel?,
        text: String?,
        showImage: Boolean,
        showText: Boolean
    )

    /**
     * Generic over the input type A and the callback type B, which are independent. The Int type
     * and the extra map travel alongside them.
     */
    fun <A, B> dispatchCallback(
        type: Int,
        data: A,
        callback: ResponseWrapper5<B>?,
        extra: Map<String, Any?>?
    )

    /**
     * Takes the same LiveConfig4 type that getLinkInfo returns.
     */
    fun isSameLinkInfo(linkInfo: LiveConfig4?): Boolean

    fun getLinkRetryCount(): Int

    /**
     * Like runOnLinkReady, this takes a no-argument action. When it runs is up to the
     * implementation.
     */
    fun runOnLinkStop(action: () -> Unit)

    fun onResume()

    fun setUserSpeaking(uid: Long, speaking: Boolean)

    fun getLinkSession(): LinkSession?

    fun setLinkQuality(mode: Int)

    fun isLinkBusy(): Boolean

    fun getHostUsers(): List<LinkUser?>

    fun handlePermitResult(
        params: PermitApplyParam?,
        callback: PermitCallback?
    )

    fun sendGroupRequest(
        data: GroupRequestData?,
        callback: GroupRequestCallback?
    )

    /**
     * Returns an Int code. setLinkStatus takes an Int code together with a nullable reason.
     */
    @InternalLinkApi
    fun getLinkStatusCode(): Int

    fun getApplyingUsers(): List<LinkUser?>

    fun isLinkActive(): Boolean

    /**
     * The view is nullable, so a null SurfaceView can be passed for a uid.
     */
    fun setUserRenderView(uid: String?, view: SurfaceView?)

    fun isLinkPending(): Boolean

    /**
     * Unlike createAuxStream, this takes a uid and no listener.
     */
    fun sendInviteRequest(
        uid: String?,
        encodeConfig: AuxStreamEncodeConfig?
    )

    fun directJoin(
        params: DirectJoinParam?,
        callback: ResultCallback31<DirectJoinResult?>?
    )

    fun isUserMuted(uid: String?): Boolean

    /**
     * The applied flag is a nullable Boolean, so implementations must handle null as well as true
     * and false.
     */
    fun setUserApplied(applied: Boolean?, uid: String?)

    /**
     * Counterpart of addLinkListener, taking the same nullable TimerListener3.
     */
    fun removeLinkListener(listener: TimerListener3?)

    /**
     * One of several Boolean state queries, alongside isLinked, isLinking, isLinkActive,
     * isLinkPending, isLinkBusy and isLinkStarted. The interface does not define how they relate
     * to one another.
     */
    fun isLinkReady(): Boolean
}
