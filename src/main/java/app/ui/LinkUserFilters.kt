/*
 * Builds guest and host user lists from a LinkRoomController. When the cohost SDK path is off,
 * most getters return the controller's linkStatistics lists unchanged. When it is on, they pass
 * the controller's own lists through filterHostUsers. getSdkLinkedGuestList and isGuestLinked
 * always filter for type 1, whatever the setting. Both filters log any user whose type is neither
 * 1 nor 2.
 */
package app.ui

import com.bytedance.android.livesdk.comp.api.linkcore.model.LinkUser
import com.bytedance.android.livesdk.livesetting.linkmic.cohost.CohostWithGuestSDKSessionExtSetting
import com.bytedance.android.livesdk.livesetting.linkmic.cohost.CohostWithGuestUserTypeCheckSetting

object LinkUserFilters {

    // 嘉宾：user_type == 1
    fun filterGuestUsers(list: List<LinkUser?>): List<LinkUser?> {
        // Null items are dropped because a null type never equals 1, and input order is kept.
        // Example: types [1, 2, null, 3] give [1], and the type 3 user is logged.
        val result = mutableListOf<LinkUser?>()
        for (item in list) {
            logInvalidUserType(item)
            if (item?.linkUserType == 1) {
                result.add(item)
            }
        }
        return result
    }

    /**
     * When the SDK is off, every item is kept, nulls included. When it is on, type 2 is kept, and
     * other types are kept only if listed in additionalHostTypes and not blocked by the AB check.
     * Example: with the SDK on, 3 listed and the AB check off, types [2, 3, 1] give [2, 3].
     */
    fun filterHostUsers(list: List<LinkUser?>): List<LinkUser?> {
        val result = mutableListOf<LinkUser?>()
        for (item in list) {
            logInvalidUserType(item)
            // 主播：user_type == 2
            if (isCohostSdkEnabled() && item?.linkUserType != 2) {
                val checkAnchor = CohostWithGuestUserTypeCheckSetting.value
                if (item?.linkUserType in checkAnchor.additionalHostTypes) {
                    // 配置中额外视为主播的 user_type
                    LiveLogger.logInfo("CoHostSessionExt", StringBuilderUtils.newBuilder().append("isHost() == true, user_type == ").append(item?.linkUserType).toStr())
                    // An extra type is logged as a host above but still dropped when both the
                    // setting flag and the AB config are on.
                    if (checkAnchor.shouldCheckAnchorAB &&
                        MultiHostWithGuestAbConfig.isAbEnabled()
                    ) {
                        continue
                    }
                } else {
                    continue
                }
            }
            // Reached with the SDK off, for type 2, or for an extra type the AB check does not
            // block.
            result.add(item)
        }
        return result
    }

    fun getSdkHostUsers(i: LinkRoomController) =
        if (!isCohostSdkEnabled()) {
            i.linkStatistics.hostLinkUsers
        } else {
            filterHostUsers(
                i.linkStatistics.hostLinkUsers
            )
        }

    fun getSdkGuestUsers(i: LinkRoomController): List<LinkUser?> =
        if (!isCohostSdkEnabled()) {
            i.linkStatistics.guestLinkUsers
        } else {
            // The list starts from waitingUsers passed through filterHostUsers, so it depends on
            // the same settings.
            val result = filterHostUsers(i.waitingUsers).toMutableList()
            val speakingUser = i.speakingUsers
            if (speakingUser.isNotEmpty()) {
                // The self entry is added only when someone is speaking and rtcUserInfo is
                // non-null. It copies the room, user, channel and linkMic ids and fills every
                // other field with a fixed default.
                val self = i.rtcUserInfo
                if (self != null) {
                    result.add(
                        LinkUser(
                            self.roomId, self.userId, self.channelId, self.linkMicId,
                            null, null, false, true, false, false,
                            null, null, null, null, null, null, null, 0L, null, 0, 0, null, null
                        )
                    )
                }
            }
            result
        }

    // CoHost 中过滤 host
    fun getSdkLinkedUsers(i: LinkRoomController) =
        if (!isCohostSdkEnabled()) {
            i.linkStatistics.allLinkUsers
        } else {
            filterHostUsers(i.linkUsers)
        }

    // 从已连线用户中过滤出 guest
    fun getSdkLinkedGuestList(i: LinkRoomController): List<LinkUser?> =
        i.linkedUsers.let(::filterGuestUsers).also {
            LiveLogger.logInfo("CoHostSessionExt", StringBuilderUtils.newBuilder().append("getSdkLinkedGuestList, linkedGuest.size = ").append(it.size).toStr())
        }

    /**
     * With the SDK off, linkedUsers is returned unfiltered.
     */
    fun getSdkLinkedHostList(i: LinkRoomController): List<LinkUser?> = if (!isCohostSdkEnabled()) {
        i.linkedUsers
    } else {
        val list = i.linkedUsers
        val result = filterHostUsers(list)
        LiveLogger.logInfo("CoHostSessionExt", "getSdkLinkedHostList, linkedHosts.size = ${result.size}, linkedList.size = ${list.size}, linkedHosts=${result.map { it?.linkMicId }}")
        result
    }

    // CoHost 不过滤 pendingLinkUsers 中的 user
    fun getPendingUsers(i: LinkRoomController) =
        if (!isCohostSdkEnabled()) {
            i.linkStatistics.pendingLinkUsers
        } else {
            // With the SDK on, onlineUsers is returned with no type filtering.
            i.onlineUsers
        }

    /**
     * Either the forced setting or the AB main feature turns the filtered path on.
     */
    private fun isCohostSdkEnabled(): Boolean {
        return CohostWithGuestSDKSessionExtSetting.forceEnabled() ||
            MultiHostWithGuestAbConfig.isMainFeatureEnabled()
    }

    fun isMultiGuestMode(i: LinkRoomController?): Boolean {
        if (i == null) return false
        // A null controller or any status code other than 2 or 3 gives false.
        return i.linkStatusCode == 2 ||
            i.linkStatusCode == 3
    }

    /**
     * Null users are skipped without logging. Every item of both filters passes through here, so a
     * user can be logged once per filter call.
     */
    private fun logInvalidUserType(user: LinkUser?) {
        user ?: return
        if (user.linkUserType != 2 &&
            user.linkUserType != 1
        ) {
            LiveLogger.logInfo(
                "MG_CH_ERROR",
                StringBuilderUtils.newBuilder().append("user type wrong, user_type = ")
                    .append(user.linkUserType).append(", linkMicId = ").append(user.linkMicId)
                    .toStr()
            )
        }
    }

    fun hasLinkMicId(i: LinkRoomController?, linkMicId: String?): Boolean {
        // Only speakingUsers is searched, not linkedUsers.
        if (i == null || linkMicId == null) return false
        return i.speakingUsers.any { it?.linkMicId == linkMicId }
    }

    /**
     * A null controller or a null linkedUsers list ends as false through == true. A null linkMicId
     * is compared as is.
     */
    fun isGuestLinked(i: LinkRoomController?, linkMicId: String?) =
        i?.linkedUsers?.let(::filterGuestUsers)?.any { it?.linkMicId == linkMicId } == true

    /**
     * The result follows filterHostUsers, so with the SDK off any linked user matches.
     */
    fun isHostLinked(i: LinkRoomController?, linkMicId: String?) =
        i?.linkedUsers?.let(::filterHostUsers)?.any { it?.linkMicId == linkMicId } == true
}
