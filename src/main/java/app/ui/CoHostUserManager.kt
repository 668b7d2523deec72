/*
 * Keeps the per-user co-host state for the current room in coHostUsers, keyed by uid, and rebuilds
 * it from linked-user lists that come from the link session or from IM. onAudienceUserListChange
 * and updateAnchorForAudience both take a snapshot of the map and push each incoming user through
 * updateCoHostUser as LINKED. They then call removeUser for every id the list no longer contains,
 * so the map ends up matching the latest list. updateCoHostUser is where a user's state, rival,
 * timing and profile fields are written, and it posts an event when the state actually changes.
 * The ordered views and both list handlers return early or empty while currentRoom is null, so it
 * must be set before lists arrive.
 */
package app.ui

import android.text.TextUtils
import com.bytedance.android.live.liveinteract.linkroom.CoHostUserStateChangeEvent
import com.bytedance.android.livesdk.chatroom.model.interact.CohostListUser
import com.bytedance.android.livesdk.chatroom.model.interact.VirtualWaitingUser
import com.bytedance.android.livesdk.chatroom.model.multiguestv3.BusinessContent
import com.bytedance.android.livesdk.comp.api.linkcore.model.LinkUser
import com.bytedance.android.livesdk.livesetting.linkmic.MtCoHostInviteTimeOutSetting
import com.bytedance.android.livesdk.livesetting.linkmic.cohost.CohostWithGuestPhase2UpdateGuestListInCohostOpt
import com.bytedance.android.livesdk.livesetting.linkmic.match.LiveDirectMatchSetting
import com.bytedance.android.livesdk.livesetting.performance.LiveRoomPerfOptSetting
import com.bytedance.android.livesdk.model.linksetting.LinkmicUser
import com.bytedance.android.livesdkapi.depend.model.live.Room
import com.bytedance.ies.sdk.datachannel.DataChannel
import com.bytedance.ies.sdk.datachannel.DataChannelGlobal
import com.ss.android.ugc.effectmanager.common.ConcurrentHashSet
import java.util.concurrent.ConcurrentHashMap
import webcast.im.P2PGroupChangeContent

/**
 * 用户状态管理器
 * 负责管理观众端，主播端的用户和连麦相关的状态变化
 */
class CoHostUserManager {
    /**
     * Its ownerUserId anchors the ordering views and the owner lookup in updateCoHostUser. While
     * it is null, the list handlers return early and the views return empty lists.
     */
    var currentRoom: Room? = null
    /**
     * Gates the stream-config, screen-share and sourceType updates inside updateCoHostUser's
     * business-info branch.
     */
    var crossRoomEnabled: Boolean = false
    var virtualWaitingUsers: List<VirtualWaitingUser>? = null
    var dataChannel: DataChannel? = null
    /**
     * Main store of co-host users keyed by uid. getOrCreateCoHostUser inserts into it, removeUser
     * and clearAllUsers delete from it, and the list handlers reconcile it against each incoming
     * linked list.
     */
    val coHostUsers = ConcurrentHashMap<Long, MatchUser>()
    /**
     * Within this class it is only cleared, by clearAllUsers.
     */
    val linkedUsers: MutableList<LinkUser> = ArrayList()
    /**
     * Keyed by uid. removeLocalInvitingUser takes entries out and resets their source.
     */
    val localInvitingUsers = ConcurrentHashMap<Long, MatchUser>()
    val localApplyingUsers = ConcurrentHashMap<Long, MatchUser>()
    /**
     * Cleared together with the host maps in clearAllUsers.
     */
    val pendingUserIds = ConcurrentHashSet<Long>()
    /**
     * Notified of audience list changes, of single removals from removeUser and of a full clear.
     */
    val listeners = ConcurrentHashSet<CoHostUserListener>()
    /**
     * Written in onAudienceUserListChange when UnionSessionHelper is enabled. A later LINKED user
     * with the same linkMicId overwrites the earlier uid.
     */
    val linkMicIdToUserId = ConcurrentHashMap<String, Long>()

    /**
     * GuestListManager 懒加载实例
     */
    private val guestManager by lazy {
        // Created on the first getGuestListManager call. onAudienceUserListChange refreshes it and
        // clearAllUsers empties it.
        GuestListManager()
    }
    val userTasks = ConcurrentHashMap<Long, CoHostUserTask>()

    /**
     * 根据userId获取或创建用户
     * @param userId 用户ID
     */
    fun getOrCreateCoHostUser(userId: Long): MatchUser {
        // Returns the existing entry or builds a new one. Only a new entry for the current user
        // gets a profile, taken from currentRoom's owner; it stays null when the room or its owner
        // is null. The put below runs in both cases, and for an existing entry it writes the same
        // object back under its key.
        val coHostUser = getCoHostUser(userId) ?: MatchUser(userId).apply {
            // 如果是当前用户，设置用户信息
            if (userId == CohostUtils.getCurrentUserId()) {
                userInfo = currentRoom?.owner?.let { CohostUtils.toUserInfo(it) }
            }
        }

        // 确保用户在Map中
        coHostUsers[userId] = coHostUser
        return coHostUser
    }

    /**
     * 根据userId获取用户
     * @param userId 用户ID
     */
    fun getCoHostUser(userId: Long): MatchUser? = coHostUsers[userId]

    fun getGuestListManager(): GuestListManager = guestManager

    /**
     * 有序的coHostUser列表，已连麦用户按加入时间排序
     * @param includeGroupRival 为true时房主排第一个，且不在其余用户中重复出现
     */
    fun getCoHostUsersInOrder(includeGroupRival: Boolean): List<MatchUser> {
        // Example: owner A is idle, B linked at 200, C linked at 100, D invited. With true this
        // gives [A, C, B], because A leads regardless of state. With false it gives [C, B],
        // because the owner is then listed only if LINKED and sorted among the others.
        val room = currentRoom ?: return emptyList()
        val result = mutableListOf<MatchUser>()
        val currentRoomUserId = room.ownerUserId

        // 房主排第一
        if (includeGroupRival) {
            // The owner is added only if it has an entry in the map; otherwise the list starts
            // with the linked users.
            coHostUsers[currentRoomUserId]?.let {
                result.add(it)
            }
        }

        // 按加入房间时间排序其它用户
        result.addAll(
            coHostUsers.values.asSequence()
                .filter {
                    // 房主已加入时排除房主
                    !(includeGroupRival && it.isOwner(currentRoomUserId))
                }
                // 只关注已连麦的用户
                .filter { it.state == LinkState.LINKED }
                .sortedBy { it.linkedTimeNano }
                .toList()
        )
        return result
    }

    /**
     * 所有的cohostUser列表，顺序：房主，已上麦，待上麦
     */
    fun getAllCoHostUsers(): List<MatchUser> {
        // Order is owner (if in the map), then LINKED non-owners ascending by linkedTimeNano, then
        // the remaining non-owners in map iteration order, which carries no sort. With the example
        // above, and isOwner true only for A, this yields [A, C, B, D].
        val room = currentRoom ?: return emptyList()
        val result = mutableListOf<MatchUser>()
        val currentRoomUserId = room.ownerUserId

        // 先添加房主
        coHostUsers[currentRoomUserId]?.let { result.add(it) }

        // 按加入房间时间排序其它用户
        result.addAll(
            coHostUsers.values.asSequence()
                .filter {
                    // 排除房主
                    !it.isOwner(currentRoomUserId)
                }
                // 先关注已连麦的用户
                .filter { it.state == LinkState.LINKED }
                .sortedBy { it.linkedTimeNano }
                .toList()
        )

        // 再添加没有连麦的其他用户
        result.addAll(
            coHostUsers.values.asSequence()
                .filter {
                    // 排除房主
                    !it.isOwner(currentRoomUserId)
                }
                .filter { it.state != LinkState.LINKED }
                .toList()
        )
        return result
    }

    /**
     * 根据linkMicId查找用户
     */
    fun findUserByLinkMicId(linkMicId: String?): MatchUser? {
        // Linear scan over a snapshot of the map entries. It returns the first match in iteration
        // order, or null when no stored linkMicId equals the argument.
        return coHostUsers.toList().find { it.second.linkMicId == linkMicId }?.second
    }

    /**
     * 观众端直播间用户列表发生变化
     * @param from 调用来源，如 im、recharge
     */
    fun onAudienceUserListChange(
        message: BusinessContent?,
        session: LinkSessionCallback,
        source: String,
        from: String?,
    ) {
        // Reconciles coHostUsers with the hosts reported as linked for the audience. Every listed
        // user is marked LINKED through updateCoHostUser, and any map entry missing from the list
        // is removed. An empty list leaves the map as it is and skips the guest refresh and the
        // listeners.
        Logger.i(
            TAG,
            "onUserListChangeForAudience, source=$source, from=$from, message = $message",
        )
        if (currentRoom == null) {
            Logger.i(
                TAG,
                "onUserListChangeForAudience, return room=$currentRoom",
            )
            return
        }
        var liveUserList: List<LinkUser> = session.getSdkLinkedHostList()
        val liveUserListFromIM = session.getImLinkedUsers()
        Logger.i(
            TAG,
            "onUserListChangeForAudience, source=$source, liveUserList.size=${liveUserList.size}, liveUserListFromIM.size=${liveUserListFromIM.size}",
        )

        // The IM list is used only as a fallback: when from is "im" and the SDK list is empty.
        // Otherwise the SDK list wins even if IM has more users.
        if (from == "im" && liveUserList.isEmpty()) {
            // SDK列表为空时使用IM下发的列表
            liveUserList = liveUserListFromIM
        }
        Logger.i(
            TAG,
            "onUserListChangeForAudience, source=$source, sync_before coHostUserMap size = ${coHostUsers.size}",
        )
        Logger.i(
            TAG,
            "onUserListChangeForAudience, source=$source, linkedUsers size = ${liveUserList.size}",
        )
        // Returning here keeps existing users rather than clearing them when no linked list is
        // available. No listener is called on this path.
        if (liveUserList.isEmpty()) {
            Logger.i(TAG, "onUserListChangeForAudience, source=$source, return by linkedUsers isEmpty")
            return
        }

        if (from == "im") {
            // Reported only when an IM-driven change arrives while the map is still empty.
            if (coHostUsers.isEmpty()) {
                // 观看端收到过连麦相关IM消息
                CohostEventReporter.reportEvent("cohost_list_change")
            }
        }
        // Each incoming user is paired with LINKED as its target state.
        val updateList = mutableListOf<Pair<LinkUser, LinkState>>()
        val linkedStateUsers = liveUserList.asSequence()
            .map {
                it to LinkState.LINKED
            }
            .toList()
        updateList.plusAssign(linkedStateUsers)
        // Snapshot of the current entries. Ids seen in the incoming list are struck out below, so
        // what remains are the users no longer linked. Iterating the copy lets removeUser change
        // coHostUsers during the loop.
        val copyCoHostUsers: MutableMap<Long, MatchUser> = HashMap()
        copyCoHostUsers.putAll(coHostUsers)

        // 遍历在线用户列表
        updateList.forEach { data ->
            var user = data.first
            Logger.i(TAG, "onUserListChangeForAudience, source=$source, foreach state = ${data.second}, user = $user")

            // 用户ID为空时，通过linkMicId从缓存中找回用户ID
            if (user.userId == null) {
                val linkMicId = user.linkMicId
                if (linkMicId != null) {
                    findUserByLinkMicId(linkMicId)?.let { matchUser ->
                        matchUser.uid.let {
                            Logger.w(
                                TAG,
                                "onUserListChangeForAudience, source=$source, foreach state = ${data.second}, find cacheUserId=$it",
                            )
                            user = user.copy(userId = it)
                        }
                    }
                }
            }

            updateCoHostUser(
                sessionCallback = session,
                user = user,
                toState = data.second,
                message = message,
                isGroupMerging = false,
                isGroupMergingByMe = false,
                groupUser = HashSet(),
                from = "onUserListChangeForAudience",
                isEnterRoom = false,
                p2pGroupChangeContent = null,
                sourceType = from,
            )
            copyCoHostUsers.remove(user.userId)
        }
        // removeUser also resets the current user's rival if it pointed at this id, and it
        // notifies listeners for each removal.
        for (entry in copyCoHostUsers.entries) {
            Logger.i(
                TAG,
                "onUserListChangeForAudience, source=$source, remove uid = ${entry.key}",
            )
            removeUser(entry.key)
        }
        Logger.i(TAG, "onUserListChangeForAudience, source=$source, sync_after coHostUserMap size = ${coHostUsers.size}")
        coHostUsers.forEach {
            Logger.i(
                TAG,
                "onUserListChangeForAudience,source=$source, sync_after user = ${it.value}",
            )
        }
        if (UnionSessionHelper.isEnabled()) {
            // Runs after the map is final, so only users still LINKED after the removals are
            // cached.
            coHostUsers.values.forEach { user ->
                if (user.state == LinkState.LINKED) {
                    Logger.i(
                        TAG,
                        "cacheLinkMicIdToUserForAudience, linkmicId=${user.linkMicId}, uid=${user.uid}",
                    )
                    linkMicIdToUserId[user.linkMicId] = user.uid
                }
            }
        }
        // The guest list is refreshed after the host map is settled, and listeners run last so
        // they see both.
        getGuestListManager().updateGuestsFromContent(session, message, source)
        listeners.forEach {
            it.onUserListChange(message, session, source, from)
        }
    }

    /**
     * 主播观众端进房 已连麦用户列表
     * @param sessionCallback 当前所在会话
     * @param linkedUsers 用户列表
     */
    fun updateAnchorForAudience(
        sessionCallback: LinkRoomController,
        linkedUsers: List<LinkUser>,
        from: String?,
    ) {
        if (LiveRoomPerfOptSetting.enableLowMemStringGCOpt()) {
            Logger.log(LogLevel.I, TAG) {
                "updateAnchorForAudienceEnterRoom, source=$from, linkedList = $linkedUsers"
            }
        } else {
            Logger.i(
                TAG,
                "updateAnchorForAudienceEnterRoom, source=$from, linkedList = $linkedUsers",
            )
        }
        // Enter-room variant of the audience sync. The given list is used as is, and an empty list
        // removes every existing user. No guest refresh, link-mic cache or onUserListChange call
        // follows, although removeUser still notifies listeners of each removal.
        if (currentRoom == null) {
            Logger.i(
                TAG,
                "updateAnchorForAudienceEnterRoom, source=$from, return room=$currentRoom",
            )
            return
        }
        if (LiveRoomPerfOptSetting.enableLowMemStringGCOpt()) {
            Logger.log(LogLevel.I, TAG) {
                "updateAnchorForAudienceEnterRoom, source=$from, before coHostUserMap size = ${coHostUsers.size}, linkedUsers size = ${linkedUsers.size}"
            }
        } else {
            Logger.i(
                TAG,
                "updateAnchorForAudienceEnterRoom, source=$from, before coHostUserMap size = ${coHostUsers.size}",
            )
            Logger.i(
                TAG,
                "updateAnchorForAudienceEnterRoom, source=$from, linkedUsers size = ${linkedUsers.size}",
            )
        }
        val updateList = mutableListOf<Pair<LinkUser, LinkState>>()
        val linkedStateUsers = linkedUsers.asSequence()
            .map {
                it to LinkState.LINKED
            }
            .toList()
        updateList.plusAssign(linkedStateUsers)
        // Same snapshot-and-strike scheme as in onAudienceUserListChange: whatever is left after
        // the loop gets removed.
        val copyCoHostUsers: MutableMap<Long, MatchUser> = HashMap()
        copyCoHostUsers.putAll(coHostUsers)

        // 遍历在线用户列表
        updateList.forEach { data ->
            val user = data.first
            Logger.i(
                TAG,
                "updateAnchorForAudienceEnterRoom, source=$from, foreach state = ${data.second} user = $user",
            )
            // With a null message there is no business info, so updateCoHostUser takes its
            // isEnterRoom branch and reads the profile from a LinkmicUser extra. The empty
            // sourceType never matches the "im" or "recharge" checks.
            updateCoHostUser(
                sessionCallback = sessionCallback,
                user = data.first,
                toState = data.second,
                message = null,
                isGroupMerging = false,
                isGroupMergingByMe = false,
                groupUser = HashSet(),
                from = "updateAnchorForAudienceEnterRoom",
                isEnterRoom = true,
                p2pGroupChangeContent = null,
                sourceType = "",
            )
            copyCoHostUsers.remove(user.userId)
        }
        for (entry in copyCoHostUsers.entries) {
            Logger.i(
                TAG,
                "updateAnchorForAudienceEnterRoom, source=$from, remove uid = ${entry.key}",
            )
            removeUser(entry.key)
        }
        Logger.i(
            TAG,
            "updateAnchorForAudienceEnterRoom, source=$from, after coHostUserMap size = ${coHostUsers.size}",
        )
        for ((_, value) in coHostUsers.entries) {
            Logger.i(TAG, "updateAnchorForAudienceEnterRoom, source=$from, after user = $value")
        }
    }

    /**
     * 主播端收到直播间用户列表变化
     * @param sessionCallback 会话回调
     * @param user  用户信息
     * @param toState 目标状态
     * @param message IM消息体
     * @param isGroupMerging 是否正在合并分组
     * @param isGroupMergingByMe 是否由自己发起合并分组
     * @param groupUser 分组内的用户id
     * @param from 调用来源
     * @param isEnterRoom 是否进房导致的调用
     * @param p2pGroupChangeContent 分组变化消息体
     * @param sourceType 消息来源，如 im、recharge
     */
    fun updateCoHostUser(
        sessionCallback: LinkSessionCallback?,
        user: LinkUser,
        toState: LinkState,
        message: BusinessContent?,
        isGroupMerging: Boolean,
        isGroupMergingByMe: Boolean,
        groupUser: HashSet<Long>,
        from: String?,
        isEnterRoom: Boolean,
        p2pGroupChangeContent: P2PGroupChangeContent?,
        sourceType: String?,
    ) {
        // Applies one LinkUser to its MatchUser, creating the entry if needed. It sets the state
        // and may post an event, then writes play type, channel, rival, ids and invite timeout,
        // and finally the profile. The profile comes from the IM business content when that
        // content has an entry for this uid, otherwise from the LinkUser extra.
        val userId = user.userId
        Logger.i(
            TAG,
            "updateCoHostUserOnUserListChange, userId = $userId, sourceType = ${message?.cohostContent?.listChangeBizContent?.userInfos?.get(
                userId,
            )?.sourceType}",
        )
        // Nothing can be keyed without a uid, so no entry is created or changed.
        if (userId == null) {
            Logger.i(
                TAG,
                "updateCoHostUserOnUserListChange, source=$from, return by, userId = $userId",
            )
            return
        }
        // The entry for the room owner is the reference for rival and group fields. With no room,
        // uid 0 is looked up.
        val currentUser = getCoHostUser(currentRoom?.ownerUserId ?: 0L)
        val coHostUser = coHostUsers[userId] ?: getOrCreateCoHostUser(userId)
        val preState = coHostUser.state
        coHostUser.state = toState

        // 状态变化时发送事件
        if (toState != preState) {
            DataChannelGlobal.LLILLJJLI.bG2(
                CoHostUserStateChangeEvent::class.java,
                CoHostStateChangeData(coHostUser.uid.toString(), coHostUser.state),
            )
        }

        // 设置playType，设置rivalUserId
        coHostUser.playType = if (toState.isApplying()) PlayType.PLAYTYPE_APPLY.value else PlayType.PLAYTYPE_INVITE.value
        coHostUser.channelId = user.channelId ?: 0L
        coHostUser.sdkRivalUserId = user.ownerUid ?: 0L
        coHostUser.source = "sdk"
        Logger.i(
            TAG,
            "updateCoHostUserOnUserListChange, source=$from, before, userId=$userId, rivalUserId=${coHostUser.rivalUserId}, sdkRivalUserId=${coHostUser.sdkRivalUserId}",
        )
        // A fixed rival is left alone here entirely; it is not even cleared when the user becomes
        // LINKED.
        if (!coHostUser.isRivalFixed()) {
            // 设置 rivalUserId
            if (toState != LinkState.LINKED) {
                // An APPLIED user who is the owner entry's rival gets the current user as its
                // rival.
                if (toState == LinkState.APPLIED && userId == currentUser?.rivalUserId) {
                    // 向当前用户申请连麦时，把rivalUserId设为当前用户
                    coHostUser.rivalUserId = CohostUtils.getCurrentUserId()
                } else if (toState == LinkState.INVITED &&
                    coHostUser.sdkRivalUserId == CohostUtils.getCurrentUserId() &&
                    coHostUser.rivalUserId != CohostUtils.getCurrentUserId()
                ) {
                    // The SDK's owner uid overrides rivalUserId only when it names the current
                    // user and the stored rival differs. isRivalFromSdk records where the value
                    // came from.
                    Logger.i(
                        TAG,
                        "updateCoHostUserOnUserListChange, source=$from, rivalUserId set by sdkRivalUserId, previous rivalUserId = ${coHostUser.rivalUserId}",
                    )
                    coHostUser.rivalUserId = CohostUtils.getCurrentUserId()
                    coHostUser.isRivalFromSdk = true
                }
                // When this side started a group merge and the user belongs to the group, the user
                // joins it. The owner entry's group channel, link-mic id and group owner are
                // copied over, with 0 for each when no owner entry exists.
                if (isGroupMerging && isGroupMergingByMe && groupUser.contains(userId)) {
                    Logger.i(
                        TAG,
                        "updateCoHostUserOnUserListChange, source=$from, userId=$userId, isGroupMerging=$isGroupMerging, isGroupMergingByMe=$isGroupMergingByMe",
                    )
                    coHostUser.rivalUserId = CohostUtils.getCurrentUserId()
                    coHostUser.isGroupMerging = isGroupMerging
                    coHostUser.isGroupMergingByMe = isGroupMergingByMe
                    coHostUser.groupSet.addAll(groupUser)
                    coHostUser.groupChannelId = currentUser?.groupChannelId ?: 0L
                    coHostUser.groupLinkMicId = currentUser?.groupLinkMicId ?: 0L
                    coHostUser.groupOwnerId = currentUser?.groupOwnerId ?: 0L
                }
            } else {
                // 对手已连麦时，房主用户也标记为已连麦
                if (userId == currentUser?.rivalUserId && currentUser != null) {
                    currentUser.state = LinkState.LINKED
                }
                coHostUser.clearRival()
            }
        }

        Logger.i(
            TAG,
            "updateCoHostUserOnUserListChange, source=$from, after, userId=$userId, rivalUserId=${coHostUser.rivalUserId}, sdkRivalUserId=${coHostUser.sdkRivalUserId}",
        )

        // 更新基本信息
        user.roomId?.let {
            coHostUser.roomId = it
        }
        // A missing linkMicId is stored as an empty string, replacing any earlier value.
        // channelOwnerLinkedTime, by contrast, is written only when present.
        coHostUser.linkMicId = user.linkMicId ?: ""
        if (user.channelOwnerLinkedTime != null) {
            coHostUser.channelOwnerLinkedTime = user.channelOwnerLinkedTime ?: 0L
        }
        // Invite timeout is the setting × 1000, plus a start time in ns ÷ 1,000,000, minus now in
        // ms, floored at 0. Example: setting 30, start 1,000,000,000,000,000 ns, now
        // 1,000,000,020,000 gives 30,000 + 1,000,000,000,000 − 1,000,000,020,000 = 10,000. While
        // merging, the start is the session's linked time for this uid, and the step is skipped if
        // that is unavailable.
        if (isGroupMerging) {
            // 计算邀请剩余时间
            sessionCallback?.getLinkStatistics()?.getLinkedTimeNano(userId)?.let {
                val waitTime = MtCoHostInviteTimeOutSetting.getValue() * 1000 + it / 1000000 - TimeUtils.currentTimeMillis()
                if (waitTime <= 0) {
                    coHostUser.inviteTimeout = 0L
                } else {
                    coHostUser.inviteTimeout = waitTime
                }
            }
        } else {
            Logger.i(TAG, "updateCoHostUserOnUserListChange, uid=$userId, channelOwnerJoinTime = ${user.channelOwnerJoinTime}")
            // Outside merging the start is channelOwnerJoinTime. When it is absent, the timeout
            // keeps its previous value.
            if (user.channelOwnerJoinTime != null) {
                val inviteTimeOutSec = MtCoHostInviteTimeOutSetting.getValue() * 1000
                val waitTime: Long =
                    inviteTimeOutSec + (user.channelOwnerJoinTime ?: 0L) / 1000000 - TimeUtils.currentTimeMillis()
                if (waitTime <= 0) {
                    coHostUser.inviteTimeout = 0L
                } else {
                    coHostUser.inviteTimeout = waitTime
                }
            }
        }
        // Business info is keyed by uid. When present it takes priority over the LinkUser extra
        // for the profile, and it also drives version, invite-group, stream, screen-share,
        // sourceType and cohostMode.
        val bizUserInfo = message?.cohostContent?.listChangeBizContent?.userInfos?.get(userId)
        if (bizUserInfo != null) {
            coHostUser.userInfo = UserInfo(
                bizUserInfo.displayId ?: "",
                bizUserInfo.nickname ?: "",
                bizUserInfo.avatarThumb,
            )
            Logger.i(
                TAG,
                "updateCoHostUserOnUserListChange, source=$from, bizUserInfo = ${coHostUser.userInfo}, userId=$userId, currentRoomUserId=${currentRoom?.ownerUserId ?: 0L}",
            )
            coHostUser.isLowVersion = bizUserInfo.isLowVersion // 用于辨别对端版本
            // Stored as the negation of the content's inDifferentInviteTypeControlGroup flag.
            coHostUser.inSameInviteTypeGroup = !bizUserInfo.inDifferentInviteTypeControlGroup
            // channelStatus stays 0 unless the group-change content lists the inner channel. The
            // block below needs crossRoomEnabled and a status of 3.
            var channelStatus = 0
            p2pGroupChangeContent?.groupUser?.user?.find { it.channelId == MultiHostService.get().getInnerChannelId() }
                ?.let {
                    channelStatus = it.status
                }

            // 跨房连麦中，更新流配置和屏幕共享位置
            if (crossRoomEnabled && channelStatus == 3) {
                // The stream config is taken only from "im" or "recharge" sources.
                if (sourceType == "im" || sourceType == "recharge") {
                    coHostUser.streamConfig = bizUserInfo.streamConfig
                }
                if (p2pGroupChangeContent != null) {
                    val contentPos = p2pGroupChangeContent.contentPos
                    // Set to the content position whose contentID equals the screen-share stream
                    // id. When nothing matches it becomes null, clearing any earlier position; a
                    // null or empty contentPos leaves it unchanged.
                    if (contentPos != null && contentPos.isNotEmpty()) {
                        val objContentPos = p2pGroupChangeContent.contentPos?.find {
                            TextUtils.equals(it.contentID, bizUserInfo.streamConfig?.screenShareStreamId)
                        }
                        coHostUser.screenSharePosition = objContentPos
                        Logger.d(
                            TAG,
                            "bizUserId = ${bizUserInfo.userIdStr}" +
                                " streamId = ${bizUserInfo.streamConfig?.screenShareStreamId}" +
                                " contentPos = ${p2pGroupChangeContent.contentPos}",
                        )
                    }
                }
            }
            if (crossRoomEnabled && (sourceType == "im" || sourceType == "recharge")) {
                // With LiveDirectMatchSetting on, sourceType is written only while the stored
                // value is 0. For example, 0 then 2 gives 2, and a later 5 is ignored. With it
                // off, each "im" or "recharge" update overwrites it.
                if (LiveDirectMatchSetting.isEnabled()) {
                    val currentSourceType = coHostUser.sourceType
                    if (currentSourceType == 0) {
                        Logger.d(
                            TAG,
                            "Update ${coHostUser.uid}'s sourceType from $currentSourceType to ${bizUserInfo.sourceType}",
                        )
                        coHostUser.sourceType = bizUserInfo.sourceType
                    } else {
                        Logger.d(
                            TAG,
                            "Keep ${coHostUser.uid}'s sourceType as $currentSourceType. Ignore ${bizUserInfo.sourceType}",
                        )
                    }
                } else {
                    coHostUser.sourceType = bizUserInfo.sourceType
                }
            }
            // cohostMode is overwritten only with a non-null value.
            bizUserInfo.cohostMode?.let {
                coHostUser.cohostMode = it
            }
        } else if (isEnterRoom) {
            // 进房时从LinkUser的附加数据获取用户信息
            val extra = user.extra
            if (extra is LinkmicUser) {
                coHostUser.userInfo = UserInfo(
                    extra.displayId ?: "",
                    extra.nickName ?: "",
                    extra.avatar,
                )
            }
            Logger.i(
                TAG,
                "updateCoHostUserOnUserListChange, source=$from, isEnterRoom=$isEnterRoom, bizUserInfo = ${coHostUser.userInfo}, userId=$userId, currentRoomUserId=${currentRoom?.ownerUserId ?: 0L}",
            )
        } else {
            Logger.i(
                TAG,
                "updateCoHostUserOnUserListChange, source=$from, bizUserInfo = null, userId=$userId, currentRoomUserId=${currentRoom?.ownerUserId ?: 0L}",
            )
            val extra = user.extra
            // On other calls a CohostListUser extra supplies the profile and followStatus, with -1
            // when the status is missing.
            if (extra is CohostListUser) {
                coHostUser.userInfo = UserInfo(
                    extra.displayId ?: "",
                    extra.nickName ?: "",
                    extra.avatarThumb,
                )
                coHostUser.followStatus = extra.followStatus ?: -1L
            }
        }
        Logger.i(
            TAG,
            "updateCoHostUserOnUserListChange, source=$from, multiCoHostUser= $coHostUser",
        )
    }

    /**
     * 移除本地邀请中的用户
     */
    fun removeLocalInvitingUser(userId: Long) {
        // The removed MatchUser gets its source reset to "sdk", which holders of that object will
        // see. An absent uid changes nothing apart from the log line.
        val beforeSize = localInvitingUsers.size
        val removeItem = localInvitingUsers.remove(userId)
        val afterSize = localInvitingUsers.size
        removeItem?.source = "sdk"
        Logger.i(
            TAG,
            "removeLocalInvitingUser, uid = ${removeItem?.uid}, beforeSize=$beforeSize, afterSize=$afterSize",
        )
    }

    /**
     * Same as removeLocalInvitingUser, applied to the applying map.
     */
    fun removeLocalApplyingUser(userId: Long) {
        val beforeSize = localApplyingUsers.size
        val removeItem = localApplyingUsers.remove(userId)
        val afterSize = localApplyingUsers.size
        removeItem?.source = "sdk"
        Logger.i(
            TAG,
            "removeLocalApplyingUser, uid = ${removeItem?.uid}, beforeSize=$beforeSize, afterSize=$afterSize",
        )
    }

    /**
     * 主播观众端把用户从参与连麦的主播列表中移除
     */
    fun removeUser(userId: Long) {
        // Sets the entry to IDLE before removing it, so existing holders of the object see IDLE;
        // no state-change event is posted. Listeners get onUserRemoved even when the uid was not
        // in the map.
        Logger.i(TAG, "removeUser, uid = $userId")
        getCoHostUser(userId)?.run {
            state = LinkState.IDLE
        }
        if (coHostUsers.remove(userId) == null) {
            Logger.w(TAG, "userMap does not contain uid = $userId")
        }
        val currentHostUser = getCoHostUser(CohostUtils.getCurrentUserId())
        // The current user's entry loses its rival only if the rival was this uid. Its rivalUserId
        // becomes 0 and clearRival runs.
        if (currentHostUser != null && currentHostUser.rivalUserId == userId) {
            // 被移除的用户是当前用户的对手时，重置对手
            getCoHostUser(CohostUtils.getCurrentUserId())?.run {
                rivalUserId = 0
                clearRival()
            }
        }
        listeners.forEach {
            it.onUserRemoved(userId)
        }
    }

    /**
     * 主播以及观众端，自己退房时，清除所有互动数据
     */
    fun clearAllUsers() {
        // Clears the host collections, then the guest list, the two GuestCaches and the manager's
        // guest cache, and notifies listeners last.
        coHostUsers.clear()
        localInvitingUsers.clear()
        linkedUsers.clear()
        pendingUserIds.clear()
        val guestListManager = getGuestListManager()
        GuestListLogger.get().log("clearGuests", null)
        // With notifyWhenCohostEnd on and guests present, a snapshot is taken before clearing so
        // that notifyGuestListChanged receives the guests just removed. Otherwise the guests are
        // cleared with no notification.
        if (CohostWithGuestPhase2UpdateGuestListInCohostOpt.notifyWhenCohostEnd()) {
            // 清空前取出嘉宾列表，清空后通知变化
            if (guestListManager.getGuests().isNotEmpty()) {
                val guests = guestListManager.getGuestSnapshot()
                guestListManager.getGuests().clear()
                guestListManager.notifyGuestListChanged(guests)
            }
        } else {
            guestListManager.getGuests().clear()
        }
        GuestCaches.primaryCache.clear()
        GuestCaches.secondaryCache.clear()
        guestListManager.getGuestCache().clear()
        listeners.forEach {
            it.onAllUsersCleared()
        }
    }

    companion object {
        /**
         * Log tag used by every Logger call in this class.
         */
        private const val TAG = "MultiHostCrossUserManager"
    }
}
