/*
 * Wraps a LinkRoomController and exposes it both as a LinkRoomController and as a
 * LinkSessionCallback, so one object can be handed to code that expects either. The class keeps no
 * state of its own. Each method passes its arguments to delegate in order and returns the result
 * unchanged, so behaviour, threading and failures all come from the wrapped controller. The three
 * session callbacks onJoinRequest, onJoinResponse and onCancelInvite drop their RouteTarget and
 * end in the same controller methods as handleApplyResult, replyInviteGroup and
 * handleInviteResult, so the callback path and the direct path behave the same.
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
import kotlin.jvm.internal.AwS540S0100000_13
import org.json.JSONObject
import alrelin.linkmic.common.PosIdentity
import webcast.data.multilive_biz.BizResumeParams

class LinkRoomDelegate(
    @JvmField val delegate: LinkRoomController
) : LinkSessionCallback, LinkRoomController {

    /**
     * The pair comes straight from the controller and is not copied here, so the Rect inside it is
     * the controller's own instance.
     */
    override fun getUserPositionRect(userId: String): Pair<Int, Rect> {
        return delegate.getUserPositionRect(userId)
    }

    override fun leaveChannel(
        param: LeaveChannelParam,
        callback: ResultCallback31<LeaveChannelResult>
    ) {
        // The wrapper adds no completion handling of its own. The outcome reaches the caller only
        // through callback, at whatever time and on whatever thread the controller chooses.
        delegate.leaveChannel(param, callback)
    }

    override fun scene(): Int {
        return delegate.scene()
    }

    override fun createChannel(
        param: CreateChannelParam,
        callback: ResultCallback31<CreateChannelResult>,
        source: BizResumeParams
    ) {
        // The resume parameters go on as the third argument, in the same order they came in. This
        // wrapper does not use them, check them or replace them.
        delegate.createChannel(param, callback, source)
    }

    override fun sendMicMessage(config: StreamConfig2, callback: InfoProvider) {
        delegate.sendMicMessage(config, callback)
    }

    override fun getLinkCount(): Int {
        return delegate.getLinkCount()
    }

    /**
     * No lookup is done here. What happens for a uid that isn't linked depends entirely on the
     * controller's getLinkUserByUid.
     */
    override fun getLinkUserByUid(uid: Long): LinkUser {
        return delegate.getLinkUserByUid(uid)
    }

    override fun setLinkEnabled(enabled: Boolean) {
        delegate.setLinkEnabled(enabled)
    }

    override fun notifyLinkChanged() {
        delegate.notifyLinkChanged()
    }

    override fun removeLinkConfig(listener: LinkCoreListener3) {
        delegate.removeLinkConfig(listener)
    }

    override fun setUserMicEnabled(value: String, enabled: Boolean) {
        delegate.setUserMicEnabled(value, enabled)
    }

    override fun setLinkMode(mode: Int, data: String) {
        delegate.setLinkMode(mode, data)
    }

    override fun getLinkStatusCode(): Int {
        return delegate.getLinkStatusCode()
    }

    override fun getLinkedUserIds(): List<String> {
        // The list comes from the controller as is, and this method adds no copy. Whether later
        // link changes show up in a list the caller already holds depends on the controller.
        return delegate.getLinkedUserIds()
    }

    override fun getGuestUserIds(): List<String> {
        return delegate.getGuestUserIds()
    }

    override fun getOnLineMicInfo(userId: String): OnLineMicInfo {
        return delegate.getOnLineMicInfo(userId)
    }

    override fun addLinkListener(listener: TimerListener3) {
        delegate.addLinkListener(listener)
    }

    override fun sendKickOut(param: KickOutParam, callback: KickOutCallback) {
        delegate.sendKickOut(param, callback)
    }

    override fun getPeer(): LinkRoomController {
        // This returns the wrapped controller, not this wrapper. Calls made through the result
        // skip the wrapper, which changes nothing today because every method here only forwards.
        return delegate
    }

    override fun setUserRenderView(userId: String, view: SurfaceView) {
        delegate.setUserRenderView(userId, view)
    }

    override fun setUserStatus(uid: Long, status: String) {
        delegate.setUserStatus(uid, status)
    }

    override fun getPositionIdentities(): List<PosIdentity> {
        return delegate.getPositionIdentities()
    }

    override fun getLinkTitle(): String {
        return delegate.getLinkTitle()
    }

    override fun isLinkAllowed(): Boolean {
        return delegate.isLinkAllowed()
    }

    override fun sendLinkSignal(callback: InfoProvider) {
        delegate.sendLinkSignal(callback)
    }

    override fun sendInviteRequest(userId: String, invite: StreamConfig2) {
        delegate.sendInviteRequest(userId, invite)
    }

    override fun sendGuestMessage(userId: String, archType: LayoutArchType) {
        delegate.sendGuestMessage(userId, archType)
    }

    override fun isUserMicOn(userId: String): Boolean {
        return delegate.isUserMicOn(userId)
    }

    override fun isUserApplying(userId: String): Boolean {
        return delegate.isUserApplying(userId)
    }

    /**
     * The set is the controller's return value, passed on without a copy. The same holds for
     * getInvitedUids further down.
     */
    override fun getLinkedUids(): Set<Long> {
        return delegate.getLinkedUids()
    }

    override fun updateMicPositions(userId: String, positions: Map<String, MicPositionContentInfo>) {
        delegate.updateMicPositions(userId, positions)
    }

    override fun setUserVideoEnabled(uid: Long, enabled: Boolean) {
        delegate.setUserVideoEnabled(uid, enabled)
    }

    override fun setMicPositions(info: Map<String, MicPositionContentInfo>) {
        delegate.setMicPositions(info)
    }

    override fun setUserExtra(userId: String, extra: Map<String, JSONObject>) {
        delegate.setUserExtra(userId, extra)
    }

    override fun clearUserPosition(userId: String) {
        delegate.clearUserPosition(userId)
    }

    override fun setApplyEnabled(enabled: Boolean) {
        delegate.setApplyEnabled(enabled)
    }

    /**
     * The action is passed on unwrapped. Whether it runs, when it runs, and what happens if it
     * throws are all decided by the controller.
     */
    override fun runOnLinkStop(action: () -> Unit) {
        delegate.runOnLinkStop(action)
    }

    override fun getUserPosition(userId: String): Int {
        return delegate.getUserPosition(userId)
    }

    override fun isAutoJoin(): Boolean {
        return delegate.isAutoJoin()
    }

    override fun getLinkRoomConfig(): ViewMode {
        return delegate.getLinkRoomConfig()
    }

    override fun setChannelId(channelId: String) {
        delegate.setChannelId(channelId)
    }

    // The route target is not used; the reply goes straight to replyInviteGroup.
    override fun onJoinResponse(
        data: ReplyInviteGroupData,
        target: RouteTarget,
        callback: ReplyInviteGroupCallback
    ) {
        // onJoinResponse hands over a ReplyInviteGroupCallback, while replyInviteGroup below hands
        // over a ResultCallback31. Both compile only because the controller's replyInviteGroup
        // accepts each of these callback types.
        delegate.replyInviteGroup(data, callback)
    }

    override fun setLinkCallback(callback: AwS540S0100000_13) {
        delegate.setLinkCallback(callback)
    }

    override fun isMicPermitted(): Boolean {
        return delegate.isMicPermitted()
    }

    override fun getLinkInfo(): LiveConfig4 {
        return delegate.getLinkInfo()
    }

    override fun getLinkConfig(): SessionType {
        return delegate.getLinkConfig()
    }

    override fun setUserMuted(userId: String, muted: Boolean) {
        delegate.setUserMuted(userId, muted)
    }

    override fun reset() {
        // reset, resetLinkRoom and clearLinkState are separate controller methods. The wrapper
        // keeps nothing to clear, so each one does only what the controller does for that name.
        delegate.reset()
    }

    override fun resume() {
        // resume and pause each map to the controller method of the same name. Any rule about
        // which must come first is kept by the controller, not here.
        delegate.resume()
    }

    override fun addLinkGuest(state: SeiState) {
        delegate.addLinkGuest(state)
    }

    override fun cancelApply(
        param: CancelApplyParam,
        callback: ResultCallback31<CancelApplyResult>
    ) {
        delegate.cancelApply(param, callback)
    }

    override fun setLinkRequest(config: SessionBusinessConfig) {
        delegate.setLinkRequest(config)
    }

    override fun setLinkMuted(muted: Boolean) {
        delegate.setLinkMuted(muted)
    }

    override fun applyMicLink(
        micSeiData: SeiFrameInfo,
        frameInfo: LinkMicSeiData
    ) {
        // Both SEI arguments keep their positions when passed to applyMicLink. Their parameter
        // names here don't match the types, so if you edit this, go by the types.
        delegate.applyMicLink(micSeiData, frameInfo)
    }

    override fun directJoin(
        param: DirectJoinParam,
        callback: ResultCallback31<DirectJoinResult>
    ) {
        delegate.directJoin(param, callback)
    }

    override fun setPositionIdentities(identities: List<PosIdentity>) {
        delegate.setPositionIdentities(identities)
    }

    override fun replyInviteGroup(
        data: ReplyInviteGroupData,
        callback: ResultCallback31<ReplyInviteGroupResult>
    ) {
        // This is the direct way into the controller's replyInviteGroup. onJoinResponse is the
        // other way in, so a change to the controller method affects both.
        delegate.replyInviteGroup(data, callback)
    }

    override fun replyInvite(
        param: ReplyParam,
        callback: ResultCallback31<ReplyResult>
    ) {
        delegate.replyInvite(param, callback)
    }

    override fun getLinkMetrics(): DanceGameCallbacks {
        return delegate.getLinkMetrics()
    }

    override fun setLinkCommand(mode: ViewMode, value: String) {
        delegate.setLinkCommand(mode, value)
    }

    override fun handleLinkInvite(data: LeaveGroupData, callback: LinkMicResultCallback) {
        delegate.handleLinkInvite(data, callback)
    }

    override fun getLinkedUsers(): List<LinkUser> {
        return delegate.getLinkedUsers()
    }

    override fun createAuxStream(task: AsyncAuxStreamCreateTask) {
        delegate.createAuxStream(task)
    }

    override fun isLinkStarted(): Boolean {
        return delegate.isLinkStarted()
    }

    override fun getUserRect(userId: String): Rect {
        return delegate.getUserRect(userId)
    }

    override fun getGuestUsers(): List<LinkUser> {
        return delegate.getGuestUsers()
    }

    override fun getLinkedUser(userId: String): LinkUser {
        return delegate.getLinkedUser(userId)
    }

    override fun setLinkParam(liveConfig: String, extra: String) {
        delegate.setLinkParam(liveConfig, extra)
    }

    override fun setUserApplied(applied: Boolean?, userId: String) {
        // A null for applied is passed on as null. What null means, as opposed to true or false,
        // is left to the controller.
        delegate.setUserApplied(applied, userId)
    }

    override fun onUserLeft(userId: String) {
        delegate.onUserLeft(userId)
    }

    override fun sendInviteResult(param: InviteParam, callback: InviteSendCallback) {
        delegate.sendInviteResult(param, callback)
    }

    override fun removeWaitingUser(userId: String) {
        delegate.removeWaitingUser(userId)
    }

    override fun handleLinkSignal(param: JoinChannelParam) {
        delegate.handleLinkSignal(param)
    }

    override fun isLinkPending(): Boolean {
        return delegate.isLinkPending()
    }

    override fun handleLinkResponse(
        param: CancelApplyJoinGroupData,
        callback: LinkResponseCallback
    ) {
        // The wrapper does not inspect or answer the response. The controller's handleLinkResponse
        // gets both the data and the callback unchanged.
        delegate.handleLinkResponse(param, callback)
    }

    override fun getRtcUserInfo(): RtcUserInfo {
        return delegate.getRtcUserInfo()
    }

    override fun updateWaterMarks(tasks: List<MixStreamWaterMarkTask>, enabled: Boolean) {
        delegate.updateWaterMarks(tasks, enabled)
    }

    override fun resetLinkRoom() {
        delegate.resetLinkRoom()
    }

    override fun getUserIdSet(userId: String): HashSet<String> {
        return delegate.getUserIdSet(userId)
    }

    override fun updatePositions(userId: String, identities: List<PosIdentity>, flag: Boolean) {
        delegate.updatePositions(userId, identities, flag)
    }

    override fun getOnLineMicInfoByUserId(userId: String): OnLineMicInfo {
        return delegate.getOnLineMicInfoByUserId(userId)
    }

    override fun getWaitingUsers(): List<LinkUser> {
        return delegate.getWaitingUsers()
    }

    override fun runOnLinkReady(action: () -> Unit) {
        // Like runOnLinkStop, this forwards the action without wrapping it. If the link is already
        // ready, whether the action runs at once is up to the controller.
        delegate.runOnLinkReady(action)
    }

    override fun handleInviteResult(
        data: CancelInviteJoinGroupData,
        source: InviteResultSource
    ) {
        // handleInviteResult is reached both from here and from onCancelInvite. In both cases the
        // controller gets the same data and source.
        delegate.handleInviteResult(data, source)
    }

    // The route target is not used; the result goes straight to handleInviteResult.
    override fun onCancelInvite(
        target: RouteTarget,
        source: InviteResultSource,
        data: CancelInviteJoinGroupData
    ) {
        // The arguments come in as target, source, data but leave as data, source. The target is
        // dropped, and the other two swap places to fit handleInviteResult.
        delegate.handleInviteResult(data, source)
    }

    override fun removeLinkRequest(uid: Long) {
        delegate.removeLinkRequest(uid)
    }

    @LinkMarker
    override fun getLinkGuestState(): LinkSessionListener {
        // The @LinkMarker annotation is repeated on this override and kept as is. The returned
        // listener is the controller's own object.
        return delegate.getLinkGuestState()
    }

    override fun removeLinkGuest(state: SeiState) {
        delegate.removeLinkGuest(state)
    }

    override fun sendLinkMessage(userId: String, listener: LayoutArchListener) {
        delegate.sendLinkMessage(userId, listener)
    }

    override fun clearLinkState() {
        delegate.clearLinkState()
    }

    override fun isUserLinked(userId: String): Boolean {
        return delegate.isUserLinked(userId)
    }

    override fun getUserPositionIndex(userId: String): Int {
        return delegate.getUserPositionIndex(userId)
    }

    override fun removeLinkListener(listener: TimerListener3) {
        delegate.removeLinkListener(listener)
    }

    override fun updateLinkFlags(flag: Boolean?, first: String, second: String) {
        // The nullable flag and both strings reach the controller unchanged, null included.
        // updateLinkInfo below does the same with an extra third string.
        delegate.updateLinkFlags(flag, first, second)
    }

    override fun setMaxGuests(size: Int) {
        delegate.setMaxGuests(size)
    }

    override fun sendGroupEvent(data: ApplyGroupData, source: ApplyCallbackSource) {
        // Data and source keep their order. The wrapper does not pick a route for the event.
        delegate.sendGroupEvent(data, source)
    }

    override fun isLinkBusy(): Boolean {
        return delegate.isLinkBusy()
    }

    override fun dismissLinkUser(userId: String) {
        delegate.dismissLinkUser(userId)
    }

    override fun onLinkEvent(listener: DslLayoutListener) {
        delegate.onLinkEvent(listener)
    }

    override fun setLinkTitle(title: String) {
        delegate.setLinkTitle(title)
    }

    override fun updateLinkInfo(flag: Boolean?, first: String, second: String, third: String) {
        delegate.updateLinkInfo(flag, first, second, third)
    }

    override fun sendCancelInvite(
        param: CancelInviteParam,
        callback: InviteResultCallback
    ) {
        delegate.sendCancelInvite(param, callback)
    }

    override fun getLinkRequest(): SessionBusinessConfig {
        return delegate.getLinkRequest()
    }

    override fun permitApplyGroup(
        data: PermitApplyGroupData,
        callback: ResultCallback31<PermitApplyGroupResult>
    ) {
        delegate.permitApplyGroup(data, callback)
    }

    @LinkMarker
    override fun getLinkRetryCount(): Int {
        return delegate.getLinkRetryCount()
    }

    override fun setCertificate(cert: Cert) {
        delegate.setCertificate(cert)
    }

    override fun removeLinkUser(userId: String) {
        delegate.removeLinkUser(userId)
    }

    override fun setUserLinkEnabled(value: String, enabled: Boolean) {
        delegate.setUserLinkEnabled(value, enabled)
    }

    override fun setSpeakEnabled(userId: String, enabled: Boolean) {
        delegate.setSpeakEnabled(userId, enabled)
    }

    override fun mergeLinkData(firstMap: Map<*, *>, secondMap: Map<*, *>) {
        delegate.mergeLinkData(firstMap, secondMap)
    }

    override fun pause() {
        delegate.pause()
    }

    override fun setUserSpeaking(uid: Long, speaking: Boolean) {
        delegate.setUserSpeaking(uid, speaking)
    }

    override fun setLinkActive(active: Boolean) {
        delegate.setLinkActive(active)
    }

    override fun getLinkSessionKey(): String {
        return delegate.getLinkSessionKey()
    }

    override fun handleApplyResult(data: InviteGroupData, source: InviteCallbackSource) {
        // handleApplyResult is also the destination of onJoinRequest. Both paths hand the
        // controller the same InviteGroupData and InviteCallbackSource.
        delegate.handleApplyResult(data, source)
    }

    override fun setCertificateKey(cert: Cert, key: String) {
        // The certificate and key are passed through as given. The wrapper neither stores them nor
        // checks them; setCertificate above does the same without a key.
        delegate.setCertificateKey(cert, key)
    }

    override fun handlePermitResult(
        param: PermitApplyParam,
        callback: PermitResultCallback
    ) {
        delegate.handlePermitResult(param, callback)
    }

    // The route target is not used; the request goes straight to handleApplyResult.
    override fun onJoinRequest(
        data: InviteGroupData,
        target: RouteTarget,
        source: InviteCallbackSource
    ) {
        // Unlike onCancelInvite, the arguments here are already in the order handleApplyResult
        // takes once the target is dropped, so nothing is reordered.
        delegate.handleApplyResult(data, source)
    }

    override fun startLinkStream(
        enabled: Boolean,
        image: ImageModel,
        text: String,
        first: Boolean,
        second: Boolean
    ) {
        // All five arguments go on in the same order. Two are Booleans with placeholder names, so
        // a mix-up between them would still compile.
        delegate.startLinkStream(enabled, image, text, first, second)
    }

    override fun cancelInvite(
        param: CancelInviteParam,
        callback: ResultCallback31<CancelInviteResult>
    ) {
        delegate.cancelInvite(param, callback)
    }

    override fun permitLink(
        param: PermitApplyParam,
        callback: ResultCallback31<PermitResult>
    ) {
        delegate.permitLink(param, callback)
    }

    override fun dispatchLinkEvent(config: AuxStreamConfig): AuxStreamInfo {
        // The AuxStreamInfo is whatever the controller builds from the config. This method adds
        // nothing and catches nothing.
        return delegate.dispatchLinkEvent(config)
    }

    override fun getLinkPageState(): RoomArchType {
        return delegate.getLinkPageState()
    }

    override fun <A, B> dispatchCallback(
        code: Int,
        obj: A,
        source: ResponseWrapper5<B>,
        params: Map<String, Any>
    ) {
        // A and B are inferred at the call site and carried into the controller call. The wrapper
        // never looks at the code, the object or the params map, and passes the map by reference.
        delegate.dispatchCallback(code, obj, source, params)
    }

    override fun setVideoReportConfig(profile: TTLHVideoContentReportConfig) {
        delegate.setVideoReportConfig(profile)
    }

    override fun getLinkSettings(): LinkSnapshot {
        return delegate.getLinkSettings()
    }

    override fun inviteUser(param: InviteParam, callback: ResultCallback31<InviteResult>) {
        delegate.inviteUser(param, callback)
    }

    override fun setRoomId(roomId: Long) {
        delegate.setRoomId(roomId)
    }

    override fun updateRoomExtra(
        firstMap: Map<String, Any>,
        flag: Boolean
    ) {
        // The map and flag are handed over together in one call. The wrapper does not merge or
        // filter the entries.
        delegate.updateRoomExtra(firstMap, flag)
    }

    override fun applyForLink(param: ApplyParam, callback: ResultCallback31<ApplyResult>) {
        delegate.applyForLink(param, callback)
    }

    override fun setLinkPosition(
        firstValue: Int,
        secondValue: Int,
        thirdValue: Int
    ) {
        // The three integers keep their order. Swapping any two would still compile, so callers
        // must match the controller's own meaning for each position.
        delegate.setLinkPosition(firstValue, secondValue, thirdValue)
    }

    override fun isSameLinkInfo(info: LiveConfig4): Boolean {
        return delegate.isSameLinkInfo(info)
    }

    override fun getPositionUserId(position: Int): String {
        return delegate.getPositionUserId(position)
    }

    override fun changeMaxPosition(
        param: ChangeMaxPositionParam,
        callback: ResultCallback31<ChangeMaxPositionResult>
    ) {
        delegate.changeMaxPosition(param, callback)
    }

    @LinkMarker
    override fun endLinkSession() {
        // Ending the session here touches no wrapper state, since the class has none. Any cleanup
        // comes only from the controller's endLinkSession.
        delegate.endLinkSession()
    }

    override fun isInLinkRoom(): Boolean {
        return delegate.isInLinkRoom()
    }

    override fun getLinkStatistics(): LinkRoleInfo {
        return delegate.getLinkStatistics()
    }

    override fun kickOutUser(param: KickOutParam, callback: ResultCallback31<KickOutResult>) {
        delegate.kickOutUser(param, callback)
    }

    override fun kickOutAll(param: KickOutAllParam, callback: ResultCallback31<KickOutAllResult>) {
        // The per-user kickOutUser and this kickOutAll are separate controller calls. Neither one
        // is built out of the other here.
        delegate.kickOutAll(param, callback)
    }

    override fun destroyChannel(
        param: DestroyChannelParam,
        callback: ResultCallback31<DestroyChannelResult>
    ) {
        delegate.destroyChannel(param, callback)
    }

    override fun recharge(callback: ResultCallback31<RechargeResult>) {
        // Only the callback is passed on. The result comes back through it, the same way as for
        // the other ResultCallback31 methods.
        delegate.recharge(callback)
    }

    override fun getSessionVersion(): Int {
        // The version number is read from the controller on each call and never cached here, so
        // two calls can return different values if the controller changes it.
        return delegate.getSessionVersion()
    }

    override fun updateLinkState(listener: LinkCoreListener3) {
        delegate.updateLinkState(listener)
    }

    override fun getLinkRoomState(): LinkMicLayoutController {
        return delegate.getLinkRoomState()
    }

    override fun setLinkQuality(quality: Int) {
        delegate.setLinkQuality(quality)
    }

    override fun sendRoomMessage(message: String) {
        delegate.sendRoomMessage(message)
    }

    override fun isLinkOpen(): Boolean {
        return delegate.isLinkOpen()
    }

    override fun isLinked(): Boolean {
        return delegate.isLinked()
    }

    override fun isLinkSupported(): Boolean {
        return delegate.isLinkSupported()
    }

    override fun clearUserExtra(userId: String) {
        delegate.clearUserExtra(userId)
    }

    override fun isLinkingEnabled(): Boolean {
        return delegate.isLinkingEnabled()
    }

    override fun setLinkStatus(
        status: Int,
        first: String,
        second: String
    ) {
        // The status code and both strings reach setLinkStatus in order, matching the order
        // getLinkStatusCode's controller side expects.
        delegate.setLinkStatus(status, first, second)
    }

    override fun getInvitedUids(): Set<Long> {
        return delegate.getInvitedUids()
    }

    override fun hasLinkPermission(): Boolean {
        return delegate.hasLinkPermission()
    }

    override fun isLinkReady(): Boolean {
        return delegate.isLinkReady()
    }

    override fun getSpeakingUsers(): List<LinkUser> {
        return delegate.getSpeakingUsers()
    }

    override fun getOnlineUsers(): List<LinkUser> {
        return delegate.getOnlineUsers()
    }

    override fun updateLinkExtra(
        userId: String,
        extra: Map<String, String>,
        flag: Boolean
    ) {
        // userId, the extra map and the flag are handed over unchanged. The map is not copied, so
        // changing it afterwards could affect the controller if it keeps the reference.
        delegate.updateLinkExtra(userId, extra, flag)
    }

    override fun getLinkSessionId(): String {
        return delegate.getLinkSessionId()
    }

    override fun getHostUsers(): List<LinkUser> {
        return delegate.getHostUsers()
    }

    override fun getLinkUsers(): List<LinkUser> {
        // This is the last forwarder. Like getHostUsers, getOnlineUsers and getSpeakingUsers, it
        // returns the controller's list without filtering or copying it.
        return delegate.getLinkUsers()
    }
}
