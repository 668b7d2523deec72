/*
 * Keeps the guest list of a multi-host session in guestMap and holds a per-uid GuestUserInfo
 * cache, both backed by HashMaps created on first use. updateGuestsFromContent pulls the
 * guestUserInfos map out of a BusinessContent and hands it to updateGuests. updateGuests merges
 * each incoming info with its cached copy, turns the controller's linked LinkUser list into
 * MultiHostGuestUser records, and replaces guestMap with them. When the map was or becomes
 * non-empty, it passes the list as it stood before the replacement to handleGuestListChanged. That
 * method posts the host-with-guests flag, posts a GuestListChangeEventData when the list changed,
 * and updates the watch-time and accumulated-guest figures in MatchTimeStats, MatchGuestTracker
 * and HostWithGuestTracker.
 */
package app.ui

import android.os.SystemClock

import com.bytedance.android.live.liveinteract.api.CohostGuestListChangeChannel
import com.bytedance.android.live.liveinteract.api.HostWithGuestsModeChangeEvent
import com.bytedance.android.livesdk.chatroom.model.multiguestv3.BusinessContent
import com.bytedance.android.livesdk.comp.api.linkcore.model.LinkUser
import com.bytedance.android.livesdk.livesetting.linkmic.cohost.CohostWithGuestPhase2UpdateGuestListInCohostOpt
import com.bytedance.android.livesdkapi.depend.model.live.Room
import com.bytedance.ies.sdk.datachannel.DataChannel
import com.bytedance.ies.sdk.datachannel.DataChannelGlobal

import alrelin.linkmic.common.GuestUserInfo

/**
 * channelProvider is called each time the guest list changes; a null result skips posting the
 * change event but not the statistics work.
 */
internal class GuestListManager(val channelProvider: () -> DataChannel?) {
    /**
     * Holds the cache of guest info keyed by uid; this class only adds or overwrites entries, and
     * it never removes any.
     */
    private val userInfoCacheLazy = lazy {
        HashMap<Long, GuestUserInfo>()
    }
    private val guestMapLazy = lazy {
        HashMap<Long, MultiHostGuestUser>()
    }

    /**
     * Each read builds a new list from the map values, so a list taken before guestMap.clear()
     * keeps the old guests.
     */
    val guestList: List<MultiHostGuestUser>
        get() {
            return guestMap.values.toList()
        }

    val userInfoCache: MutableMap<Long, GuestUserInfo> by this.userInfoCacheLazy
    val guestMap: MutableMap<Long, MultiHostGuestUser> by this.guestMapLazy

    /**
     * preList is the guest list captured before guestMap was rebuilt, and guestMap already holds
     * the new state when this runs.
     */
    fun handleGuestListChanged(preList: List<MultiHostGuestUser>) {

        // The host-with-guests flag is posted globally on every call, even when the list is
        // unchanged.
        val isHostWithGuests = ServiceLocator.getMultiHostService().isHostWithGuests()
        GuestManagerProvider.current().safeMonitor("notifyGuestListChange") {
            "isHostWithGuests=$isHostWithGuests"
        }

        DataChannelGlobal.instance.postBoolean(
            HostWithGuestsModeChangeEvent::class.java, isHostWithGuests
        )

        // The lists are compared element by element, so the change event is posted only when the
        // guests or their field values differ, and only when a channel is available.
        if (preList != guestList) {
            channelProvider()?.let { channel ->

                val linkedGuests = guestList.convertUsers()
                // The hosts side of the event is built from the rival users of the multi-host
                // service, not from guestMap.
                val linkedHosts =
                    ServiceLocator.getMultiHostService().getRivalUsers(true).map {
                        CohostGuestItem(
                            userId = it.userId,
                            nick = it.nickName,
                            roomId = it.roomId,
                            avatarMark = it.displayInfo.getBadgeText(),
                            avatarModel = it.displayInfo?.avatar,
                            displayId = it.displayInfo?.displayId
                        )
                    }
                GuestManagerProvider.current().safeMonitor("notifyGuestListChange") {
                    "linkedGuests=$linkedGuests, linkedHosts=$linkedHosts"
                }
                channel.post(
                    CohostGuestListChangeChannel::class.java,
                    GuestListChangeEventData(linkedGuests, linkedHosts)
                )
            }
        }

        // This is the same map object as guestMap, not a copy, so the loop below walks the freshly
        // rebuilt guests.
        val newGuestMap = guestMap

        // Two separate measures follow: how many guests this host has, and how many guests belong
        // to the current room.
        val ownWatchGuestSize = ServiceLocator.getMultiHostService().ownGuestList.size
        val guestWatchOwnSize =
            ServiceLocator.getMultiHostService().getGuestsOfRoom(CohostUtils.getCurrentRoomId())
                .size

        // Watch-time bookkeeping runs only after a match has started. Each branch first closes the
        // open interval by adding the time elapsed since its start to the total. It then reopens
        // the interval at now if guests are present, or sets the start to -1 if none are. For
        // example, a start of 1000 and an elapsed time of 4000 add 3000, and the start becomes
        // 4000 or -1.
        if (MatchTimeStats.startTime > 0L) {
            // MatchTimeStats intervals use the monotonic elapsedRealtime clock, while
            // MatchGuestTracker times use TimeUtils.now.
            val elapsedTimestamp = SystemClock.elapsedRealtime()
            val currentTime = TimeUtils.now()
            if (ownWatchGuestSize > 0) {
                if (MatchTimeStats.ownWatchStartTime > 0L) {
                    MatchTimeStats.ownWatchTotal += elapsedTimestamp - MatchTimeStats.ownWatchStartTime
                }
                MatchTimeStats.ownWatchStartTime = elapsedTimestamp
                MatchGuestTracker.updateWatchGuest(currentTime)
            } else {
                if (MatchTimeStats.ownWatchStartTime > 0L) {
                    MatchTimeStats.ownWatchTotal += elapsedTimestamp - MatchTimeStats.ownWatchStartTime
                }
                MatchTimeStats.ownWatchStartTime = elapsedTimestamp
                // A start of -1 marks that no interval is open, so the next call adds nothing,
                // because of the greater-than-zero check.
                MatchTimeStats.ownWatchStartTime = -1L
                // The tracker-side interval is closed only once the tracker has a live start time;
                // lastGuestTime set to -1 likewise means no guest interval is open.
                if (MatchGuestTracker.liveStartTime > 0L) {
                    Logger.logInfo(
                        "MatchWithGuestTracking",
                        StringBuilder().append("stopWatchGuest: now: ").append(currentTime).toString()
                    )
                    val lastTime = MatchGuestTracker.lastGuestTime
                    if (lastTime > 0L) {
                        MatchGuestTracker.guestWatchTime += currentTime - lastTime
                    }
                    MatchGuestTracker.lastGuestTime = -1L
                }
            }
            // This mirrors the block above, but it is driven by the guests of the current room and
            // uses the guest-watch counters.
            if (guestWatchOwnSize > 0) {
                if (MatchTimeStats.guestWatchStartTime > 0L) {
                    MatchTimeStats.guestWatchTotal += elapsedTimestamp - MatchTimeStats.guestWatchStartTime
                }
                MatchTimeStats.guestWatchStartTime = elapsedTimestamp
                MatchGuestTracker.updateWatchOwnGuest(currentTime)
            } else {
                if (MatchTimeStats.guestWatchStartTime > 0L) {
                    MatchTimeStats.guestWatchTotal += elapsedTimestamp - MatchTimeStats.guestWatchStartTime
                }
                MatchTimeStats.guestWatchStartTime = elapsedTimestamp
                MatchTimeStats.guestWatchStartTime = -1L
                if (MatchGuestTracker.liveStartTime > 0L) {
                    Logger.logInfo(
                        "MatchWithGuestTracking",
                        StringBuilder().append("stopWatchOwnGuest: now ").append(currentTime)
                            .toString()
                    )
                    val lastOwnTime = MatchGuestTracker.lastOwnGuestTime
                    if (lastOwnTime > 0L) {
                        MatchGuestTracker.ownGuestWatchTime += currentTime - lastOwnTime
                    }
                    MatchGuestTracker.lastOwnGuestTime = -1L
                }
            }
        }
        val selfGuestDataSize =
            ServiceLocator.getMultiHostService().getOwnGuestList().size
        val roomSetting =
            DataChannelGlobal.instance.get(RoomSetting::class.java) as Room?
        val roomId = roomSetting?.id ?: 0L
        // The peak count only grows while the configured room has guests; coerceAtLeast keeps the
        // larger value, so a peak of 2 with 3 own guests becomes 3, and with 1 guest it stays 2.
        if (!ServiceLocator.getMultiHostService().getGuestsOfRoom(roomId).isEmpty()) {
            HostWithGuestTracker.peakGuestCount = HostWithGuestTracker.peakGuestCount.coerceAtLeast(selfGuestDataSize)
        }
        // Each guest is sorted by its room: a guest in the configured room goes to ownHostGuests.
        // A guest in another known room goes to hostGuests. A guest with no room goes to
        // hostGuests only if ownHostGuests does not already hold it. With roomId 10, a guest in
        // room 10 counts as own and a guest in room 55 counts as other; when roomId is 0, any
        // guest with a room counts as other.
        for (multiHostGuestUser in newGuestMap.values) {
            val userRoomId = multiHostGuestUser.roomId ?: 0L
            if (roomId == 0L || userRoomId != roomId) {
                if (userRoomId != 0L) {
                    HostWithGuestTracker.hostGuests.put(
                        multiHostGuestUser.uid,
                        multiHostGuestUser
                    )
                } else {
                    Logger.logInfo(
                        "HostWithGuestTracking",
                        StringBuilder().append("updateGuestList, No RoomId, guest=")
                            .append(multiHostGuestUser).toString()
                    )
                    if (!HostWithGuestTracker.ownHostGuests.containsKey(multiHostGuestUser.uid)) {
                        HostWithGuestTracker.hostGuests.put(
                            multiHostGuestUser.uid,
                            multiHostGuestUser
                        )
                    }
                }
            } else {
                HostWithGuestTracker.ownHostGuests.put(
                    multiHostGuestUser.uid,
                    multiHostGuestUser
                )
            }
            // Every guest in the map is offered to both the PK tracker and the punish tracker,
            // whatever its classification.
            MatchGuestTracker.addPkGuest(multiHostGuestUser)
            MatchGuestTracker.addPunishGuest(multiHostGuestUser)
        }
        Logger.logInfo(
            "HostWithGuestTracking",
            StringBuilder().append("updateGuestList, roomId = ").append(roomId)
                .append(", ownAccumulatedGuestMap.size = ")
                .append(HostWithGuestTracker.ownHostGuests.size)
                .append(", otherAnchorAccumulatedGuestMap.size = ")
                .append(HostWithGuestTracker.hostGuests.size)
                .append("newGuestMap = ").append(newGuestMap).toString()
        )
    }

    /**
     * When content, its cohost part, or its list-change part is null, the info map is null, but
     * updateGuests still rebuilds the list from the controller.
     */
    fun updateGuestsFromContent(
        linkRoomController: LinkRoomController?,
        content: BusinessContent?,
        source: String
    ) {
        var userInfos: Map<Long, GuestUserInfo>? = null
        val cohostContent = content?.cohostContent
        if (cohostContent != null) {
            val c = cohostContent.listChangeBizContent?.guestUserInfos
            userInfos = c
        }
        updateGuests(linkRoomController, source, userInfos)
    }

    /**
     * A null controller returns before anything else, including the cache merge.
     */
    fun updateGuests(
        linkRoomController: LinkRoomController?,
        source: String,
        guestUserInfoMap: Map<Long, GuestUserInfo>?
    ) {
        if (linkRoomController == null) return

        GuestManagerProvider.current().safeMonitor("updateGuests") {
            "source=$source,newInfoMap=$guestUserInfoMap"
        }

        GuestManagerProvider.current().d("updateCacheMap, newMap=$guestUserInfoMap")
        // Each incoming info is mutated in place: empty strings, a null avatar and a zero roomId
        // are filled from the cached copy. The mutated object then replaces the cache entry. For
        // example, an incoming nickname of "" with a cached "A" becomes "A".
        guestUserInfoMap?.let {
            for ((k, v) in it) {
                // Null values are skipped, so the cached entry for that uid is left as it was.
                val guestUserInfo = v ?: continue
                GuestManagerProvider.current().safeMonitor("updateCacheGuestUserInfo") {
                    "uid=$k, newInfo=$guestUserInfo"
                }

                val cachedInfo = userInfoCache[k]
                if (guestUserInfo.userIdStr.isEmpty()) {
                    guestUserInfo.userIdStr = cachedInfo?.userIdStr ?: ""
                }
                if (guestUserInfo.nickname.isEmpty()) {
                    guestUserInfo.nickname = cachedInfo?.nickname ?: ""
                }
                if (guestUserInfo.displayId.isEmpty()) {
                    guestUserInfo.displayId = cachedInfo?.displayId ?: ""
                }
                if (guestUserInfo.avatarThumb == null) {
                    guestUserInfo.avatarThumb = cachedInfo?.avatarThumb
                }
                if (guestUserInfo.roomId == 0L) {
                    guestUserInfo.roomId = cachedInfo?.roomId ?: 0L
                }
                // A refilled linkmicIdStr is logged with the old and new info because the uid
                // lookup further down matches guests by this field.
                if (guestUserInfo.linkmicIdStr.isEmpty()) {
                    GuestManagerProvider.current().safeMonitor("updateCacheGuestUserInfo") {
                        "oldInfo=$cachedInfo,newInfo=$guestUserInfo"
                    }
                    guestUserInfo.linkmicIdStr = cachedInfo?.linkmicIdStr ?: ""
                }
                userInfoCache[k] = guestUserInfo
            }
        }

        // In a union session the guest list is cleared when not co-hosting in linker mode
        // or when fewer than two hosts are linked.
        val updateGuestList = UnionSessionHelper.run {
            // Without a union session, the controller's linked guests are used as they are.
            if (!isUnionSessionEnabled()) {
                linkRoomController.getSdkLinkedGuestList()
            } else {
                // The linker count is the number of linked hosts in the current session, or 0 when
                // there is no session.
                val currentLinkSession = ServiceLocator.getMultiHostService().getCurrentLinkSession()
                val linkerList = currentLinkSession?.getSdkLinkedHostList()?.size ?: 0

                GuestManagerProvider.current().safeMonitor("notInCohostAndShouldClearGuestList") {
                    "currentLinkSession=$currentLinkSession, linkerSize=$linkerList"
                }
                // With both options on and multi-guest mode active, a session with 1 linked host
                // yields an empty list, while 2 or more yield the controller's list. With the
                // first option on outside multi-guest mode, the list is always empty.
                if (!CohostWithGuestPhase2UpdateGuestListInCohostOpt.resetWhenNotInCohostWithLinkerMode() || currentLinkSession.isMultiGuestMode()) {
                    if (CohostWithGuestPhase2UpdateGuestListInCohostOpt.resetWhenNotInCohostWithLinkedHosts() && linkerList < 2) {
                        GuestManagerProvider.current().safeMonitor("notInCohostAndShouldClearGuestList") {
                            "linkerSize=$linkerList"
                        }
                        GuestManagerProvider.current().safeMonitor("updateGuests") {
                            "Currently not in link mode, or no longer connected to host, will not receive guest data"
                        }
                        emptyList()
                    } else {
                        linkRoomController.getSdkLinkedGuestList()
                    }
                } else {
                    GuestManagerProvider.current().safeMonitor("updateGuests") {
                        "Currently not in link mode, or no longer connected to host, will not receive guest data"
                    }
                    emptyList()
                }
            }
        }.mapNotNull { linkUser: LinkUser ->
            var linkMicId: Long = 0L
            // The uid is the LinkUser's userId when it is non-zero; otherwise it is the key of the
            // first cached info whose linkmicIdStr equals the LinkUser's linkMicId. If neither
            // yields a uid, it stays 0 and the user is dropped.
            val fromLinkMic =
                linkUser.userId
            if (fromLinkMic == null || fromLinkMic == 0L) {
                val linkMicIdStr = linkUser.linkMicId
                if (linkMicIdStr != null && linkMicIdStr.isNotEmpty()) {
                    // This is a linear scan of the cache; if several entries share a linkmicIdStr,
                    // the one met first in HashMap order wins.
                    val match = userInfoCache.entries.firstOrNull {
                        it.value.linkmicIdStr == linkMicIdStr
                    }
                    if (match != null) {
                        linkMicId = match.key
                    } else {
                        GuestManagerProvider.current().safeMonitor("findMatchingLinkMicId") {
                            "linkMicId=$linkMicIdStr"
                        }
                    }
                }
            } else {
                linkMicId = fromLinkMic
            }
            GuestManagerProvider.current().safeMonitor("obtainGuestUser") {
                "linkUser=$linkUser, uid=$linkMicId"
            }
            if (linkMicId != 0L) {
                // When the cache has no entry, guestUserInfo is null, and the fields below fall
                // back to the existing guest record or the LinkUser.
                val guestUserInfo = userInfoCache[linkMicId] ?: run {
                    val fetchedInfo = userInfoCache[linkMicId]
                    if (fetchedInfo == null) {
                        GuestManagerProvider.current().safeMonitor("obtainGuestUser") {
                            "uid = $linkMicId, get guest info from Cache = null"
                        }
                    }
                    fetchedInfo
                }

                val existingGuestUser = guestMap[linkMicId]
                GuestManagerProvider.current().safeMonitor("obtainGuestUser") {
                    "guestUserInfo=$guestUserInfo, existingGuestUser=$existingGuestUser, linkUser=$linkUser"
                }
                val userId = linkMicId

                // Cached info decides the room even when its roomId is 0. Without cached info, the
                // existing record's room is used, and after that the LinkUser's room.
                val roomId: Long? =
                    if (guestUserInfo != null) {
                        guestUserInfo.roomId
                    } else if (existingGuestUser != null) {
                        existingGuestUser.roomId ?: linkUser.roomId
                    } else {
                        linkUser.roomId
                    }
                val channelId = linkUser.channelId
                val linkMicIdStr = linkUser.linkMicId
                // The nickname and avatar prefer the cached info; the existing guest record is
                // used when no info is cached.
                val nickName =
                    guestUserInfo?.nickname ?: existingGuestUser?.nickName
                val avatarThumb =
                    guestUserInfo?.avatarThumb ?: existingGuestUser?.avatar
                // The follow status comes only from the existing record and defaults to -1 for a
                // new guest.
                val followStatus = existingGuestUser?.followStatus ?: -1L
                // The display id prefers the existing record over the cache, which is the reverse
                // of the nickname order.
                val displayId =
                    existingGuestUser?.displayId ?: guestUserInfo?.displayId
                val isEnigma =
                    if (guestUserInfo != null) {
                        guestUserInfo.isEnigma
                    } else {
                        existingGuestUser?.isEnigma ?: false
                    }

                // The LinkUser's linkMicId is written back into the cached info, so a later
                // LinkUser carrying only that linkMicId can be matched to this uid.
                if (linkUser.linkMicId != null && linkUser.linkMicId!!.isNotEmpty()) {
                    val guestUserInfo = userInfoCache[linkMicId]
                    if (guestUserInfo != null) {
                        val linkMicIdStr = linkUser.linkMicId
                        if (linkMicIdStr != null) {
                            guestUserInfo.linkmicIdStr = linkMicIdStr
                        }
                    }
                }
                MultiHostGuestUser(
                    uid = userId,
                    roomId = roomId,
                    channelId = channelId,
                    linkMicId = linkMicIdStr,
                    nickName = nickName,
                    avatar = avatarThumb,
                    followStatus = followStatus,
                    displayId = displayId,
                    isEnigma = isEnigma
                )
            } else {
                // Returning null drops users whose uid could not be resolved.
                null
            }
        }

        // This is skipped when the map was empty and stays empty, so no event or statistics update
        // happens. The old list is captured before the clear. For example, an old map of {1, 2}
        // and a new list of [2, 3] give the map {2, 3}, and [1, 2] is passed on as the previous
        // list.
        if (guestMap.isNotEmpty() || !updateGuestList.isEmpty()) {
            val currentGuestList = guestList
            guestMap.clear()
            for (value in updateGuestList) {
                GuestManagerProvider.current().safeMonitor("updateGuests") {
                    "guest=$value"
                }
                // If two records share a uid, the later one overwrites the earlier.
                guestMap[value.uid] = value
            }
            // This is called after the refill so that guestList and guestMap inside reflect the
            // new guests.
            handleGuestListChanged(currentGuestList)
        }
        GuestManagerProvider.current().safeMonitor("updateGuests") {
            "source=$source,guestCacheMap=$guestMap"
        }
    }

    companion object {
        const val ZERO_COUNT = 0
    }
}
