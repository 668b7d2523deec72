/*
 * Polls the server for the link-mic status of the rooms listed in a co-host panel and pushes
 * changes into that panel's items. tryStartLoop checks match, stage and slot conditions, then
 * calls startFetchTask, which posts a delayed task on the main-thread handler. That task runs
 * fetchStatusList, which builds comma-separated user and room id lists from the data source's
 * items and calls the co-host API. A successful response is stored in responseData, merged into
 * the items by applyStatusResponse and followed by another startFetchTask. The loop ends on an
 * empty request, on a background pause, on three consecutive errors, when the refresh period has
 * passed, or when stopLoop clears the handler, request and cached state.
 */
package app.ui

import android.os.Looper
import android.os.SystemClock
import com.bytedance.android.live.broadcast.api.IBroadcastService
import com.bytedance.android.live.liveinteract.cohost.remote.api.CoHostApi
import com.bytedance.android.live.network.response.BaseResponse
import com.bytedance.android.livesdk.chatroom.interact.model.MGetUserLinkmicStatusResponse
import com.bytedance.android.livesdk.comp.api.debug.IDebugService
import com.bytedance.android.livesdk.livesetting.linkmic.LiveCoHostRefreshIntervalSetting
import com.bytedance.android.livesdk.livesetting.linkmic.LiveCoHostRefreshPeriodSetting
import com.bytedance.android.livesdk.livesetting.linkmic.cohost.LiveCoHostSearchLeagueRefreshIntervalSetting
import com.bytedance.android.livesdk.livesetting.linkmic.cohost.LiveCoHostSearchLeagueRefreshPeriodSetting
import com.bytedance.android.livesdk.model.Extra
import com.bytedance.android.livesdkapi.depend.model.live.Room
import com.bytedance.bpea.transmit.delegate.BPEAHandler
import com.bytedance.ies.sdk.datachannel.DataChannelGlobal
import com.bytedance.mt.protector.impl.collections.ListProtector

class MultiCoHostStatusLoop {
    /**
     * Number of consecutive failed fetches. A success resets it to zero, and once it reaches 3 any
     * non-forced startFetchTask stops the loop.
     */
    var retryCount = 0
    /**
     * Start point for the refresh period that startFetchTask checks; it is set once, when the loop
     * object is created.
     */
    var lastUpdateTime = SystemClock.uptimeMillis()
    /**
     * Handler on the main looper. Both scheduling and stopLoop clear all of its callbacks, so it
     * is not meant to carry other work.
     */
    val handler: BPEAHandler = BPEAHandler(Looper.getMainLooper())
    /**
     * True while a fetch task is posted or in flight. It is cleared when the loop stops, gives up,
     * or finds nothing to request.
     */
    var fetchScheduled = false
    /**
     * Most recent successful response, read by applyStatusResponse. stopLoop sets it back to null.
     */
    var responseData: MGetUserLinkmicStatusResponse.ResponseData? = null
    /**
     * Subscription for the in-flight status request, kept so stopLoop can dispose it.
     */
    var fetchDisposable: Disposable8? = null
    /**
     * Source and sink of the panel items. The no-op default means the loop has nothing to poll
     * until a real handler is assigned.
     */
    var dataSource: LinkmicStatusHandler = NoOpLinkmicStatusHandler()
    /**
     * Set after each successful response and cleared once it has been applied. A response that
     * arrives while the data source is busy is applied on a later call.
     */
    var needsRefresh = false
    /**
     * Chooses whether the co-host or the search-league settings supply the refresh period and the
     * poll interval.
     */
    var panelType: PanelType = PanelType.CO_HOST_PANEL

    fun tryStartLoop(force: Boolean) {
        ServiceManager.getService(IDebugService::class.java)?.reset()
        // Polling is not started while a match is running or the live session stage reports
        // isInProcess.
        if (LiveInteractServices.getLiveMatchService().isMatchInProgress() || LiveUtilsKt.isTrue(
                LiveInteractServices.getLiveSession().getStage(false).isInProcess
            )
        ) {
            Logger.info(
                "MultiCoHostUserListStatusLoopManager",
                "Auto refresh banned due to match/take stage"
            )
            return
        }
        val selectedSize = LiveInteractServices.getMultiHostService().getSelectedUsers(true).size
        // Polling is also skipped when the selected users already fill the available link-mic
        // slots.
        if (CompetitionUtils.isEnoughSlots(selectedSize, 0)) {
            Logger.info(
                "MultiCoHostUserListStatusLoopManager",
                "Auto refresh banned due to link-mic position full"
            )
            return
        }
        Logger.info("MultiCoHostUserListStatusLoopManager", "startLoop")
        startFetchTask(force)
    }

    fun startFetchTask(force: Boolean) {
        // A forced start skips the period and retry checks, so it always schedules a fetch.
        if (!force) {
            val elapsedSinceLastUpdate = SystemClock.uptimeMillis() - lastUpdateTime
            // The period setting is in seconds. For example, a value of 60 gives 60000 ms, and
            // after that much uptime since lastUpdateTime, non-forced calls stop the loop.
            val intervalMs = when (panelType) {
                PanelType.CO_HOST_PANEL -> LiveCoHostRefreshPeriodSetting.getValue() * 1000L
                PanelType.SEARCH_PANEL -> LiveCoHostSearchLeagueRefreshPeriodSetting.getValue() * 1000L
            }
            if (elapsedSinceLastUpdate >= intervalMs || this.retryCount >= 3) {
                Logger.warn(
                    "MultiCoHostUserListStatusLoopManager",
                    "startFetchTask return, canStartFetchTask==false"
                )
                this.fetchScheduled = false
                return
            }
        }
        this.fetchScheduled = true
        // Any task that is already posted is dropped, so at most one fetch is pending at a time.
        handler.removeCallbacksAndMessages(null)
        val task = Runnable {
            fetchStatusList(
                onCount = { },
                onResponse = {
                    responseData = it.data
                    retryCount = 0
                    needsRefresh = true
                    applyStatusResponse()
                    startFetchTask(false)
                },
                onError = {
                    retryCount++
                    startFetchTask(false)
                },
                onEmpty = {
                    fetchScheduled = false
                },
                isRetry = false
            )
        }
        // The interval setting is the delay between polls, in seconds. It is separate from the
        // period setting above, which limits how long polling continues.
        val intervalMs = when (panelType) {
            PanelType.CO_HOST_PANEL -> LiveCoHostRefreshIntervalSetting.getValue() * 1000L
            PanelType.SEARCH_PANEL -> LiveCoHostSearchLeagueRefreshIntervalSetting.getValue() * 1000L
        }
        ViewUtils.postDelayed(intervalMs, handler, task)
    }

    fun applyStatusResponse() {
        if (!needsRefresh) {
            return
        }
        val data = responseData ?: return
        val statusMap = data.linkmicStatusMap
        // If the data source is busy, needsRefresh stays true, so this response can still be
        // applied on a later call.
        if (statusMap == null || statusMap.isEmpty() || dataSource.isBusy()) {
            return
        }
        val latestStatusMap = responseData?.linkmicStatusMap ?: return
        needsRefresh = false
        val currentItems = dataSource.getItems()
        val pendingIndices = LinkedHashSet<Int>()
        val selectedUsers = LiveInteractServices.getMultiHostService().getMatchUserList()
        // Users the current host has invited, and below, users in the applying or applied state.
        // Both lists are only logged and used to decide whether play type and block-reason history
        // are written.
        val invitingMatches = selectedUsers.filter {
            it.inviterId == CompetitionUtils.getCurrentUserId() && it.isInvited
        }
        val invitingUserIds = invitingMatches.map { it.userId }
        val applyingMatches = LiveInteractServices.getMultiHostService().getMatchUserList()
            .filter {
                it.linkState == LinkState.APPLYING || it.linkState == LinkState.APPLIED
            }
        val applyingUserIds = applyingMatches.map { it.userId }

        Logger.debug(
            "MultiCoHostUserListStatusLoopManager",
            "invitingUserList = $invitingUserIds applyingUserList = $applyingUserIds"
        )

        var anyReserved = false
        var anyPendingSync = false

        for (index in currentItems.indices) {
            val item = currentItems[index]
            // The invitation status card takes the server's status text when it differs, unless
            // the multi-host service reports co-host busy.
            if (item is CoHostInvitationStatusItem && !item.content.isSameText(responseData?.statusText) && !LiveInteractServices.getMultiHostService().isCoHostBusy) {
                item.content = responseData?.statusText ?: ""
                pendingIndices.add(index)
            }
            if (item is InviteItem3) {
                val roomId = item.room.id
                // Any card that extends InviteItem3 gets fresh link-mic info from roomInfo, keyed
                // by its room id, without being marked for redraw here.
                responseData?.roomInfo?.let { roomInfoMap ->
                    val linkMicInfo = roomInfoMap[roomId]
                    if (linkMicInfo != null) {
                        item.room.setLinkMicInfo(linkMicInfo.getLinkMicInfo())
                    }
                }
            }
            if ((item is MultiHostRivalItem || item is ReserveRoomCardData || item is FollowInviteItem) ) {
                val cardItem = item as InviteItem3
                val roomId = cardItem.room.id
                val statusInfo = latestStatusMap[roomId]
                if (statusInfo != null) {
                    val cachedExtraInfo = cardItem.extraInfo
                    // The card needs a refresh when its cached extra info no longer matches the latest status
                    val statusChanged = if (cachedExtraInfo == null || statusInfo.blockReason != cachedExtraInfo.inviteBlockReason ||
                                ((cardItem.blockReason != cardItem.currentBlockReason()) && statusInfo.blockReason != 0) ||
                                statusInfo.reserveInfo != cachedExtraInfo.reserveInfo ||
                                (cachedExtraInfo.showPlayType != statusInfo.playType) ||
                                (cachedExtraInfo.cohostLayoutMode != statusInfo.cohostLayoutMode) ||
                                cardItem.inviteMode == InviteMode.WONT_INVITE_BUT_JUST_GET_FULL_LIST
                    ) {
                        // A card counts as changed when it has no cached extra info, or when its
                        // block reason, reserve info, play type or layout mode differ, or when it
                        // is still in the list-only invite mode.
                        true
                    } else if (cachedExtraInfo.linkerInfo != statusInfo.linkerInfo) {
                        // Linked users are compared by id, leaving out the current user. For
                        // example, old [5,7] against new [7,5] is unchanged, while [5,7] against
                        // [5,8] is a change.
                        val oldUserIds = cachedExtraInfo.linkerInfo?.linkedUsers
                            ?.filter { it.user_id != CompetitionUtils.getCurrentUserId() }
                            ?.map { it.user_id }
                        val newUserIds = statusInfo.linkerInfo?.linkedUsers
                            ?.filter { it.user_id != CompetitionUtils.getCurrentUserId() }
                            ?.map { it.user_id }
                        // If there were no old ids, any new list is a change. If the sizes differ,
                        // or the new list is null, it is always a change.
                        if (oldUserIds == null) {
                            newUserIds != null
                        } else if (newUserIds != null && oldUserIds.size == newUserIds.size) {
                            oldUserIds.indices.any { !newUserIds.contains(ListProtector.get(oldUserIds, it)) }
                        } else {
                            true
                        }
                    } else {
                        false
                    }
                    if (statusChanged) {
                        if (cardItem.hasPendingUpdate) {
                            anyReserved = true
                        }
                        // The first time a room's card is marked, every later card in the list
                        // with the same room id is marked too, so duplicates of a room redraw
                        // together.
                        if (pendingIndices.add(index)) {
                            for (j in index + 1..currentItems.lastIndex) {
                                val nextItem = currentItems[j]
                                if ((nextItem is MultiHostRivalItem || nextItem is ReserveRoomCardData || nextItem is FollowInviteItem) &&
                                    (nextItem as InviteItem3).room.id == roomId
                                ) {
                                    pendingIndices.add(j)
                                }
                            }
                        }
                    }
                    // Play type and block-reason history are written unless the owner appears in
                    // both the inviting list and the applying list.
                    if (!invitingUserIds.contains(cardItem.room.ownerUserId) || !applyingUserIds.contains(cardItem.room.ownerUserId)) {
                        val extraInfo = cardItem.extraInfo
                        if (extraInfo != null) {
                            extraInfo.showPlayType = statusInfo.playType
                            CoHostHistoryItemUtils.updateHistory(
                                extraInfo,
                                statusInfo.blockReason,
                                statusInfo.detailBlockReason,
                                cardItem
                            )
                        }
                    }
                    // The cached extra info is overwritten only after the comparison above.
                    // Copying earlier would hide the change on this pass.
                    cardItem.extraInfo?.let { extraInfo ->
                        extraInfo.linkerInfo = statusInfo.linkerInfo
                        extraInfo.optPairInfo = statusInfo.optPairInfo
                        extraInfo.reserveInfo = statusInfo.reserveInfo
                        extraInfo.cohostLayoutMode = statusInfo.cohostLayoutMode
                    }
                    // The list-only mode becomes INVITE_MORE when two or more users are selected,
                    // and Normal otherwise. Since that mode always counts as changed, it triggers
                    // exactly one redraw.
                    if (cardItem.inviteMode == InviteMode.WONT_INVITE_BUT_JUST_GET_FULL_LIST) {
                        val inviteMode =
                            if (LiveInteractServices.getMultiHostService()
                                    .getSelectedUsers(true).size >= 2
                            ) InviteMode.INVITE_MORE else InviteMode.Normal
                        cardItem.inviteMode = inviteMode
                    }
                    if (!anyPendingSync && ConfigHolder115.isReserved(cardItem)) {
                        anyPendingSync = true
                    }
                }
            }
            if (item is OptPairGroupItem) {
                for (subItem in item.items) {
                    if (subItem !is BattleInfo) continue
                    val optPairInfo = subItem.battleOptPair.optPairInfo
                    val mappingId = optPairInfo?.mappingId ?: continue
                    val battleStatus =
                        responseData?.optPairLinkmicStatus?.get(mappingId) ?: continue
                    // This flag turns true as soon as one self-team or rival-team owner has a
                    // ready match entry, and the later lookups are then skipped. When it is true,
                    // this battle entry is left as it is.
                    var allRoomsReady = false
                    for (selfRoom in subItem.battleOptPair.selfTeamRoomList) {
                        if (!allRoomsReady) {
                            val match = LiveInteractServices.getMultiHostService().findMatchUser(
                                selfRoom.ownerUserId,
                                subItem.battleOptPair != null && subItem.battleOptPair.playType == 1
                            )
                            allRoomsReady = match != null && match.isReady
                        }
                    }
                    for (rivalRoom in subItem.battleOptPair.rivalTeamRoomList) {
                        if (!allRoomsReady) {
                            val match = LiveInteractServices.getMultiHostService().findMatchUser(
                                rivalRoom.ownerUserId,
                                subItem.battleOptPair != null && subItem.battleOptPair.playType == 1
                            )
                            allRoomsReady = match != null && match.isReady
                        }
                    }
                    if (allRoomsReady) {
                        continue
                    }
                    val currentOptPairInfo = subItem.battleOptPair.optPairInfo
                    val latestOptPairInfo = battleStatus.optPairInfo
                    var statusChanged = false
                    // Opt pair details are only compared when both sides carry them
                    if (currentOptPairInfo != null && latestOptPairInfo != null) {
                        // The team lists are compared only when both sides have one. A missing
                        // team list on either side does not count as a change.
                        statusChanged = currentOptPairInfo.expectedTimeSec != latestOptPairInfo.expectedTimeSec ||
                                currentOptPairInfo.optPairStatus != latestOptPairInfo.optPairStatus ||
                                currentOptPairInfo.optPairType != latestOptPairInfo.optPairType ||
                                currentOptPairInfo.teamInfo != null && latestOptPairInfo.teamInfo != null &&
                                (currentOptPairInfo.teamInfo.size != latestOptPairInfo.teamInfo.size ||
                                        !CompetitionUtils.isSameList(currentOptPairInfo.teamInfo, latestOptPairInfo.teamInfo))
                    }
                    val currentLinkmic = subItem.battleOptPair.isInLinkmic
                    val latestLinkmic = battleStatus.isInLinkmic
                    // The link-mic maps match if they are the same object or equal, or if they
                    // have the same size and every current key maps to the same value in the
                    // latest map.
                    val linkmicUnchanged = currentLinkmic === latestLinkmic || currentLinkmic != null &&
                            (currentLinkmic == latestLinkmic || latestLinkmic != null &&
                                    currentLinkmic.size == latestLinkmic.size &&
                                    currentLinkmic.keys.all { currentLinkmic[it] == latestLinkmic[it] })
                    // Nothing is written when every tracked field matches. Otherwise the whole
                    // group row is marked and the battle fields take the server values.
                    if (!statusChanged && subItem.battleOptPair.playType == battleStatus.playType &&
                        subItem.battleOptPair.inviteBlockReason == battleStatus.blockReason && linkmicUnchanged &&
                        CompetitionUtils.isSameList(subItem.battleOptPair.requestRoomList, battleStatus.requestRoomList)
                    ) {
                        continue
                    }
                    pendingIndices.add(index)
                    // The reserved flag goes to the data source and is also set here when the
                    // changed battle entry is flagged.
                    if (anyReserved || subItem.flagged) {
                        anyReserved = true
                    }
                    subItem.battleOptPair.optPairInfo = battleStatus.optPairInfo
                    subItem.battleOptPair.playType = battleStatus.playType
                    subItem.battleOptPair.inviteBlockReason = battleStatus.blockReason
                    // A missing map from the server is stored as an empty mutable map, so the
                    // field is never left null by this update.
                    subItem.battleOptPair.isInLinkmic = battleStatus.isInLinkmic
                        ?: mutableMapOf<Long, Boolean>()
                    subItem.battleOptPair.requestRoomList = battleStatus.requestRoomList
                }
            }
        }
        // All changes are handed over in one call: the mutated items, the reserved flag, the
        // marked row indices and the raw response.
        dataSource.updateStatus(currentItems, anyReserved, pendingIndices, responseData)
    }

    fun fetchStatusList(
        onCount: (Int) -> Unit,
        onResponse: (BaseResponse<MGetUserLinkmicStatusResponse.ResponseData, Extra>) -> Unit,
        onError: (Throwable) -> Unit,
        onEmpty: () -> Unit,
        isRetry: Boolean,
    ) {
        val inviteCoHostIds = StringBuffer()
        val inviteRoomIds = StringBuffer()
        val inviteUserIdSet = HashSet<Long>()
        val inviteRoomIdSet = HashSet<Long>()
        val friendListRoomIds = StringBuffer()
        val recommendListRoomIds = StringBuffer()
        val reservationListRoomIds = StringBuffer()
        val optPairListRoomIds = StringBuffer()
        // A retry reads getItemsForRefresh instead of the current items.
        val items = if (isRetry) dataSource.getItemsForRefresh() else dataSource.getItems()
        // Owners already present here are skipped; the map is only read, so only entries put in it
        // before this check can cause a skip.
        val userIdMap = HashMap<Long, Any>()
        var itemCount = 0
        for (index in items.indices) {
            val item = items[index]
            if (item is InviteItem3) {
                if (userIdMap[item.room.ownerUserId] != null) {
                    Logger.info(
                        "MultiCoHostUserListStatusLoopManager",
                        "skip inviting or applying user, uid=${item.room.ownerUserId}"
                    )
                } else {
                    // The counter goes up once per invite card and once per battle team room,
                    // before deduplication, so it can be larger than the number of ids sent.
                    itemCount++
                    inviteCoHostIds.appendUniqueIds(
                        inviteRoomIds,
                        inviteUserIdSet,
                        inviteRoomIdSet,
                        item.room
                    )
                    // Friend and recommend room ids are listed per card, without deduplication,
                    // alongside the deduplicated to_room_ids list.
                    if (item.interactMode == InteractMode.FRIEND_LIST) {
                        friendListRoomIds.append(item.room.id)
                        friendListRoomIds.append(",")
                    } else if (item.interactMode == InteractMode.RECOMMEND_LIST) {
                        recommendListRoomIds.append(item.room.id)
                        recommendListRoomIds.append(",")
                    }
                }
            } else if (item is OptPairGroupItem) {
                for (subItem in item.items) {
                    if (subItem is BattleInfo) {
                        subItem.battleOptPair.selfTeamRoomList?.let { rooms ->
                            rooms.forEach { room ->
                                itemCount++
                                inviteCoHostIds.appendUniqueIds(
                                    inviteRoomIds,
                                    inviteUserIdSet,
                                    inviteRoomIdSet,
                                    room
                                )
                                optPairListRoomIds.append(room.id)
                                optPairListRoomIds.append(",")
                            }
                        }
                        subItem.battleOptPair.rivalTeamRoomList?.let { rooms ->
                            rooms.forEach { room ->
                                itemCount++
                                inviteCoHostIds.appendUniqueIds(
                                    inviteRoomIds,
                                    inviteUserIdSet,
                                    inviteRoomIdSet,
                                    room
                                )
                                optPairListRoomIds.append(room.id)
                                optPairListRoomIds.append(",")
                            }
                        }
                    }
                }
            }
        }
        val requestParams = HashMap<String, String>()
        // Every append ends in a comma, so dropping the last character leaves a clean list. For
        // example, "10,20," becomes "10,20".
        inviteCoHostIds.removeTrailingComma()
        requestParams["to_user_ids"] = inviteCoHostIds.toString()
        inviteRoomIds.removeTrailingComma()
        requestParams["to_room_ids"] = inviteRoomIds.toString()
        friendListRoomIds.removeTrailingComma()
        requestParams["friend_list_room_ids"] = friendListRoomIds.toString()
        recommendListRoomIds.removeTrailingComma()
        requestParams["recommend_list_room_ids"] = recommendListRoomIds.toString()
        reservationListRoomIds.removeTrailingComma()
        requestParams["reservation_list_room_ids"] = reservationListRoomIds.toString()
        optPairListRoomIds.removeTrailingComma()
        requestParams["opt_pair_list_room_ids"] = optPairListRoomIds.toString()
        val result = Pair(requestParams, itemCount)
        val params = result.first
        val currentRoom = DataChannelGlobal.instance.get(RoomKey::class.java) as Room?
        if (!params["to_user_ids"].isNullOrEmpty() && !params["to_room_ids"].isNullOrEmpty()) {
            val broadcastService = ServiceManager.getService(IBroadcastService::class.java)
            // While the broadcast service reports a background pause request, no call is made and
            // the loop ends through onEmpty.
            if (broadcastService != null && broadcastService.isBackgroundPauseRequest) {
                onEmpty()
            } else {
                if (!isRetry) {
                    // onCount only reports the count on the first attempt, not on retries.
                    onCount(result.second)
                }
                // The current room id falls back to 0 when the data channel has no Room. The
                // disposable is kept so stopLoop can cancel the call.
                fetchDisposable = ServiceLocator.getApi(CoHostApi::class.java).getUserLinkmicStatusMultiCoHost(
                    currentRoom?.id ?: 0L,
                    params["to_user_ids"] ?: "",
                    params["to_room_ids"] ?: "",
                    params["friend_list_room_ids"] ?: "",
                    params["recommend_list_room_ids"] ?: "",
                    params["reservation_list_room_ids"] ?: "",
                    params["opt_pair_list_room_ids"] ?: ""
                ).compose(ResponseMapper2()).subscribe({ onResponse(it) }, { onError(it) })
            }
        } else {
            Logger.warn(
                "MultiCoHostUserListStatusLoopManager",
                "realFetchStatusListData skip by empty request params"
            )
            onEmpty()
        }
    }

    fun stopLoop() {
        Logger.info("MultiCoHostUserListStatusLoopManager", "stopLoop")
        // Any posted task is removed before the in-flight request is disposed, so neither can
        // start another round.
        handler.removeCallbacksAndMessages(null)
        fetchDisposable?.dispose()
        fetchDisposable = null
        needsRefresh = false
        // With the response cleared and needsRefresh false, any later applyStatusResponse call
        // returns at once.
        responseData = null
        fetchScheduled = false
    }

    companion object {
        const val INITIAL_STATE = 0

        @JvmStatic
        fun StringBuffer.appendUniqueIds(
            roomIdBuffer: StringBuffer,
            userIdSet: HashSet<Long>,
            roomIdSet: HashSet<Long>,
            room: Room,
        ) {
            if (!userIdSet.contains(room.ownerUserId)) {
                userIdSet.add(room.ownerUserId)
                this.append(room.ownerUserId)
                this.append(",")
            }
            if (!roomIdSet.contains(room.id)) {
                roomIdSet.add(room.id)
                roomIdBuffer.append(room.id)
                roomIdBuffer.append(",")
            }
        }

        @JvmStatic
        fun StringBuffer.removeTrailingComma() {
            // The last character is dropped only when the buffer is non-empty, so an empty list
            // stays empty.
            if (length > 0) {
                deleteCharAt(length - 1)
            }
        }
    }
}
