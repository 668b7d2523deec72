/*
 * Wraps a LinkRoomController so that cross-room co-host traffic gets extra handling, while almost
 * every call is forwarded unchanged to delegate. Listeners that are IMultiHostCrossAdapter
 * instances are intercepted. On registration the raw adapter is handed to stateTracker. For link
 * state it is also wrapped in a DecoratedLinkMicEventListener, which is stored in currentAdapter,
 * registered with crossAdapterHolder and passed to delegate, and removal reverses these steps.
 * Incoming join, reply and cancel requests are first offered to the battle handlers, and only a
 * declined request reaches delegate. INVITE timers in stateTracker are started on handled joins,
 * stopped on handled cancels, and cleared when a cross adapter listener is removed.
 */
package app.ui

import android.graphics.Rect
import android.view.SurfaceView
import com.bytedance.android.live.base.model.ImageModel
import com.bytedance.android.live.liveinteract.multihost.biz.quickcohost.service.IQuickCoHostService
import com.bytedance.android.live.liveinteract.multihost.core.adapter.IMultiHostCrossAdapter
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
import com.bytedance.android.livesdk.livesetting.linkmic.match.LiveDirectMatchSetting
import com.bytedance.bpea.basics.Cert
import com.ss.lyrax.video.TTLHVideoContentReportConfig
import kotlin.jvm.internal.AwS540S0100000_13
import org.json.JSONObject
import alrelin.linkmic.common.PosIdentity
import webcast.data.multilive_biz.BizResumeParams

/**
 * Every constructor dependency is exposed as a JVM field. stateTracker has two roles: it stores
 * the invite timers, and it is passed as the channelController argument of each
 * DecoratedLinkMicEventListener. The channelController field here is a separate ActionHolder3 that
 * only receives the handled-request notifications. cohostId and quickCoHostService are never used
 * directly in this class; they are only passed into the wrapper.
 */
class CrossLinkDelegate(
    @JvmField val delegate: LinkRoomController,
    @JvmField val inviteHandler: BattleInviteHandler,
    @JvmField val cancelInviteHandler: CancelBattleInviteHandler,
    @JvmField val replyInviteHandler: QuickBattleInviteHandler,
    @JvmField val crossAdapterHolder: ActionHolder3,
    @JvmField val stateTracker: TimerManager,
    @JvmField val channelController: ActionHolder3,
    @JvmField val cohostId: Long,
    @JvmField val quickCoHostService: IQuickCoHostService,
) : LinkSessionCallback, LinkRoomController {

    /**
     * Holds the wrapper most recently built in updateLinkState for a cross adapter, or
     * EmptyLinkListener when none is active. This field is the only reference to that wrapper kept
     * here, so removeLinkConfig depends on it to hand the same object back to delegate. A later
     * cross adapter replaces the reference, after which only the latest wrapper can be handed
     * back.
     */
    @JvmField
    var currentAdapter: LinkCoreListener3 = EmptyLinkListener


    /**
     * For a cross adapter, stateTracker is told first, so it already holds the adapter by the time
     * delegate.addLinkListener runs. Every listener, cross adapter or not, still reaches delegate.
     */
    override fun addLinkListener(listener: TimerListener3) {
        if (listener is IMultiHostCrossAdapter) {
            stateTracker.setCurrentState(listener)
        }
        delegate.addLinkListener(listener)
    }

    override fun getRtcUserInfo(): RtcUserInfo = delegate.getRtcUserInfo()

    override fun getLinkSessionId(): String? {
        return delegate.getLinkSessionId()
    }

    override fun clearLinkState() {
        delegate.clearLinkState()
    }

    override fun getLinkConfig(): SessionType {
        return delegate.getLinkConfig()
    }

    override fun getLinkUsers(): List<LinkUser> {
        return delegate.getLinkUsers()
    }

    override fun getLinkUserById(userId: String): LinkUser? {
        return delegate.getLinkUserById(userId)
    }

    /**
     * 跨房连线适配器先包装，再交给 delegate
     */
    override fun updateLinkState(listener: LinkCoreListener3) {
        // Only IMultiHostCrossAdapter listeners are wrapped; any other listener skips this block
        // and reaches the plain forward at the end.
        if (listener is IMultiHostCrossAdapter) {
            // The wrapper keeps the raw adapter as base. It also receives delegate, the shared
            // StateHolderFactory instance, stateTracker in its channelController slot, cohostId
            // and quickCoHostService, so it works against the same controller and timer manager as
            // this class.
            val newAdapter = DecoratedLinkMicEventListener(
                base = listener,
                linkAdapter = delegate,
                requestHandler = StateHolderFactory.instance,
                channelController = stateTracker,
                cohostId = cohostId,
                quickCoHostService = quickCoHostService
            )
            // The field is assigned before registration so that removeLinkConfig can later find
            // this exact wrapper.
            currentAdapter = newAdapter
            crossAdapterHolder.register(newAdapter)
            // delegate is given the wrapper, never the raw adapter, which is why removeLinkConfig
            // has to remove currentAdapter rather than the listener it is called with.
            delegate.updateLinkState(currentAdapter)
            // Returning here keeps the raw adapter from also reaching delegate through the
            // fallback call below.
            return
        }

        delegate.updateLinkState(listener)
    }

    override fun removeLinkUser(userId: String) {
        delegate.removeLinkUser(userId)
    }

    override fun setVideoReportConfig(config: TTLHVideoContentReportConfig) {
        delegate.setVideoReportConfig(config)
    }

    override fun getLinkPageState(): RoomArchType {
        return delegate.getLinkPageState()
    }

    override fun dispatchLinkEvent(config: AuxStreamConfig): AuxStreamInfo {
        return delegate.dispatchLinkEvent(config)
    }

    override fun setUserMuted(userId: String, isAbnormal: Boolean) {
        delegate.setUserMuted(userId, isAbnormal)
    }

    override fun setLinkMode(linkMode: Int, linkUserId: String) {
        delegate.setLinkMode(linkMode, linkUserId)
    }

    override fun getOnLineMicInfo(userId: String): OnLineMicInfo? {
        return delegate.getOnLineMicInfo(userId)
    }

    override fun setRoomId(roomId: Long) {
        delegate.setRoomId(roomId)
    }

    /**
     * Forwarded unchanged. Sending through this method starts no INVITE timer; only a handled
     * onJoinRequest does that.
     */
    override fun sendInviteResult(
        param: InviteParam,
        callback: InviteSendCallback
    ) {
        delegate.sendInviteResult(param, callback)
    }

    override fun createChannel(
        param: CreateChannelParam,
        callback: ResultCallback31<CreateChannelResult>,
        params: BizResumeParams
    ) {
        delegate.createChannel(param, callback, params)
    }

    /**
     * Forwarded without consulting cancelInviteHandler and without stopping any INVITE timer; only
     * onRouteUpdate does either.
     */
    override fun cancelInvite(
        param: CancelInviteParam,
        callback: ResultCallback31<CancelInviteResult>
    ) {
        delegate.cancelInvite(param, callback)
    }

    override fun isAudioEnabled(): Boolean {
        return delegate.isAudioEnabled()
    }

    override fun kickOutUser(
        params: KickOutParam,
        callback: ResultCallback31<KickOutResult>
    ) {
        delegate.kickOutUser(params, callback)
    }

    override fun sendKickOut(param: KickOutParam, request: KickOutMessage) {

        delegate.sendKickOut(param, request)
    }

    override fun sendMicMessage(archInfo: LayoutArchType, provider: LinkMicStateProvider2) {
        delegate.sendMicMessage(archInfo, provider)
    }

    override fun getUserPosition(userId: String): Int {
        return delegate.getUserPosition(userId)
    }

    /**
     * 获取连麦请求信息
     */
    override fun getLinkRequest(): SessionBusinessConfig? {
        return delegate.getLinkRequest()
    }

    /**
     * The callback is handed over as is, so whether and when it runs is decided entirely by
     * delegate.
     */
    override fun runOnLinkReady(callback: () -> Unit) {
        delegate.runOnLinkReady(callback)
    }

    override fun onUserLeft(userId: String) {
        delegate.onUserLeft(userId)
    }

    override fun applyMicLink(seiFrameInfo: SeiFrameInfo, seiData: LinkMicSeiData) {
        delegate.applyMicLink(seiFrameInfo, seiData)
    }

    override fun setCertificate(certificate: Cert) {
        delegate.setCertificate(certificate)
    }

    override fun setChannelId(channelId: String) {
        delegate.setChannelId(channelId)
    }

    override fun isUserLinked(userId: String): Boolean {
        return delegate.isUserLinked(userId)
    }

    override fun getLinkSlotCount(): Int {
        return delegate.getLinkSlotCount()
    }

    override fun clearLinkUser(userId: String) {
        delegate.clearLinkUser(userId)
    }

    override fun getActiveLinkUsers(): List<LinkUser> {
        return delegate.getActiveLinkUsers()
    }

    override fun isUserMicOn(userId: String): Boolean {
        return delegate.isUserMicOn(userId)
    }

    override fun getUserRect(userId: String): Rect? {
        return delegate.getUserRect(userId)
    }

    override fun getPositionIdentities(): List<PosIdentity> {
        return delegate.getPositionIdentities()
    }

    override fun clearUserPosition(userId: String) {
        delegate.clearUserPosition(userId)
    }

    override fun updateUserState(isLinked: Boolean?, userId: String, micState: String) {
        delegate.updateUserState(isLinked, userId, micState)
    }

    override fun setLayout(template: Int, audienceRatio: Int, hostRatio: Int) {
        delegate.setLayout(template, audienceRatio, hostRatio)
    }

    override fun setPositionIdentities(identities: List<PosIdentity>) {
        delegate.setPositionIdentities(identities)
    }

    override fun getUserPositionRect(userId: String): Pair<Int, Rect?> {
        return delegate.getUserPositionRect(userId)
    }

    /**
     * inviteHandler gets the first chance at the request. Its Boolean result picks exactly one of
     * the two branches, so the handler path and the delegate fallback never both run for one
     * request.
     */
    override fun onJoinRequest(data: InviteGroupData, target: RouteTarget, callback: InviteCallbackSource) {
        val handled = inviteHandler.handle(data, target, callback)
        if (handled) {
            // The notification and the timer follow only a handled request. The timer has type
            // INVITE, is keyed by data.inviteId and uses
            // LiveDirectMatchSetting.value.inviterTimeout as timeoutSeconds. For example, a
            // handled invite with id A leaves an INVITE timer for A, which onRouteUpdate stops if
            // cancelInviteHandler later handles a cancel for A.
            channelController.onInviteRequestHandled()
            stateTracker.startTimer(
                timerType = TimerType.INVITE,
                key = data.inviteId,
                timeoutSeconds = LiveDirectMatchSetting.value.inviterTimeout
            )
        } else {
            // A declined request goes to delegate.handleApplyResult with the same data and
            // callback, and no timer is started.
            delegate.handleApplyResult(data, callback)
        }
    }

    override fun onJoinResponse(
        data: ReplyInviteGroupData,
        target: RouteTarget,
        callback: ReplyCallbackSource
    ) {
        // replyInviteHandler decides first. Unlike joins and cancels, a handled reply touches no
        // timer and only notifies channelController.
        val handled = replyInviteHandler.handle(data, target, callback)
        if (handled) {
            channelController.onReplyHandled()
        } else {
            // A declined reply falls back to delegate.replyInviteGroup, passing the
            // ReplyCallbackSource callback unchanged.
            delegate.replyInviteGroup(data, callback)
        }
    }

    /**
     * Returns the wrapped controller itself rather than this wrapper, so callers that use the peer
     * bypass the handler, timer and adapter logic here.
     */
    override fun getPeer(): LinkRoomController = delegate

    override fun updateUserInfo(isLinked: Boolean?, userId: String, micName: String, displayName: String) {
        delegate.updateUserInfo(isLinked, userId, micName, displayName)
    }

    override fun onRouteUpdate(target: RouteTarget, callback: CancelInviteCallbackSource, data: CancelInviteJoinGroupData) {
        // cancelInviteHandler decides first. A declined cancel goes to delegate.handleInviteResult
        // and leaves the timers untouched.
        val handled = cancelInviteHandler.handle(data, target, callback)
        if (handled) {
            val timerType = TimerType.INVITE
            // The stop comes before the count, so remainingInviteCount is read after this invite's
            // timer has been stopped. It uses the same INVITE type and data.inviteId key that
            // onJoinRequest started the timer with.
            stateTracker.stopTimer(timerType, data.inviteId)
            val remainingTimers = stateTracker.countTimers(timerType)
            channelController.onInviteCanceledHandled(remainingInviteCount = remainingTimers)
        } else {
            delegate.handleInviteResult(data, callback)
        }
    }

    override fun updatePositions(source: String, positions: List<PosIdentity>, force: Boolean) {
        delegate.updatePositions(source, positions, force)
    }

    override fun getPositionUserId(position: Int): String? {
        return delegate.getPositionUserId(position)
    }

    override fun setUserExtra(userId: String, payload: Map<String, JSONObject>) {
        delegate.setUserExtra(userId, payload)
    }

    override fun sendInviteRequest(
        source: String,
        config: AuxStreamEncodeConfig
    ) {
        delegate.sendInviteRequest(source, config)
    }

    override fun updateWaterMarks(
        marks: List<MixStreamWaterMarkTask>,
        skipNotify: Boolean
    ) {
        delegate.updateWaterMarks(marks, skipNotify)
    }

    override fun updateRoomExtra(payload: Map<String, Any>, merge: Boolean) {
        delegate.updateRoomExtra(payload, merge)
    }

    /**
     * The reset goes only through delegate; currentAdapter, crossAdapterHolder and stateTracker's
     * timers are not touched here.
     */
    override fun reset() {
        delegate.reset()
    }

    override fun getLinkStatistics(): LinkRoleInfo = delegate.getLinkStatistics()

    override fun notifyLinkChanged() {
        delegate.notifyLinkChanged()
    }

    /**
     * A direct public entry that skips replyInviteHandler, which is consulted only from
     * onJoinResponse, and sends no notification to channelController.
     */
    override fun replyInviteGroup(
        params: ReplyInviteGroupData,
        callback: ResultCallback31<ReplyInviteGroupResult>
    ) {
        delegate.replyInviteGroup(params, callback)
    }

    override fun getUserPositionIndex(userId: String): Int {
        return delegate.getUserPositionIndex(userId)
    }

    override fun isLinkStarted(): Boolean {
        return delegate.isLinkStarted()
    }

    /**
     * Ends the session only through delegate; timers in stateTracker are cleared only by
     * removeLinkListener, not here.
     */
    override fun endLinkSession() {
        delegate.endLinkSession()
    }

    override fun setLinkEnabled(enabled: Boolean) {
        delegate.setLinkEnabled(enabled)
    }

    /**
     * 设置连麦请求信息
     */
    override fun setLinkRequest(request: SessionBusinessConfig) {
        delegate.setLinkRequest(request)
    }

    override fun recharge(callback: ResultCallback31<RechargeResult>) {
        delegate.recharge(callback)
    }

    /**
     * 获取连麦状态码
     */
    override fun getLinkStatusCode(): Int {
        return delegate.getLinkStatusCode()
    }

    override fun isInLinkRoom(): Boolean {
        return delegate.isInLinkRoom()
    }

    override fun isAutoJoin(): Boolean {
        return delegate.isAutoJoin()
    }

    override fun permitApplyGroup(params: PermitApplyGroupData, callback: ResultCallback31<PermitApplyGroupResult>) {
        delegate.permitApplyGroup(params, callback)
    }

    override fun sendGroupEvent(request: ApplyGroupData, callback: ApplyCallbackSource) {
        delegate.sendGroupEvent(request, callback)
    }

    override fun handleLinkSignal(params: JoinChannelParam) {
        delegate.handleLinkSignal(params)
    }

    override fun addLinkGuest(state: SeiState) {
        delegate.addLinkGuest(state)
    }

    override fun getLinkGuestState(): LinkSessionListener {
        return delegate.getLinkGuestState()
    }

    override fun applyForLink(params: ApplyParam, callback: ResultCallback31<ApplyResult>) {
        delegate.applyForLink(params, callback)
    }

    override fun handleLinkInvite(params: LeaveGroupData, callback: LinkMicResultCallback) {
        delegate.handleLinkInvite(params, callback)
    }

    /**
     * The callback is passed through untouched, with no wrapping or check in this class.
     */
    override fun setLinkCallback(callback: AwS540S0100000_13) {
        delegate.setLinkCallback(callback)
    }

    override fun removeLinkGuest(state: SeiState) {
        delegate.removeLinkGuest(state)

    }

    override fun getLinkedUserIds(): List<String> {
        return delegate.getLinkedUserIds()
    }

    override fun inviteUser(params: InviteParam, callback: ResultCallback31<InviteResult>) {
        delegate.inviteUser(params, callback)
    }

    override fun getLinkTitle(): String? {
        return delegate.getLinkTitle()
    }

    override fun leaveChannel(
        params: LeaveChannelParam,
        callback: ResultCallback31<LeaveChannelResult>
    ) {
        delegate.leaveChannel(params, callback)
    }

    override fun getLinkUserByUid(uid: Long): LinkUser? {
        return delegate.getLinkUserByUid(uid)
    }

    override fun isLinkAllowed(): Boolean {
        return delegate.isLinkAllowed()
    }

    override fun onLinkEvent(listener: DslLayoutListener) {
        delegate.onLinkEvent(listener)
    }

    override fun kickOutAll(
        params: KickOutAllParam,
        callback: ResultCallback31<KickOutAllResult>
    ) {
        delegate.kickOutAll(params, callback)
    }

    override fun setLinkParam(key: String, value: String) {
        delegate.setLinkParam(key, value)
    }

    override fun getLinkInfo(): LiveConfig4 {
        return delegate.getLinkInfo()
    }

    override fun setLinkActive(isLinked: Boolean) {
        delegate.setLinkActive(isLinked)
    }

    override fun isLinkReady(): Boolean {
        return delegate.isLinkReady()
    }

    override fun getUserIdSet(userId: String): HashSet<String> {
        return delegate.getUserIdSet(userId)
    }

    override fun permitLink(
        params: PermitApplyParam,
        callback: ResultCallback31<PermitResult>
    ) {
        delegate.permitLink(params, callback)
    }

    override fun getLinkSettings(): LinkSnapshot {
        return delegate.getLinkSettings()
    }

    override fun destroyChannel(channel: ChannelRef, callback: ResultCallback31<DestroyChannelResult>) {
        delegate.destroyChannel(channel, callback)
    }

   /**
    * Mirrors addLinkListener. For a cross adapter, stateTracker is asked to clear its timers
    * before the listener is removed from delegate. clearTimers takes no type or key, unlike
    * stopTimer in onRouteUpdate.
    */
   override fun removeLinkListener(listener: TimerListener3) {
        if (listener is IMultiHostCrossAdapter) {
            stateTracker.clearTimers()
        }
        delegate.removeLinkListener(listener)
    }

    override fun getSessionVersion(): Int {
        return delegate.getSessionVersion()
    }

    override fun sendLinkMessage(userId: String, message: ImageSourceParams) {
        delegate.sendLinkMessage(userId, message)
    }

    override fun createAuxStream(task: AsyncAuxStreamCreateTask) {
        delegate.createAuxStream(task)
    }

    override fun setUserMicEnabled(userId: String, enabled: Boolean) {
        delegate.setUserMicEnabled(userId, enabled)
    }

    override fun changeMaxPosition(
        params: ChangeMaxPositionParam,
        callback: ResultCallback31<ChangeMaxPositionResult>
    ) {
        delegate.changeMaxPosition(params, callback)
    }

    override fun setLinkMuted(muted: Boolean) {
        delegate.setLinkMuted(muted)
    }

    override fun isLinked(): Boolean {
        return delegate.isLinked()
    }

    /**
     * This is also the fallback path of onJoinRequest when inviteHandler declines. Called
     * directly, it starts no INVITE timer and sends no channelController notification.
     */
    override fun handleApplyResult(successList: InviteGroupData, failedResults: InviteCallbackSource) {
        delegate.handleApplyResult(successList,failedResults)
    }

    /**
     * This is also the fallback path of onRouteUpdate. Called directly, it stops no INVITE timer
     * and does not report a remaining invite count.
     */
    override fun handleInviteResult(data: CancelInviteJoinGroupData, inviteResultCallback: CancelInviteCallbackSource) {
        delegate.handleInviteResult(data, inviteResultCallback)
    }

    override fun getApplyUserIds() : List<String> {
        return delegate.getApplyUserIds()
    }

    override fun getLinkRoomConfig():  ViewMode{
        return delegate.getLinkRoomConfig()
    }

    /**
     * The expression body means the return type is whatever delegate.getOnlineMicByUser declares.
     */
    override fun getOnlineMicByUser(userId: String)= delegate.getOnlineMicByUser(userId)

    override fun setMicPositions(micPositions: Map<String, MicPositionContentInfo>) {
        delegate.setMicPositions(micPositions)
    }

    override fun isMicPermitted(): Boolean {
        return delegate.isMicPermitted()
    }

    override fun updateMicPositions(silentId: String, micPositions: Map<String, MicPositionContentInfo>) {
        delegate.updateMicPositions(silentId,micPositions)
    }

    override fun setLinkTitle(title: String?) {
        delegate.setLinkTitle(title)
    }

    override fun setLinkStatus(status: Int, avatarUrl: String, nickName: String) {
        delegate.setLinkStatus(status, avatarUrl, nickName)
    }

    override fun getWaitingUsers(): List<LinkUser> {
        return delegate.getWaitingUsers()
    }

    override fun isLinkBusy(): Boolean {
        return delegate.isLinkBusy()
    }

    override fun removeLinkRequest(uid: Long) {
        delegate.removeLinkRequest(uid)
    }

    override fun setUserLinkEnabled(userId: String, linked: Boolean) {
        delegate.setUserLinkEnabled(userId, linked)
    }

    override fun getLinkSessionKey(): String {
        return delegate.getLinkSessionKey()
    }

    override fun replyLinkRequest(
        params: ReplyInviteParam,
        callback: ResultCallback31<ReplyResult>
    ) {
        delegate.replyLinkRequest(params, callback)
    }

    override fun setApplyEnabled(enabled: Boolean) {
        delegate.setApplyEnabled(enabled)
    }

    override fun setMaxGuests(maxGuests: Int) {
        delegate.setMaxGuests(maxGuests)
    }

    /**
     * Forwarded unchanged, without passing through cancelInviteHandler, so no INVITE timer is
     * stopped here.
     */
    override fun sendCancelInvite(request: CancelInviteParam, callback: InviteResultCallback) {
        delegate.sendCancelInvite(request, callback)
    }

    override fun setSpeakEnabled(userId: String, enabled: Boolean) {
        delegate.setSpeakEnabled(userId, enabled)
    }

    override fun cancelApply(
        params: CancelApplyParam,
        callback: ResultCallback31<CancelApplyResult>
    ) {
        delegate.cancelApply(params, callback)
    }

    override fun getLinkedUids(): Set<Long> {
        return delegate.getLinkedUids()
    }

    override fun pause() {
        delegate.pause()
    }

    override fun removeWaitingUser(uid: String) {
        delegate.removeWaitingUser(uid)
    }

    override fun sendLinkSignal(provider: LinkMicStateProvider2) {
        delegate.sendLinkSignal(provider)
    }

    override fun getInvitedUids(): Set<Long> {
        return delegate.getInvitedUids()
    }

    override fun getOnlineUsers(): List<LinkUser> {
        return delegate.getOnlineUsers()
    }

    override fun updateLinkExtra(userId: String, extra: Map<String, String>, force: Boolean) {
        delegate.updateLinkExtra(userId, extra, force)
    }

    override fun setUserStatus(uid: Long, status: String) {
        delegate.setUserStatus(uid, status)
    }

    override fun getLinkRoomState(): LinkMicLayoutController {
        return delegate.getLinkRoomState()
    }

    override fun setUserSpeaking(uid: Long, isTalking: Boolean) {
        delegate.setUserSpeaking(uid, isTalking)
    }

    override fun resume() {
        delegate.resume()
    }

    override fun mergeLinkData(
        record: MutableMap<*, *>,
        updates: MutableMap<*, *>
    ) {
        delegate.mergeLinkData(record, updates)
    }

    override fun setLinkCommand(mode: ViewMode, command: String) {
        delegate.setLinkCommand(mode, command)
    }

    override fun setCertificateKey(certificate: Cert, hmac: String) {
        delegate.setCertificateKey(certificate, hmac)
    }

    override fun scene(): Int {
        return delegate.scene()
    }

    override fun getSpeakingUsers(): List<LinkUser> {
        return delegate.getSpeakingUsers()
    }

    override fun sendRoomMessage(roomId: String) {
        delegate.sendRoomMessage(roomId)
    }

    override fun clearUserExtra(uid: String) {
        delegate.clearUserExtra(uid)
    }

    override fun startLinkStream(
        audienceView: Boolean,
        linkAll: ImageModel,
        streamUrl: String,
        join: Boolean,
        hostView: Boolean,
    ) {
        delegate.startLinkStream(audienceView, linkAll, streamUrl, join, hostView)
    }

    /**
     * Type parameters A and B are passed straight through, so this wrapper adds no bound or check
     * of its own on them.
     */
    override fun <A, B> dispatchCallback(
        linkType: Int,
        ex: A,
        slots: ResponseWrapper5<B>,
        params: Map<String, Any>,
    ) {
        delegate.dispatchCallback(linkType, ex, slots, params)
    }

    override fun isSameLinkInfo(otherLinkInfo: LiveConfig4): Boolean {
        return delegate.isSameLinkInfo(otherLinkInfo)
    }

    override fun getLinkRetryCount(): Int {
        return delegate.getLinkRetryCount()
    }

    /**
     * Like runOnLinkReady, the callback is handed to delegate unchanged, and delegate alone
     * decides when it runs.
     */
    override fun runOnLinkStop(callback: () -> Unit) {
        delegate.runOnLinkStop(callback)
    }

    /**
     * Only delegate is reset; the cross adapter wrapper stays in currentAdapter until
     * removeLinkConfig clears it.
     */
    override fun resetLinkRoom() {
        delegate.resetLinkRoom()
    }

    override fun setUserVideoEnabled(uid: Long, enabled: Boolean) {
        delegate.setUserVideoEnabled(uid, enabled)
    }

    override fun getLinkMetrics(): DanceGameCallbacks {
        return delegate.getLinkMetrics()
    }

    override fun setLinkQuality(quality: Int) {
        delegate.setLinkQuality(quality)
    }

    override fun isLinkOpen(): Boolean {
        return delegate.isLinkOpen()
    }

    override fun getGuestUsers(): List<LinkUser> {
        return delegate.getGuestUsers()
    }

    override fun handlePermitResult(
        params: PermitApplyParam,
        callback: PermitResultCallback
    ) {
        delegate.handlePermitResult(params, callback)
    }

    override fun handleLinkResponse(params: CancelApplyJoinGroupData, callback: CancelApplyCallbackSource) {
        delegate.handleLinkResponse(params, callback)
    }

    override fun getHostUsers(): List<LinkUser> {
        return delegate.getHostUsers()
    }

    override fun isLinkPending(): Boolean {
        return delegate.isLinkPending()
    }

    override fun setUserRenderView(userId: String, view: SurfaceView) {
        delegate.setUserRenderView(userId, view)
    }

    override fun hasLinkPermission(): Boolean {
        return delegate.hasLinkPermission()
    }

    override fun sendGuestMessage(userId: String, receiverId: LayoutArchType) {
        delegate.sendGuestMessage(userId, receiverId)
    }

    override fun directJoin(
        params: DirectJoinParam,
        callback: ResultCallback31<DirectJoinResult>
    ) {
        delegate.directJoin(params, callback)
    }

    override fun isUserInviting(userId: String): Boolean {
        return delegate.isUserInviting(userId)
    }

    override fun setUserApplied(isApplied: Boolean?, source: String) {
        delegate.setUserApplied(isApplied, source)
    }

    /**
     * Counterpart of updateLinkState. For a cross adapter, the holder is unregistered first, then
     * the stored wrapper is removed from delegate, and then the field is reset.
     */
    override fun removeLinkConfig(listener: LinkCoreListener3) {
        if (listener is IMultiHostCrossAdapter) {
            crossAdapterHolder.unregister()
            // currentAdapter is removed instead of the argument, because delegate was given the
            // wrapper; the raw adapter passed in here was never handed to delegate.
            delegate.removeLinkConfig(currentAdapter)
            // After this reset, a repeated removal of a cross adapter passes EmptyLinkListener to
            // delegate rather than the old wrapper.
            currentAdapter = EmptyLinkListener
            return
        }
        // Non-cross listeners are forwarded as they are, matching how updateLinkState forwarded
        // them.
        delegate.removeLinkConfig(listener)
    }

    override fun isLinkingEnabled(): Boolean {
        return delegate.isLinkingEnabled()
    }

}
