/*
 * Wraps a LinkMicCrossLinker as a LinkMicSession5 session. Most commands are packed into task
 * objects and handed to guard, which posts them to the main thread together with an optional
 * caller stack trace and a flag saying whether the released state should be checked. Queries run
 * at once on the caller's thread. If the session is released, they log the captured stack and
 * return an empty list, null, zero, false or -1; otherwise they apply a getter to the linker. Two
 * pieces of state are shared by all methods: released, set once by setUserMuted(true) after
 * disposing the linker, and pendingCallback, a start task that configureStream consumes at most
 * once and that clearStateFor reads.
 */
package app.ui

import com.bytedance.android.livesdk.comp.linkcore.link_mic_sdk_android.LinkMicCrossLinker
import com.bytedance.android.livesdk.comp.linkcore.link_mic_sdk_android.LinkMicRtcDispatcher
import com.bytedance.android.livesdk.livesetting.linkmic.CoHostSeiTalkSetting
import com.bytedance.android.livesdk.livesetting.linkmic.LinkMicSdkEnableMuteLocalVideoImpl
import java.util.concurrent.atomic.AtomicReference

/**
 * The session is tied to a single linker for its whole life. useFinishChannel only decides which
 * branch configureStream takes for audiences.
 */
class CrossLinkerImpl(
        val linker: LinkMicCrossLinker,
        val useFinishChannel: Boolean,
) : LinkMicSession5 {

    /**
     * Volatile so that queries on any thread see the write made in setUserMuted. Nothing in this
     * class sets it back to false, so a released session stays released.
     */
    @Volatile
    var released = false
    /**
     * Starts out holding a start task bound to this instance. configureStream swaps it for null
     * when it takes it, so the task can be taken once at most, and clearStateFor treats null as
     * meaning the start has already been handed out.
     */
    val pendingCallback = AtomicReference<(() -> Unit)?>(LinkMicCrossLinkerStartTask(this))

    /**
     * Reads straight from the linker with no released check and no main-thread hop.
     */
    override fun getSessionId() = linker.rustVersion

    override fun refreshLinkState() {
        // Like most commands in this class, this builds a task bound to this instance and leaves
        // it to guard to run on the main thread, so the call returns before the work happens.
        guard(RefreshLinkStateTask(this))
    }

    override fun updateLayout(params: LinkMicJoinGroupParam?, callback: RequestResultListener?) {
        guard(UpdateLayoutTask(this, params, callback))
    }

    override fun updateStatus(params: LinkMicJoinGroupParam?, callback: RequestResultListener?) {
        guard(UpdateStatusTask(this, params, callback))
    }

    override fun reset() {
        guard(ResetTask(this))
    }

    override fun setAutoLink(autoLink: Boolean) {
        guard(SetAutoLinkTask(this, autoLink))
    }

    override fun createChannel(params: LinkMicCreateChannelParam?, callback: LinkMicCallback3?) {
        guard(CreateChannelTask(this, params, callback))
    }

    /**
     * Returned without the released check that the list queries use, so callers can still reach
     * the dispatcher of a disposed linker.
     */
    override fun getRtcDispatcher(): LinkMicRtcDispatcher = linker.rtcDispatcher

    /**
     * The stack is captured before the released check so that the log entry points at the caller.
     * After release the result is an empty list and the linker is never touched.
     */
    override fun getGuestUsers(): List<LinkMicLinkUser> {
        val action = GuestUsersGetter.INSTANCE
        val error = createStackTrace()
        return if (released) {
            TrackerLogger.logThrowable(error)
            emptyList()
        } else {
            action.invoke(linker)
        }
    }

    override fun getWaitingUsers(): List<LinkMicLinkUser> {
        val action = WaitingUsersGetter.INSTANCE
        val error = createStackTrace()
        return if (released) {
            TrackerLogger.logThrowable(error)
            emptyList()
        } else {
            action.invoke(linker)
        }
    }

    override fun getRtcStreams(): List<RtcStreamInfo> {
        val error = createStackTrace()
        // Unlike the other list queries, this one builds a fresh getter on each call instead of
        // using a shared instance. The released handling is the same.
        val action = RtcStreamsGetter()
        return if (released) {
            TrackerLogger.logThrowable(error)
            emptyList()
        } else {
            action.invoke(linker)
        }
    }

    override fun getMicUsers(): List<LinkMicLinkUser> {
        val action = MicUsersGetter.INSTANCE
        val error = createStackTrace()
        return if (released) {
            TrackerLogger.logThrowable(error)
            emptyList()
        } else {
            action.invoke(linker)
        }
    }

    override fun getInvitedUsers(): List<LinkMicLinkUser> {
        val action = InvitedUsersGetter.INSTANCE
        val error = createStackTrace()
        return if (released) {
            TrackerLogger.logThrowable(error)
            emptyList()
        } else {
            action.invoke(linker)
        }
    }

    override fun getPendingUsers(): List<LinkMicLinkUser> {
        val action = PendingUsersGetter.INSTANCE
        val error = createStackTrace()
        return if (released) {
            TrackerLogger.logThrowable(error)
            emptyList()
        } else {
            action.invoke(linker)
        }
    }

    override fun getHostUsers(): List<LinkMicLinkUser> {
        val action = HostUsersGetter.INSTANCE
        val error = createStackTrace()
        return if (released) {
            TrackerLogger.logThrowable(error)
            emptyList()
        } else {
            action.invoke(linker)
        }
    }

    override fun getLinkedUsers(): List<LinkMicLinkUser> {
        val action = LinkedUsersGetter.INSTANCE
        val error = createStackTrace()
        return if (released) {
            TrackerLogger.logThrowable(error)
            emptyList()
        } else {
            action.invoke(linker)
        }
    }

    override fun getUsers(): List<LinkMicLinkUser> {
        val action = UsersGetter.INSTANCE
        val error = createStackTrace()
        return if (released) {
            TrackerLogger.logThrowable(error)
            emptyList()
        } else {
            action.invoke(linker)
        }
    }

    override fun resetSession() {
        guard(ResetSessionTask(this))
    }

    override fun fetchUsers(): List<LinkMicLinkUser> {
        val action = FetchedUsersGetter.INSTANCE
        val error = createStackTrace()
        return if (released) {
            TrackerLogger.logThrowable(error)
            emptyList()
        } else {
            action.invoke(linker)
        }
    }

    /**
     * Returns null both when no user matches and when the session is released, so a null result
     * does not tell those two cases apart.
     */
    override fun findUser(streamId: String): LinkMicLinkUser? {
        val action = FindUserAction(streamId)
        val error = createStackTrace()
        return if (released) {
            TrackerLogger.logThrowable(error)
            null
        } else {
            action.invoke(linker)
        }
    }

    override fun acceptLink(params: LinkMicCancelInviteParam?, callback: RequestResultListener?) {
        guard(AcceptLinkTask(this, params, callback))
    }

    override fun rejectLink(params: LinkMicLeaveGroupParam?, callback: RequestResultListener?) {
        guard(RejectLinkTask(this, params, callback))
    }

    override fun sendMessage(kickUserParamAM: LinkMicResumeParam?, callback: RequestResultListener?) {
        guard(SendMessageTask(this, kickUserParamAM, callback))
    }

    override fun kickUser(kickUserParam: LinkMicJoinDirectParam?, callback: RequestResultListener?) {
        guard(KickUserTask(this, kickUserParam, callback))
    }

    /**
     * Chooses among three paths. An audience with useFinishChannel finishes the channel. An
     * audience without it joins the channel, but only when isBusinessUser is true, and otherwise
     * does nothing. A non-audience runs the pending start check once. None of these paths reads
     * released.
     */
    override fun configureStream(isBusinessUser: Boolean, enablePush: Boolean, userId: String?, info: LayoutArchType, isAudience: Boolean) {
        if (isAudience) {
            if (useFinishChannel) {
                var reasonCode = 0L
                // The reason code is 0 unless userId is exactly "rtc_error". The channel id joins
                // the identity hash and the user id, so a hash of 12345 with userId "u1" gives
                // "12345_u1".
                if (userId == "rtc_error") reasonCode = 10011L
                val finishParam = LinkMicFinishChannelParam(hashCode().toString() + '_' + userId, LinkMicMapper.toEventType(reasonCode), info.linkArchType)
                val callback = SessionErrorCallback(CrossErrorCallback())
                linker.finishChannel(finishParam, callback)
            } else {
                if (isBusinessUser) {
                    val joinParam = LinkMicJoinChannelParam(hashCode().toString() + '_' + userId, LinkMicMapper.toErrorType(10014), null)
                    val callback = SessionErrorCallback(RtcErrorCallback())
                    linker.joinChannel(joinParam, callback)
                }
            }
        } else {
            // getAndSet atomically hands the start task to one caller only. Later non-audience
            // calls find null and post nothing.
            val callback = pendingCallback.getAndSet(null)
            if (callback != null) {
                val task = SessionErrorCheckAction(enablePush, this, callback, userId)
                // The check receives the push flag, this session, the consumed task and the user
                // id, and it runs later on the main thread.
                MainThreadRunner10.runOnMainThread(task)
            }
        }

    }

    /**
     * Runs the layer-binding task at once on the calling thread instead of posting it through
     * guard. After release it only logs.
     */
    override fun handleEvent(event: LayoutProvider3) {
        val task = LayerBindWithLockTask(event, this)
        val error = createStackTrace()
        if (released) {
            TrackerLogger.logThrowable(error)
            return
        }
        task.invoke(linker)
    }

    override fun release() {
        guard(ReleaseTask(this))
    }

    /**
     * Each entry is built by CrossSessionStatusGetter bound to this session. indexOfRequest
     * searches this list before falling back to a linker query.
     */
    override fun getRanking(): List<CrossSessionStatus> {
        val action = CrossSessionStatusGetter(this)
        val error = createStackTrace()
        return if (released) {
            TrackerLogger.logThrowable(error)
            emptyList()
        } else {
            action.invoke(linker)
        }
    }

    override fun setVisible(visible: Boolean) {
        guard(SetVisibleTask(this, visible))
    }

    override fun compensateGroupListChange(event: LinkMicCompensateGroupListChangeParam, callback: RequestResultListener) {
        guard(LinkMicLayoutBinder(this, event, callback))
    }

    /**
     * Network changes are ignored by this session.
     */
    override fun onNetworkChanged(on: Boolean) {}

    override fun reportError(code: Int, err: String?, isRtc: Boolean) {
        // This task gets no reference to the session, only the code, the rtc flag and the message.
        guard(ReportErrorTask(code, isRtc, err))
    }

    /**
     * Counts the result of getUsers, so it is 0 after release.
     */
    override fun getOnlineCount() = getUsers().size

    override fun getAudienceList(): List<LinkMicLinkUser> {
        val action = AudienceListGetter.INSTANCE
        val error = createStackTrace()
        return if (released) {
            TrackerLogger.logThrowable(error)
            emptyList()
        } else {
            action.invoke(linker)
        }
    }

    override fun handleAck(ack: LinkMicInviteParam?, callback: RequestResultListener?) {
        guard(HandleAckTask(this, ack, callback))
    }

    /**
     * Returns the linker's isSimulcastEnableAll flag directly.
     */
    override fun isLinkActive() = linker.isSimulcastEnableAll

    /**
     * Goes straight to the linker on the caller's thread, with no released check.
     */
    override fun removeRequest(streamId: String?) = linker.removeRequest(streamId)

    override fun handleApproval(reply: LinkMicCancelJoinGroupParam?, callback: RequestResultListener?) {
        val task = ApprovalTask(reply, callback)
        // Passes false for checkReleased, as handleRequest and removeUserById also do. The task
        // gets no reference to this session.
        guard(task, false)
    }

    override fun setCameraOn(streamId: String?, isOn: Boolean) {
        guard(CameraOnTask(this, streamId, isOn))
    }

    override fun scheduleTimeout(interval: Long, windowSize: Int, record: OutsideUpdateSource) {
        guard(ScheduleTimeoutTask(this, interval, windowSize, record))
    }

    /**
     * Delegates to clearStateFor with the fixed message "leaveChannel".
     */
    override fun clearUserList() = clearStateFor("leaveChannel")

    /**
     * Does nothing unless the co-host SEI talk setting is enabled. When it is, the setting's
     * interval and its minimum audio volume, used as the window size, go to a task posted through
     * guard.
     */
    override fun disconnect() {
        val live = CoHostSeiTalkSetting
        if (live.enable()) {
            val interval = live.interval
            val windowSize = live.minAudioVolume
            val task = SeiTalkTask(this, interval, windowSize)
            guard(task)
        }
    }

    override fun clearState() {
        val task = ClearStateTask(this)
        guard(task)
    }

    override fun handleSwitch(message: LinkMicKickoutParam?, callback: RequestResultListener?) {
        val task = HandleSwitchTask(this, message, callback)
        guard(task)
    }

    override fun joinChannel(params: LinkMicJoinChannelParam?, callback: LinkMicCallback3?) {
        val task = JoinChannelTask(this, params, callback)
        guard(task)
    }

    override fun handleKick(messageAL: LinkMicChangeLayoutParam?, callback: RequestResultListener?) {
        val task = HandleKickTask(this, messageAL, callback)
        guard(task)
    }

    override fun hasPendingRequest(streamId: String?): Boolean {
        // Returns false after release, the same answer as having no pending request.
        val action = HasPendingRequestAction(streamId)
        val error = createStackTrace()
        return if (this.released) {
            TrackerLogger.logThrowable(error)
            false
        } else {
            action.invoke(this.linker)
        }
    }

    override fun updateUserInfo(userInfo: Int, userKey: String?, isActive: String?) {
        val task = ApplyMediaTypeAction(userInfo, this, userKey, isActive)
        guard(task)
    }

    override fun handleRelease(cancelIE: LinkMicChangeLayoutParam?, callback: RequestResultListener?) {
        val task = HandleReleaseTask(this, cancelIE, callback)
        guard(task)
    }

    override fun setSpeaking(streamId: String?, isSpeaking: Boolean) {
        val task = SetSpeakingTask(this, streamId, isSpeaking)
        guard(task)
    }

    override fun handleGift(listener: LinkMicKickoutAllGuestsParam?, callback: RequestResultListener?) {
        val task = HandleGiftTask(this, listener, callback)
        guard(task)
    }

    override fun handleMessage(info: LinkMicApplyParam?, reason: String?) {
        val task = HandleMessageTask(this, info, reason)
        guard(task)
    }

    override fun handleRequest(reply: LinkMicCancelJoinGroupParam?, callback: RequestResultListener?) {
        val task = HandleRequestTask(reply, callback)
        guard(task, false)
    }

    /**
     * This session carries no extra data, so callers always get null.
     */
    override fun getSessionExtra(): LinkMicSessionExtra? {
        return null
    }

    override fun updateUserMap(streams: Map<String, StreamEntry>) {
        val task = ProcessMapAction(this, streams)
        guard(task)
    }

    override fun respondInvite(info: LinkMicPermitParam?, userId: String?) {
        val task = RespondInviteTask(this, info, userId)
        guard(task)
    }

    override fun handleChat(message: LinkMicApplyParam?, callback: RequestResultListener?) {
        val task = HandleChatTask(this, message, callback)
        guard(task)
    }

    /**
     * After release the result is 0L rather than null, even though the return type allows null.
     */
    override fun findTimestamp(ts: Long): Long? {
        val action = FindTimestampAction(ts)
        val error = createStackTrace()
        return if (this.released) {
            TrackerLogger.logThrowable(error)
            0L
        } else {
            action.invoke(this.linker)
        }
    }

    override fun inviteUser(info: LinkMicPermitParam?, callback: RequestResultListener?) {
        val task = InviteUserTask(this, info, callback)
        guard(task)
    }

    /**
     * After release the result is 0, which is also a valid index, so callers cannot tell it apart
     * from a real first position.
     */
    override fun indexOfUser(streamId: String): Int {
        val action = LinkMicTargetMatcher(streamId)
        val error = createStackTrace()
        return if (this.released) {
            TrackerLogger.logThrowable(error)
            0
        } else {
            action.invoke(this.linker)
        }
    }

    override fun handleStatus(reply: LinkMicPermitGroupParam?, callback: RequestResultListener?) {
        guard(HandleStatusTask(this, reply, callback))
    }

    override fun handleCancel(attachment: LinkMicReplyParam?, callback: RequestResultListener?) {
        guard(HandleCancelTask(this, attachment, callback))
    }

    override fun setMuted(muted: Boolean, streamId: String?) {
        // Returns without posting anything while the local-video mute setting is off.
        if (LinkMicSdkEnableMuteLocalVideoImpl.value.not()) return
        guard(SetMutedTask(this, streamId, muted))
    }

    override fun removeUserById(streamId: String?) {
        // Checks released itself before posting and then passes false to guard, so the task is
        // never queued for a session that is already released at call time.
        if (released) return
        guard(RemoveUserTask(this, streamId), false)
    }

    override fun setLocked(locked: Boolean) {
        guard(SetLockedTask(this, locked))
    }

    /**
     * Prefers the index from the ranking. For example, a ranking entry with streamId "a" and index
     * 3 makes indexOfRequest("a") return 3. When no entry matches, or the matching entry has a
     * null index, the answer comes from a CrossStreamStatusQuery instead.
     */
    override fun indexOfRequest(userId: String): Int {
        val ranking = getRanking().find { it.streamId == userId }
        if (ranking != null) {
            val index = ranking.index
            if (index != null) {
                return index.toInt()
            }
        }
        val action = CrossStreamStatusQuery(this, userId)
        val error = createStackTrace()
        // After release getRanking is already empty, so the lookup always reaches this point and
        // logs once for the ranking and once here before returning -1.
        return if (this.released) {
            TrackerLogger.logThrowable(error)
            -1
        } else {
            action.invoke(this.linker)
        }
    }

    override fun handleInvite(info: LinkMicPermitParam?, callback: RequestResultListener?) {
        guard(InviteTask(this, info, callback))
    }

    override fun handleDecline(message: LinkMicInviteParam?, callback: RequestResultListener?) {
        guard(HandleDeclineTask(this, message, callback))
    }

    override fun buildRequest(ranking: List<LinkMicInteractSession>, preset: LinkMicBizRtcSeiConfig): LinkMicSei2? {
        // Must be called on the main thread. This method does not check released.
        TrackerLogger.assertMainThread()
        return linker.generateSei(ranking, preset)
    }

    override fun buildRequestList(ranking: List<LinkMicInteractSession>, preset: LinkMicRustLayoutBizSeiConfig): LinkMicSei2? {
        // Checks released, unlike buildRequest, but does not assert the main thread.
        return if (released) null else linker.generateSeiFromRustLayout(ranking, preset)
    }

    override fun registerListeners(listener: CohostListener4?, info: List<LinkMicLinkUser>?) {
        guard(LinkMicStopAction2(this, info, listener))
    }

    override fun changeOnlineUserState(state: Int) {
        guard(ChangeOnlineUserStateTask(this, state))
    }

    override fun setUserList(list: List<LinkMicLinkUser>) {
        guard(SetUserListTask(this, list))
    }

    override fun setUserMuted(userId: String?, state: Boolean) {
        // A true state disposes the linker and marks the session released. A false state does
        // nothing. A later call with true finds released set and skips the dispose.
        if (state && !released) {
            linker.dispose()
            released = true
        }
    }

    override fun setTimer(streamId: Long, enabled: Boolean) {
        // Logs the channel id and the flag before posting, so the log entry appears even if the
        // task later does nothing.
        Logger26.logInfo("CrossLinker", StringBuilderUtils.release(
                StringBuilderUtils.newBuilder().append("muteRemoteChannelAudioStreamsWithChannelId: ").append(streamId)
                        .append(' ').append(enabled).append(' ').append("business_mute_remote_host")))
        guard(SetTimerTask(this, streamId, enabled))
    }

    override fun setSeatState(customParam: Int, userId: String?) {
        guard(MediaTypeAction(customParam, this, userId))
    }

    override fun syncStream(streamId: String?) {
        guard(SyncStreamTask(this, streamId))
    }

    override fun cancelAll() {
        guard(CancelAllTask(this))
    }

    override fun handleTurn(params: LinkMicCancelApplyParam?, callback: RequestResultListener?) {
        guard(HandleTurnTask(this, params, callback))
    }

    override fun handleTurnEnd(params: LinkMicCancelApplyParam?) {
        guard(HandleTurnEndTask(this, params))
    }

    override fun handleMicSwitch(message: LinkMicKickoutParam?, callback: RequestResultListener?) {
        guard(HandleMicSwitchTask(this, message, callback))
    }

    override fun handleLayout(message: LinkMicPermitGroupParam?, layoutProvider: RequestResultListener?) {
        guard(HandleLayoutTask(this, message, layoutProvider))
    }

    override fun handleAccept(params: LinkMicCancelInviteParam?, callback: RequestResultListener?) {
        guard(HandleAcceptTask(this, params, callback))
    }

    override fun stopLink() {
        val task = StopLinkTask(this)
        guard(task)
    }

    override fun finishChannel(info: LinkMicFinishChannelParam?, invoker: RequestResultListener?) {
        guard(LinkMicJoinAction2(this, info, invoker))
    }

    override fun getQueuedUsers(): List<LinkMicLinkUser> {
        val action = LinkedListInCurrentRoomGetter.INSTANCE
        val error = createStackTrace()
        return if (released) {
            TrackerLogger.logThrowable(error)
            emptyList()
        } else {
            action.invoke(this.linker)
        }
    }

    /**
     * Posts a CohostClearStateTask carrying the given message to the main thread, unless the
     * session is released or one of the early-return cases applies.
     */
    override fun clearStateFor(message: String) {
        if (released) return
        // Nothing to clear while no session is active and the start callback has already been consumed
        if (!UnionSessionHelper.isSessionActive() && pendingCallback.get() == null) return
        MainThreadRunner10.runOnMainThread(CohostClearStateTask(this, message))
    }

    // Posts the task to the main thread together with the caller's stack trace
    private fun guard(task: (LinkMicCrossLinker) -> Unit, checkReleased: Boolean = true) {
        // The stack is captured here on the caller's thread, before the hop. checkReleased
        // defaults to true, and guard itself never reads released; it only passes the flag on to
        // SafeLinkerTask.
        MainThreadRunner10.runOnMainThread(SafeLinkerTask(checkReleased, this, createStackTrace(), task))
    }

    companion object {
        // Captures the caller's stack only when tracing is switched on
        @JvmStatic
        fun createStackTrace(): Throwable? {
            // Both the trace switch and the debug config must be on. Otherwise the result is null,
            // and the read paths hand that null to logThrowable.
            if (TrackerLogger.traceEnabled && TrackerConfig.isDebug) {
                return Throwable()
            }
            return null
        }
    }

}
