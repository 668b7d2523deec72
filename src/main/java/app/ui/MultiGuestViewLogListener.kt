/*
 * Turns multi-guest link callbacks into join and leave analytics reports, keeping per-guest
 * connection timing in the shared collections of MultiGuestLogHelper. A guest counts as joined
 * when onUserCustomMessage sees them while the current user is on the mic, or when a list change
 * with flag 4 shows an id missing from lastUserIds. Either way a connection_start event is
 * reported, and the id goes into joinedUserIds, lastUserIds and a timed guestEnterTimes entry. A
 * guest counts as left when a later list change drops their id or when onTimestampUpdated matches
 * their link. Then the elapsed time since entry is reported and all three records are cleared.
 * Apart from onCustomLinkAlt, which forwards to the list-change handler, and getLinkState, which
 * answers null, every other listener method is empty.
 */
package app.ui

import android.view.SurfaceView

import com.bytedance.android.livesdk.comp.api.linkcore.model.ApplyGroupMessage
import com.bytedance.android.livesdk.comp.api.linkcore.model.ApplyMessage
import com.bytedance.android.livesdk.comp.api.linkcore.model.CancelApplyGroupMessage
import com.bytedance.android.livesdk.comp.api.linkcore.model.CancelApplyMessage
import com.bytedance.android.livesdk.comp.api.linkcore.model.CancelInviteGroupMessage
import com.bytedance.android.livesdk.comp.api.linkcore.model.CancelInviteMessage
import com.bytedance.android.livesdk.comp.api.linkcore.model.CreateChannelMessage
import com.bytedance.android.livesdk.comp.api.linkcore.model.CustomLinkMessage
import com.bytedance.android.livesdk.comp.api.linkcore.model.DestroyChannelMessage
import com.bytedance.android.livesdk.comp.api.linkcore.model.DirectJoinMessage
import com.bytedance.android.livesdk.comp.api.linkcore.model.GroupChangeMessage
import com.bytedance.android.livesdk.comp.api.linkcore.model.InteractAudioVolumeInfo
import com.bytedance.android.livesdk.comp.api.linkcore.model.InviteGroupMessage
import com.bytedance.android.livesdk.comp.api.linkcore.model.InviteMessage
import com.bytedance.android.livesdk.comp.api.linkcore.model.JoinGroupDirectIMModel
import com.bytedance.android.livesdk.comp.api.linkcore.model.JoinRoomDirectMessage
import com.bytedance.android.livesdk.comp.api.linkcore.model.KickOutMessage
import com.bytedance.android.livesdk.comp.api.linkcore.model.LeaveGroupMessage
import com.bytedance.android.livesdk.comp.api.linkcore.model.LeaveMessage
import com.bytedance.android.livesdk.comp.api.linkcore.model.LinkCoreError
import com.bytedance.android.livesdk.comp.api.linkcore.model.LinkLayerRTCMessage
import com.bytedance.android.livesdk.comp.api.linkcore.model.LinkUser
import com.bytedance.android.livesdk.comp.api.linkcore.model.ListChangeMessage
import com.bytedance.android.livesdk.comp.api.linkcore.model.MicPositionContentInfo
import com.bytedance.android.livesdk.comp.api.linkcore.model.P2PGroupChangeMessage
import com.bytedance.android.livesdk.comp.api.linkcore.model.PermitApplyGroupMessage
import com.bytedance.android.livesdk.comp.api.linkcore.model.PermitApplyMessage
import com.bytedance.android.livesdk.comp.api.linkcore.model.ReplyInviteGroupMessage
import com.bytedance.android.livesdk.comp.api.linkcore.model.ReplyInviteMessage
import com.bytedance.android.livesdk.comp.api.linkcore.model.RtcStartResultMessage
import com.bytedance.android.livesdk.userservice.UserService

import webcast.data.multi_guest_social_data.Avatar

/**
 * Holds no state of its own: every record it reads or writes lives in MultiGuestLogHelper, so
 * anything else using those collections sees the same join and leave bookkeeping.
 */
class MultiGuestViewLogListener : LinkEventListener {
    override fun onApplyResult(userId: String?, result: GuestInfo?, trigger: GuestStateInfo?) {
    }

    override fun onStateChanged(state: LinkState?) {
    }

    override fun onInviteSent(userId: Long, guestInfo: GuestInfo?) {
    }

    override fun onInviteCanceled(userId: Long, guestInfo: GuestInfo?) {
    }

    /**
     * No-op; surface binding, mute, camera, audio and volume calls are accepted but not tracked
     * here.
     */
    override fun bindSurfaceView(id: String?, surfaceView: SurfaceView?) {
    }

    override fun setMicMuted(id: String?, muted: Boolean) {
    }

    override fun onExtraInfo(extra: Map<String?, String?>?) {
    }

    override fun unbindSurfaceView(id: String?, surfaceView: SurfaceView?) {
    }

    override fun onInviteResponse(
        userId: Long,
        guestInfo: GuestInfo?,
        permission: GuestPermission?
    ) {
    }

    override fun onLayoutSizeChanged(
        mode: Int,
        width: Int,
        height: Int
    ) {
    }

    /**
     * No-op; user-list changes are tracked through onCustomLinkLegacy, not through this callback.
     */
    override fun onUsersUpdated(previousUsers: MutableList<LinkUser?>?, currentUsers: MutableList<LinkUser?>?) {
    }

    override fun onStreamUrlChanged(id: String?, url: String?) {
    }

    override fun onErrorNotified(state: LinkState?) {
    }

    override fun setCameraEnabled(id: String?, enabled: Boolean) {
    }

    override fun onStateUpdated(info: LinkUpdateInfo?) {
    }

    override fun setAudioEnabled(id: String?, enabled: Boolean) {
    }

    /**
     * Reports a leave for every timed guest entry whose linkId equals the given linkMicId, but
     * only while the current user is on the mic; otherwise the entries stay untouched.
     */
    override fun onTimestampUpdated(linkMicId: String?, timestamp: Long) {
        if (MultiGuestUserState.isCurrentUserOnMic()) {
            LiveLog.d(
                "MultiGuestViewLogHelper",
                "onUserLeft --> onUserLeft: $linkMicId"
            )
            // filterKeys builds a separate map, so removing keys from guestEnterTimes inside the
            // loop below does not change the map being iterated.
            val entriesToRemove = MultiGuestLogHelper.guestEnterTimes
                .filterKeys { it.linkId == linkMicId }
            entriesToRemove.forEach { (key, enterTime) ->
                val linkUser = key.linkMicId.orEmpty()
                // A key without a user id is reported as user 0.
                val userId = key.userId ?: 0L
                // Connection length in milliseconds, for example an entry stored at 1,000,000 and
                // a call at 1,045,000 gives 45,000.
                val duration = System.currentTimeMillis() - enterTime
                val linkId = key.linkId.orEmpty()
                MultiGuestReporter.reportUserLeft(
                    linkUser,
                    userId,
                    duration,
                    linkId,
                    null
                )
                // Clearing all three records means a later list diff will not report this guest
                // leaving again, and a return will be counted as a fresh join.
                MultiGuestLogHelper.guestEnterTimes.remove(key)
                MultiGuestLogHelper.joinedUserIds.remove(key.userId)
                MultiGuestLogHelper.lastUserIds.remove(key.userId)
                LiveLog.d(
                    "MultiGuestViewLogHelper",
                    "remove : $key"
                )
            }
        }

    }

    override fun onSessionEnded() {
    }

    override fun onPositionChanged(
        position: Int,
        errorInfo: LinkErrorInfo?
    ) {
    }

    override fun setVolume(id: String?, leftVolume: Float, rightVolume: Float) {
    }

    override fun onListChanged(previousUsers: MutableList<LinkUser?>?, currentUsers: MutableList<LinkUser?>?) {
    }

    override fun onRtcStartResult(
        session: LinkSession?,
        startResultMessage: RtcStartResultMessage?
    ) {
    }

    override fun onJoinGroupDirect(model: JoinGroupDirectIMModel?) {
    }

    override fun onCodeMessage(code: Int, message: String?) {
    }

    override fun onStarted() {
    }

    override fun onAvatarUpdated(avatar: Avatar?, id: String?) {
    }

    override fun onRawMessage(message: String?) {
    }

    override fun onListMessage(
        listState: LinkListState?,
        message: ListChangeMessage?
    ) {
    }

    override fun onRefresh() {
    }

    override fun onClear() {
    }

    override fun onCountChanged(newCount: Int, limit: Int) {
    }

    override fun onPermitApplyGroup(
        session: LinkSession?,
        message: PermitApplyGroupMessage?
    ) {
    }

    override fun onReplyInvite(
        session: LinkSession?,
        message: ReplyInviteMessage?
    ) {
    }

    override fun onError(session: LinkSession?, errorInfo: LinkCoreError?) {
    }

    override fun onStringEvent(session: LinkSession?, value: String?) {
    }

    override fun onPermitApply(
        session: LinkSession?,
        message: PermitApplyMessage?
    ) {
    }

    /**
     * No-op; leaves are detected by the list diff in onCustomLinkLegacy and by onTimestampUpdated,
     * not from this message.
     */
    override fun onLeave(
        session: LinkSession?,
        message: LeaveMessage?
    ) {
    }

    override fun onCustomLink(
        session: LinkSession?,
        changeFlag: Int,
        customType: CustomLinkType?,
        userId: String?,
        message: CustomLinkMessage?
    ) {
    }

    override fun onInviteGroup(
        session: LinkSession?,
        message: InviteGroupMessage?
    ) {
    }

    /**
     * Logs the count, and only when the multi-guest feature flag is on, passes it to
     * onCustomLinkLegacy as the change flag; that handler acts only when the count is 4.
     */
    override fun onCustomLinkAlt(
        session: LinkSession?,
        count: Int,
        customType: CustomLinkTypeInfo?,
        userId: String?,
        message: CustomLinkMessage?
    ) {
        LiveLog.d(
            "MultiGuestViewLogHelper",
            "onInnerUserListChange changeFlag=$count"
        )
        if (MultiGuestFeatureFlags.isEnabled()) {
            onCustomLinkLegacy(session, count, customType, userId, message)
        }
    }

    override fun onReplyInviteGroup(
        session: LinkSession?,
        message: ReplyInviteGroupMessage?
    ) {
    }

    override fun onJoinRoomDirect(
        session: LinkSession?,
        message: JoinRoomDirectMessage?
    ) {
    }

    override fun onEventBase(session: LinkSession?) {
    }

    override fun onP2PGroupChange(
        session: LinkSession?,
        message: P2PGroupChangeMessage?
    ) {
    }

    /**
     * Rebuilds the current list of on-link user ids, diffs it against lastUserIds, then reports
     * and records joins for new ids and leaves for ids that disappeared.
     */
    override fun onCustomLinkLegacy(
        session: LinkSession?,
        changeFlag: Int,
        customType: CustomLinkType?,
        userId: String?,
        message: CustomLinkMessage?
    ) {
        // Every change flag other than 4 is ignored.
        if (changeFlag != 4) return
        val currentUids = mutableListOf<Long>()
        // Chooses where the current user list is read from: the guest user manager when useNewPath
        // is true, otherwise the users of the passed session.
        val useNewPath = if (MultiGuestFeatureFlags.isEnabled()) {
            val stateFlow = MultiGuestServiceLocator.getMultiGuestV3Service().getLinkSession()
            // A missing V3 session or settings gives a null state, which matches neither value, so
            // the code falls back to the passed session.
            stateFlow?.getLinkSettings()?.state.let { state ->
                state === LinkSessionState.Linked || state === LinkSessionState.Idle
            }
        } else {
            // With the flag off, a null session counts as 0 retries; for example 2 retries picks
            // the manager path and 3 picks the session path.
            val retryCount = session?.linkRetryCount ?: 0
            retryCount < 3
        }
        if (useNewPath) {
            // If the holder, its primary state or the guest list is null, currentUids stays empty,
            // and every id in lastUserIds then comes out as removed below.
            val holderUserManager = LiveServiceLocator.getInstance<GuestUserManagerHolder>("MULTI_GUEST_V3_GUEST_USER_MANAGER")
            val linkListState = holderUserManager?.getPrimaryState()
            val users = linkListState?.getOnlineGuests()
            // A guest without an id is collected as 0, which the join filter below always skips.
            users?.forEach { linkListUser ->
                currentUids.add(linkListUser.user?.getId() ?: 0L)
            }
        } else {
            session?.getLinkUsers()?.forEach {
                currentUids.add(it.userId ?: 0L)
            }
        }
        val curSize = currentUids.size
        val lastSize = MultiGuestLogHelper.lastUserIds.size
        LiveLog.d(
            "MultiGuestViewLogHelper",
            "onUserListChanged cur:$curSize last:$lastSize"
        )
        // The first set holds the current ids and the second the previously seen ids, despite the
        // names.
        val (addedUsers, removedUsers) = currentUids.toSet() to MultiGuestLogHelper.lastUserIds.toSet()

        // For example current {1, 2, 3} against last {2, 4} gives added [1, 3] and removed [4]; id
        // 2 is unchanged and produces no report.
        val added = (addedUsers - removedUsers).toList()
        val removed = (removedUsers - addedUsers).toList()
        // Only ids that pass the filter are stored in lastUserIds. A skipped id, such as the
        // current user's, therefore shows up as added again on every diff and is skipped again.
        added.forEach { uid ->
            val currentUserId = UserService.getInstance().user().currentUserId
            if (currentUserId == uid ||
                AudioStateHelper.isExcludedUser(uid) ||
                uid == 0L ||
                MultiGuestLogHelper.joinedUserIds.contains(uid)
            ) return@forEach

            LiveLog.d(
                "MultiGuestViewLogHelper",
                "onUserListChanged --> userJoin: $uid"
            )
            val currentTimeMillis = System.currentTimeMillis()
            // The link mic id is always looked up through the V3 service, whichever source built
            // the list, and is null when that session or user is missing.
            val linkMicId =
                MultiGuestServiceLocator.getMultiGuestV3Service().getLinkSession()?.getLinkUserByUid(uid)?.linkMicId
            MultiGuestReporter.reportLinkEvent(uid, "connection_start", linkMicId)
            MultiGuestLogHelper.joinedUserIds.add(uid)
            val logUserInfo = LogUserInfo(linkMicId, uid, "connection_start")
            // The entry time keyed by this LogUserInfo is what the leave paths later subtract from
            // the current time.
            MultiGuestLogHelper.guestEnterTimes[logUserInfo] = currentTimeMillis
            // Adding the id here makes it part of the baseline for the next diff, so it is not
            // reported as joining twice.
            MultiGuestLogHelper.lastUserIds.add(uid)
        }
        // Each id that was in lastUserIds but is no longer listed gets a leave report for every
        // timed entry carrying that user id.
        removed.forEach { uid ->
            LiveLog.d(
                "MultiGuestViewLogHelper",
                "onUserListChanged --> onUserLeft: $uid"
            )
            // Removal from lastUserIds and joinedUserIds goes through the matching entries' keys.
            // An id with no guestEnterTimes entry is neither reported nor removed from
            // lastUserIds.
            MultiGuestLogHelper.guestEnterTimes.filterKeys { it.userId == uid }
                .forEach { (key, enterTime) ->
                    val linkUser = key.linkMicId.orEmpty()
                    val userId = key.userId ?: 0L
                    val duration = System.currentTimeMillis() - enterTime
                    val linkId = key.linkId.orEmpty()
                    MultiGuestReporter.reportUserLeft(
                        linkUser,
                        userId,
                        duration,
                        linkId,
                        null
                    )
                    MultiGuestLogHelper.guestEnterTimes.remove(key)
                    MultiGuestLogHelper.joinedUserIds.remove(key.userId)
                    MultiGuestLogHelper.lastUserIds.remove(key.userId)
                    LiveLog.d(
                        "MultiGuestViewLogHelper",
                        "remove : $key"
                    )
                }
        }
    }

    override fun onGroupChange(
        session: LinkSession?,
        message: GroupChangeMessage?
    ) {
    }

    override fun onInvite(
        session: LinkSession?,
        message: InviteMessage?
    ) {
    }

    override fun onIndexedEvent(index: Int, session: LinkSession?) {
    }

    override fun onSeatEvent(session: LinkSession?, seat: Int) {
    }

    override fun onNoArgEvent() {
    }

    /**
     * No-op; the user list is rebuilt from the session or guest manager inside onCustomLinkLegacy.
     */
    override fun onUserListUpdated(users: MutableList<LinkUser?>?) {
    }

    /**
     * Records a join for the sender of a custom message when the current user is on the mic. The
     * sender must not be the current user or an excluded user, must have a non-zero id, and must
     * not already be in joinedUserIds.
     */
    override fun onUserCustomMessage(
        session: LinkSession?,
        user: LinkUser,
        message: CustomLinkMessage?
    ) {
        // A null id ends the call before any report, so the 0 fallbacks below only cover the
        // compiler's nullable type.
        if (user.userId == null) {
            return
        }
        val userId = user.userId ?: 0L
        // The joinedUserIds check stops a repeat message from the same guest from reporting
        // connection_start twice.
        if (user.userId != 0L && MultiGuestUserState.isCurrentUserOnMic() && UserService.getInstance().user().currentUserId != user.userId && !AudioStateHelper.isExcludedUser(
                user.userId
            ) && !MultiGuestLogHelper.joinedUserIds.contains(userId)
        ) {
            LiveLog.d(
                "MultiGuestViewLogHelper",
                "onUserJoined --> userJoin: " + user.userId
            )
            val currentTimeMillis = System.currentTimeMillis()
            val linkMicId = user.linkMicId
            MultiGuestReporter.reportLinkEvent(user.userId ?: 0L, "connection_start", linkMicId)
            MultiGuestLogHelper.joinedUserIds.add(user.userId ?: 0L)
            val logUserInfo = LogUserInfo(
                linkMicId,
                user.userId,
                "connection_start"
            )
            MultiGuestLogHelper.guestEnterTimes[logUserInfo] = currentTimeMillis
            // Putting the id into lastUserIds means the next flag-4 list diff treats this guest as
            // already known, and reports a leave with duration once the guest drops out of the
            // list.
            MultiGuestLogHelper.lastUserIds.add(user.userId ?: 0L)
        }
    }

    override fun onChannelDestroyed(
        session: LinkSession?,
        message: DestroyChannelMessage?,
        reason: Int?,
        code: Int?
    ) {
    }

    override fun setLayoutFlags(id: String?, firstFlag: Boolean, secondFlag: Boolean) {
    }

    override fun onCancelInvite(
        session: LinkSession?,
        message: CancelInviteMessage?
    ) {
    }

    override fun onDirectJoin(
        session: LinkSession?,
        message: DirectJoinMessage?
    ) {
    }

    override fun onStringPair(session: LinkSession?, first: String?, second: String?) {
    }

    override fun onReplyInviteAlt(
        session: LinkSession?,
        message: ReplyInviteMessage?
    ) {
    }

    override fun onCancelApplyGroup(
        session: LinkSession?,
        message: CancelApplyGroupMessage?
    ) {
    }

    override fun onEventSimple(session: LinkSession?) {
    }

    override fun onEventSimpleAlt(session: LinkSession?) {
    }

    override fun onErrorWithFlag(
        session: LinkSession?,
        flag: Boolean,
        errorInfo: LinkCoreError?
    ) {
    }

    override fun onIntPairEvent(session: LinkSession?, first: Int, second: Int) {
    }

    override fun onChannelCreated(session: LinkSession?, message: CreateChannelMessage?) {
    }

    override fun onCancelApply(
        session: LinkSession?,
        message: CancelApplyMessage?
    ) {
    }

    /**
     * No-op; kicked guests are picked up as leaves only when they vanish from the next diffed user
     * list.
     */
    override fun onKickOut(
        session: LinkSession?,
        message: KickOutMessage?
    ) {
    }

    override fun onCancelInviteGroup(
        session: LinkSession?,
        message: CancelInviteGroupMessage?
    ) {
    }

    override fun onInviteAlt(
        session: LinkSession?,
        message: InviteMessage?
    ) {
    }

    override fun onApplyGroup(
        session: LinkSession?,
        message: ApplyGroupMessage?
    ) {
    }

    /**
     * Always answers null; this listener supplies no link state.
     */
    override fun getLinkState(session: LinkSession?): LinkResult? {
        return null
    }

    override fun onLinkLayerRtc(message: LinkLayerRTCMessage?) {
    }

    override fun onApply(
        session: LinkSession?,
        message: ApplyMessage?
    ) {
    }

    override fun onStringWithSession(session: LinkSession?, value: String?) {
    }

    override fun onLeaveGroup(
        session: LinkSession?,
        message: LeaveGroupMessage?
    ) {
    }

    override fun onUserIdEvent(userId: Long, session: LinkSession?) {
    }

    override fun onStringPairAlt(session: LinkSession?, first: String?, second: String?) {
    }

    override fun onLinkRequest(session: LinkSession?, request: LinkRequest?) {
    }

    override fun onVolumeUpdate(volumes: List<InteractAudioVolumeInfo?>?) {
    }

    override fun onPermitApplyAlt(
        session: LinkSession?,
        message: PermitApplyMessage?
    ) {
    }

    override fun onStringOnly(value: String?) {
    }

    /**
     * No-op; mic position updates are not part of the join and leave bookkeeping.
     */
    override fun onMicPositionUpdate(positions: Map<String?, MicPositionContentInfo?>?) {
    }
}
