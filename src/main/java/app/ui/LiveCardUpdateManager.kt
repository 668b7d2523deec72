package app.ui

import Y.DeletedLiveInfoComparator
import Y.LiveCardUpdateConsumer
import Y.UnReadLogConsumer
import android.os.SystemClock
import com.bytedance.android.livesdk.model.message.FeedUserRoomMonitorMessage
import com.bytedance.mt.protector.impl.collections.ListProtector
import com.ss.android.ugc.aweme.ab.LiveRegisterWhenFeedResumedConfig
import com.ss.android.ugc.aweme.compliance.api.ComplianceServiceProvider
import com.ss.android.ugc.aweme.feed.model.Aweme
import com.ss.android.ugc.aweme.feed.model.clientAcceptanceTime
import com.ss.android.ugc.aweme.feed.model.isLive
import com.ss.android.ugc.aweme.feed.model.positionInRequest
import com.ss.android.ugc.aweme.feed.model.sessionPosition
import com.ss.android.ugc.aweme.feed.model.sessionRequestPosition
import com.ss.android.ugc.aweme.feed.model.live.DeletedLiveInfo
import com.ss.android.ugc.aweme.feed.model.live.HotReloadFeedParams
import com.ss.android.ugc.aweme.framework.services.ServiceManager
import com.ss.android.ugc.aweme.live.ILiveOuterService
import com.ss.android.ugc.aweme.profile.model.User
import kotlin.jvm.internal.AFwS256S0000000_23
import kotlin.jvm.internal.AwS10S0501000_23
import kotlin.jvm.internal.AwS65S0500000_23
import org.json.JSONArray
import org.json.JSONObject

// Keeps live cards in the feed up to date: room monitor messages that report a
// finished, NR, paused or stream-less room trigger a hot update that replaces
// the affected cards with fresh ones from the server.
//
// With jsonPayloadEnabled the feed provider receives a JSON payload describing the
// live cards; otherwise the live service is asked for replacement cards directly.
class LiveCardUpdateManager(
    feedDataSource: FeedDataSource,
    @JvmField val sourceName: String,
    @JvmField val jsonPayloadEnabled: Boolean,
    @JvmField val tailReloadEnabled: Boolean,
    @JvmField val useDynamicInterval: Boolean,
    @JvmField val useDynamicOffset: Boolean
) {
    @JvmField
    val feedProvider: ILiveFeedDataSource = feedDataSource

    @JvmField
    var fallbackIndex = 0

    @JvmField
    var lastUpdateTime = 0L

    @JvmField
    val requestManager: Lazy<FeedView> = lazy(FeedViewProvider())

    @JvmField
    val messageDispatcher: Lazy<ILiveStatusController> = lazy(LiveStatusControllerProvider())

    @JvmField
    val reloadEnabled: Lazy<Boolean> = lazy(ReloadEnabledProvider())

    @JvmField
    val asyncReloadEnabled: Lazy<Boolean> = lazy(AsyncReloadEnabledProvider())

    @JvmField
    val intervalLimitMs: Lazy<Number> = lazy(IntervalLimitProvider())

    @JvmField
    var pendingUpdate: AwemeLiveMessage? = null

    @JvmField
    var isPageLeft = false

    val startIndex: Int
        get() {
            if (!useDynamicOffset) return fallbackIndex
            val count = feedProvider.count
            if (count > 5) return count - 5
            return 0
        }

    fun innerHotUpdate(
        replaceIndex: Int,
        responseAwemes: MutableList<Aweme>,
        roomIds: List<String>,
        metrics: MutableMap<String, String>,
        reqId: String
    ) {
        AppLogger.log("LiveCardUpdateManager", "innerHotUpdate: ")
        val responseSize = responseAwemes.size
        val responseCount = roomIds.size
        metrics["response_size"] = responseSize.toString()
        if (responseSize != responseCount) {
            reportUpdateError(9, metrics)
            requestReload(ListUtils.joinToString(responseAwemes, ",", null, null, AFwS256S0000000_23.`get$arr$`(
                129
            ), 30))
            return
        }
        if (LiveCardConfigHolder.getConfig().scrollStateBlock) {
            val scrollState = feedProvider.scrollState
            if (scrollState == null || scrollState != 0) {
                reportUpdateError(19, metrics)
                requestReload(ListUtils.joinToString(responseAwemes, ",", null, null, AFwS256S0000000_23.`get$arr$`(
                    130
                ), 30))
                return
            }
        }
        if (isOutOfRange(replaceIndex)) {
            reportUpdateError(10, metrics)
            requestReload(ListUtils.joinToString(responseAwemes, ",", null, null, AFwS256S0000000_23.`get$arr$`(
                131
            ), 30))
            return
        }
        val awemeList = feedProvider.awemeList
        if (LiveCardUpdateManager.removeFilteredAwemes(responseAwemes, false)) {
            reportUpdateError(11, metrics)
            requestReload(ListUtils.joinToString(responseAwemes, ",", null, null, AFwS256S0000000_23.`get$arr$`(
                132
            ), 30))
            return
        }
        AppLogger.log("LiveCardUpdateManager", "realUpdate: ")
        val replacedRoomIds = LiveCardUpdateManager.collectRoomIds(responseAwemes)
        val updatedAids = mutableSetOf<String>()
        var lastIndex = if (replaceIndex >= 4) replaceIndex - 4 else 0
        var updateCount = 0
        for (roomId in roomIds) {
            val size = awemeList.size
            for (currentIndex in lastIndex until size) {
                val current = ListProtector.get(awemeList, currentIndex)
                if (current.isLive && current.getAid() == roomId) {
                    try {
                        val it = responseAwemes[updateCount]
                        it.requestId = reqId
                        it.marketSubType = 200
                        val sourceAid = responseAwemes[updateCount].getAid().orEmpty()
                        AppLogger.log("LiveCardUpdateManager", "foreach: ${roomId}   $sourceAid")
                        val updateType = metrics["update_type"]
                        val repairConfig = CardCepConfigHolder.getConfig()
                        val repairUpdateTypes = repairConfig.gapBlockList
                        val repairRange = repairConfig.gapBlockReplace
                        if (ListUtils.contains(repairUpdateTypes, updateType)
                            || !LiveCardUpdateManager.hasAdjacentLive(currentIndex, repairRange, false, awemeList)) {
                            val replaced = feedProvider.updateAweme(
                                currentIndex, it,
                                if (metrics["hot_reload_type"] == "2") "live_card_update" else "real_time_live_card_update"
                            )
                            if (replaced) {
                                val responseLiveData =
                                    AwemeLiveHelper.getLiveRoomStruct(it)
                                it.clientAcceptanceTime = System.currentTimeMillis()
                                val gapFixConfig = GapFixConfigHolder.lazyConfig.value
                                if (gapFixConfig.overwriteSessionInfo) {
                                    it.positionInRequest = current.positionInRequest
                                    it.sessionPosition = current.sessionPosition
                                    it.sessionRequestPosition = current.sessionRequestPosition
                                }
                                if (responseLiveData != null) {
                                    responseLiveData.hotUpdateType = metrics["update_type"]
                                    responseLiveData.hotReloadType = metrics["hot_reload_type"]
                                }
                                if (responseLiveData != null && responseLiveData.originReqId
                                        .isNullOrEmpty() && responseLiveData != null
                                ) {
                                    responseLiveData.originReqId = current.requestId
                                }
                                val groupType =
                                    LiveRoomTagUtils.getTag(it, "slate_group_type")?.toLongOrNull()
                                val currentLiveData =
                                    AwemeLiveHelper.getLiveRoomStruct(current)
                                if (responseLiveData != null) {
                                    responseLiveData.hotReloadFeedParams =
                                        HotReloadFeedParams(true, true, groupType, currentLiveData?.id)
                                }
                                lastIndex = currentIndex
                                replacedRoomIds.add(roomId)
                                updatedAids.add(sourceAid)
                                updateCount++
                                break
                            }
                            reportUpdateError(12, metrics)
                            break
                        }
                        reportUpdateError(27, metrics)
                        break
                    } catch (ignored: Exception) {
                        reportUpdateError(13, metrics)
                        break
                    }
                }
            }
        }
        AppLogger.log("LiveCardUpdateManager", "replace count: $updateCount")
        metrics["success_count"] = updateCount.toString()
        if (updateCount == roomIds.size) {
            reportUpdateSuccess(metrics)
        }
        val missingAids =
            ListUtils.subtract(replacedRoomIds, ListUtils.toSet(updatedAids))
        if (missingAids.isNotEmpty()) {
            requestReload(ListUtils.joinToString(missingAids, ",", null, null, null, 62))
        }
    }

    fun isOutOfRange(replaceIndex: Int): Boolean {
        val count = feedProvider.count
        if (replaceIndex <= count) return true
        return replaceIndex - count < LiveCardConfigHolder.getConfig().distance
    }

    fun getMessageDispatcher(): ILiveStatusController = messageDispatcher.value

    // Starts a hot update for the live cards from startMatchIndex on, either through a
    // JSON payload handed to the feed provider or through the live service.
    fun sendDeleteHotReload(
        anchorAweme: Aweme?,
        startMatchIndex: Int,
        roomIds: List<*>,
        metrics: MutableMap<String, String>
    ) {
        if (jsonPayloadEnabled) {
            val payload = JSONObject()
            payload.put("hot_reload_type", 2)
            metrics["hot_reload_type"] = "2"
            payload.put("delete_index", startMatchIndex)
            payload.put("delete_request_id", anchorAweme?.requestId)
            if (anchorAweme != null) {
                val room = anchorAweme.liveExtraInfoStruct
                if (room != null) {
                    val allowedKeys = RoomTagKeysHolder.tagKeys.value
                    for (state in room) {
                        val key = state.tagKey
                        if (key != null && key.length > 0 && allowedKeys.contains(key)) {
                            payload.put(key, state.tagValue)
                        }
                    }
                }
            }
            val roomIdList = ObjectHolder<ArrayList<String>>()
            roomIdList.element = ArrayList()
            val showFlags = ArrayList<Int>()
            val liveIndexes = ArrayList<Int>()
            val slateGroupTypes = ObjectHolder<ArrayList<String>>()
            slateGroupTypes.element = ArrayList()
            val awemeList = feedProvider.awemeList
            val replaceIndex = IntHolder()
            var groupErrorType: Int? = null
            for ((index, aweme) in awemeList.withIndex()) {
                val liveRoom = AwemeLiveHelper.getLiveRoomStruct(aweme)
                if (liveRoom != null) {
                    if (index == startMatchIndex) {
                        replaceIndex.element = roomIdList.element.size
                    }
                    roomIdList.element.add(liveRoom.id.toString())
                    showFlags.add(if (aweme.sessionPosition < 0) 0 else 1)
                    liveIndexes.add(index)
                    var slateGroupType = LiveRoomTagUtils.getTag(aweme, "slate_group_type")
                    // An empty or "0" group type is an error; the config may supply a default.
                    if (slateGroupType == "" || slateGroupType == "0") {
                        groupErrorType = if (slateGroupType == "") 1040 else 2040
                        val cepConfig = CardCepConfigHolder.getConfig()
                        if ((cepConfig.errorHandle and 1) == 1) {
                            slateGroupType = cepConfig.defaultSlateGroupType
                        }
                    }
                    slateGroupTypes.element.add(slateGroupType)
                }
            }
            if (groupErrorType != null) {
                metrics["group_error_type"] = (groupErrorType + 100).toString()
            }
            payload.put("params_log_map", JsonMapUtils.toJsonObject(metrics))
            payload.put("live_feed_list", JSONArray(roomIdList.element))
            payload.put("live_feed_list_is_show", JSONArray(showFlags))
            payload.put("live_index", JSONArray(liveIndexes))
            payload.put("slate_group_type", JSONArray(slateGroupTypes.element))
            val now = System.currentTimeMillis()
            val lastUpdate = feedProvider.getLastTime(0L, false)
            payload.put("waitting_time", if (now > lastUpdate) now - lastUpdate else 0L)
            payload.put("replace_index", replaceIndex.element)
            if (!tailReloadEnabled) {
                sendTailReload(
                    replaceIndex.element, roomIdList.element, slateGroupTypes.element,
                    startMatchIndex, metrics, false, "2"
                )
                return
            }
            if (asyncReloadEnabled.value) {
                feedProvider.fetchPage(
                    payload,
                    AwS10S0501000_23(metrics, this, replaceIndex, roomIdList, slateGroupTypes, startMatchIndex, 7)
                )
            } else if (feedProvider.checkPayload(payload)) {
                HotUpdateReporter.reportStep(1, metrics)
            } else {
                sendTailReload(
                    replaceIndex.element, roomIdList.element, slateGroupTypes.element,
                    startMatchIndex, metrics, true, "3"
                )
            }
            return
        }
        AppLogger.log("LiveCardUpdateManager", "hotUpdate: start")
        val uptime = android.os.SystemClock.uptimeMillis()
        val roomCount = roomIds.size
        lastUpdateTime = uptime
        feedProvider.getLastTime(System.currentTimeMillis(), true)
        HotUpdateReporter.reportStep(5, metrics)
        ServiceManager.get()
            .getService(ILiveOuterService::class.java)
            .getLiveFeedApi()
            .requestHotUpdate(roomCount, "2", roomIds.toString(), HotUpdateParams.defaultParams())
            .subscribe(
                LiveHotUpdateCallback(metrics, this, startMatchIndex, roomIds),
                LiveCardUpdateConsumer(metrics, this, 2)
            )
    }

    fun processRoomMessages(
        preloadedAweme: Aweme?,
        targetList: List<Aweme>?,
        message: com.bytedance.android.livesdk.model.message.FeedUserRoomMonitorMessage,
        matchStoredRoom: Boolean,
        matchLiveHead: Boolean
    ): Pair<Boolean, Boolean> {
        val keepLoop = LiveSignalConfigHolder.getSignalConfig().keepLoop
        var matched = false
        var sentHotUpdate = false
        if (targetList != null && !targetList.isEmpty()) {
            val firstIndex = startIndex
            val listSize = targetList.size
            for (i in firstIndex until listSize) {
                val aweme = ListProtector.get(targetList, i)
                if (aweme != null && matchStoredRoom && AwemeLiveHelper.isLiveCard(aweme)) {
                    val liveRoom = AwemeLiveHelper.getLiveRoomStruct(aweme)
                    if (liveRoom == null || liveRoom.id == 0L || liveRoom.id != message.roomId) {
                        AppLogger.log(
                            "LiveCardUpdateManager",
                            "index:$i + ${liveRoom?.id}  + ${message.roomId}"
                        )
                        continue
                    }
                    val metrics = LinkedHashMap<String, String>()
                    metrics["index"] = i.toString()
                    metrics["update_type"] = "1"
                    val status = LiveCardUpdateManager.parseRoomStatus(message)
                    if (status != null) {
                        if (isPageLeft) {
                            val lifecycleConfig = LiveCardConfigHolder.getConfig()
                            if (lifecycleConfig.pageLeaveHandle) {
                                pendingUpdate = AwemeLiveMessage(i, aweme, message)
                            } else {
                                reportUpdateError(14, metrics)
                            }
                        } else {
                            handlePreviewUpdate(i, aweme, status, metrics)
                        }
                    }
                    if (!keepLoop) {
                        matched = true
                        break
                    }
                } else {
                    if (!matchLiveHead || aweme == null || !AwemeLiveHelper.isLiveHead(aweme)) {
                        continue
                    }
                    val headAuthor = aweme.author
                    if (!StringUtils.isSameUid(headAuthor?.uid, message.anchorId.toString())) {
                        continue
                    }
                    val author = aweme.author
                    if (message.roomStatus != 2L || !HeadStateConfigHolder.lazyConfig.value.headShow) {
                        if (message.roomStatus == 4L && HeadStateConfigHolder.lazyConfig.value.headHide) {
                            author?.roomId = 0L
                            LiveCardUpdateManager.stripEcLiveHeadParams(author)
                            if (!sentHotUpdate) {
                                sentHotUpdate = LiveCardUpdateManager.postRoomStatusEvent(
                                    preloadedAweme,
                                    message,
                                    true
                                )
                            }
                            matched = true
                        }
                        continue
                    }
                    val liveService = getMessageDispatcher()
                    if (liveService.getSessionConfig().enabled && liveService.getSessionConfig().useRoomLookup) {
                        val isCurrentAnchor = BooleanHolder()
                        if (!sentHotUpdate) {
                            val current = feedProvider.currentAweme
                            sentHotUpdate =
                                current?.author?.uid == message.anchorId.toString()
                            isCurrentAnchor.element = sentHotUpdate
                        }
                        val userId = author?.uid?.toLongOrNull() ?: 0L
                        val timeout = liveService.getSessionConfig().timeoutSeconds.toLong() * 1000L
                        liveService.requestRoomInfo(
                            "message",
                            userId,
                            message.roomId,
                            sourceName,
                            timeout,
                            AwS65S0500000_23(this, author, message, isCurrentAnchor, preloadedAweme, 1)
                        )
                    } else {
                        author?.roomId = message.roomId
                        LiveCardUpdateManager.stripEcLiveHeadParams(author)
                        if (!sentHotUpdate) {
                            sentHotUpdate =
                                LiveCardUpdateManager.postRoomStatusEvent(preloadedAweme, message, false)
                        }
                    }
                }
                matched = true
            }
        }
        return Pair(matched, sentHotUpdate)
    }

    fun handlePreviewUpdate(
        replaceIndex: Int,
        feedPresenter: Aweme?,
        action: RoomStatus,
        reloadMetrics: MutableMap<String, String>
    ): Boolean {
        AppLogger.log("LiveCardUpdateManager", "handlePreviewUpdate: " + replaceIndex)
        val liveRoom = AwemeLiveHelper.getLiveRoomStruct(feedPresenter)
        val sRoomEndedEvent = reloadMetrics
        sRoomEndedEvent["message_type"] = action.ordinal.toString()
        sRoomEndedEvent["room_id"] = liveRoom?.id.toString()
        sRoomEndedEvent["anchor_id"] = liveRoom?.owner?.uid.toString()
        if (liveRoom != null && !liveRoom.isShow) {
            if (isOutOfRange(replaceIndex)) {
                reportUpdateError(2, reloadMetrics)
            } else {
                val status =
                    ComplianceServiceProvider.getComplianceBusinessService().minorStatus
                if (status.value == true) {
                    reportUpdateError(3, reloadMetrics)
                } else {
                    val awemeList = feedProvider.awemeList
                    var roomIds = ArrayList<String>()
                    var index = if (replaceIndex < 0) 0 else replaceIndex
                    val size = awemeList.size
                    while (true) {
                        if (index >= size) break
                        val nextAweme = ListProtector.get(awemeList, index)
                        val nextLiveData =
                            AwemeLiveHelper.getLiveRoomStruct(nextAweme)
                        if (nextAweme.isLive) {
                            if (nextLiveData != null) {
                                if (nextAweme.isAd || nextLiveData.isShow) {
                                    roomIds = ArrayList()
                                    break
                                }
                                roomIds.add(nextLiveData.id.toString())
                            }
                        }
                        index++
                    }
                    val roomCount = roomIds.size
                    reloadMetrics["to_replace_size"] = roomCount.toString()
                    if (roomCount <= 0) {
                        reportUpdateError(4, reloadMetrics)
                    } else if (LiveCardUpdateManager.hasAdjacentLive(
                            replaceIndex,
                            LiveCardConfigHolder.getConfig().gapBlock,
                            false,
                            awemeList
                        )
                    ) {
                        reportUpdateError(20, reloadMetrics)
                    } else {
                        if (useDynamicInterval) {
                            if (!feedProvider.isSuppressed()) {
                                if (SystemClock.uptimeMillis() - lastUpdateTime <= intervalLimitMs.value.toInt()) {
                                    reportUpdateError(109, reloadMetrics)
                                    return false
                                }
                            }
                        } else if (SystemClock.uptimeMillis() - lastUpdateTime <= LiveCardConfigHolder.getConfig().frequencyControl * 1000) {
                            reportUpdateError(5, reloadMetrics)
                            return false
                        }
                        when (action) {
                            RoomStatus.FINISH -> {
                                if ((LiveCardConfigHolder.getConfig().checkType and 1) == 1) {
                                    sendDeleteHotReload(feedPresenter, replaceIndex, roomIds, reloadMetrics)
                                    return true
                                }
                                return false
                            }
                            RoomStatus.NR -> {
                                if ((LiveCardConfigHolder.getConfig().checkType and 2) == 2) {
                                    sendDeleteHotReload(feedPresenter, replaceIndex, roomIds, reloadMetrics)
                                    return true
                                }
                                return false
                            }
                            RoomStatus.PAUSE -> {
                                if ((LiveCardConfigHolder.getConfig().checkType and 4) == 4) {
                                    sendDeleteHotReload(feedPresenter, replaceIndex, roomIds, reloadMetrics)
                                    return true
                                }
                                return false
                            }
                            RoomStatus.NO_STREAM -> {
                                if ((LiveCardConfigHolder.getConfig().checkType and 8) == 8) {
                                    sendDeleteHotReload(feedPresenter, replaceIndex, roomIds, reloadMetrics)
                                    return true
                                }
                                return false
                            }
                        }
                    }
                }
            }
        } else {
            reportUpdateError(1, reloadMetrics)
        }
        return false
    }

    fun reloadRange(
        rangeStart: Int,
        rangeEnd: Int,
        roomIds: List<String>,
        ecLiveHeadParamsList: List<String>,
        replacedList: List<com.ss.android.ugc.aweme.feed.model.live.DeletedLiveInfo>?,
        slateGroupTypes: List<String>,
        startIndex: Int,
        metrics: MutableMap<String, String>,
        waitAsync: Boolean,
        reloadLink: String
    ) {
        metrics["reload_link"] = reloadLink
        if (waitAsync) {
            if (!reloadEnabled.value) {
                reportUpdateError(107, metrics)
                return
            }
        }
        if (rangeStart >= 0 && rangeStart <= rangeEnd) {
            val sentRoomIds = roomIds.subList(rangeStart, rangeEnd)
            val payloadMetrics = ecLiveHeadParamsList.subList(rangeStart, rangeEnd)
            val replacedSnapshot =
                if (replacedList != null) ArrayList(replacedList) else null
            if (sentRoomIds.isEmpty()) {
                reportUpdateError(23, metrics)
                return
            }
            val expectedCount = metrics["to_replace_size"]
            if (expectedCount != sentRoomIds.size.toString()) {
                reportUpdateError(24, metrics)
            }
            sendReloadRequest(sentRoomIds, 1, payloadMetrics, replacedSnapshot, slateGroupTypes, startIndex, metrics)
        }
    }

    fun onFeedResumed(trigger: ResumeSource, durationMs: Long) {
        isPageLeft = false
        val pending = pendingUpdate
        if (pending != null) {
            val status = LiveCardUpdateManager.parseRoomStatus(pending.message)
            if (status != null) {
                val finalUpdate = LinkedHashMap<String, String>()
                finalUpdate["index"] = pending.index.toString()
                finalUpdate["update_type"] = "3"
                handlePreviewUpdate(pending.index, pending.aweme, status, finalUpdate)
            }
        }
        pendingUpdate = null
        val resumedConfig = LiveRegisterWhenFeedResumedConfig.lazyConfig.value
        if (resumedConfig.resumedCheck) {
            when (trigger) {
                ResumeSource.SWITCH_TAB, ResumeSource.SWITCH_PAGE -> {
                    if (durationMs >= resumedConfig.switchTab) {
                        reloadHiddenRooms()
                    }
                }
                ResumeSource.BACKGROUND -> {
                    if (durationMs >= resumedConfig.backstage) {
                        reloadHiddenRooms()
                    }
                }
            }
        }
    }

    fun reloadHiddenRooms() {
        val firstIndex = startIndex
        val mainEnabled = LiveCardConfigHolder.getConfig().mainEnable
        if (!mainEnabled) return
        val awemeList = feedProvider.awemeList
        val roomIds = LinkedHashSet<Long>()
        val listSize = awemeList.size
        for (i in firstIndex until listSize) {
            val aweme = ListProtector.get(awemeList, i)
            val config = LiveCardConfigHolder.getConfig()
            if (config.mainEnable && AwemeLiveHelper.isLiveCard(aweme)) {
                val liveData = AwemeLiveHelper.getLiveRoomStruct(aweme)
                if (liveData != null && !liveData.isShow) {
                    roomIds.add(liveData.id)
                }
            }
        }
        if (roomIds.isEmpty()) return
        getMessageDispatcher().registerRooms(
            LinkedHashSet(),
            roomIds,
            RoomStatusHandler(this)
        )
    }

    // Inserts the returned cards at the positions of the deleted live cards, counted
    // back from the end of the feed.
    fun replaceDeletedCards(
        categoryResult: List<Aweme>,
        deletedOptCardLiveInfo: List<com.ss.android.ugc.aweme.feed.model.live.DeletedLiveInfo>?,
        updatedAwemes: MutableList<Aweme>,
        metrics: MutableMap<String, String>,
        reqId: String
    ) {
        val existingAwemes = feedProvider.awemeList
        val existingCount = existingAwemes.size
        val sortedDeleted =
            deletedOptCardLiveInfo?.let { ListUtils.sortedWith(DeletedLiveInfoComparator(6), it) }
                ?: emptyList()
        val categoryResultSize = categoryResult.size
        val totalRequests = sortedDeleted.size + categoryResultSize
        val requestOffset = existingCount - categoryResultSize
        metrics["response_size"] = updatedAwemes.size.toString()
        if (LiveCardConfigHolder.getConfig().scrollStateBlock) {
            val scrollState = feedProvider.scrollState
            if (scrollState == null || scrollState != 0) {
                reportUpdateError(19, metrics)
                requestReload(ListUtils.joinToString(updatedAwemes, ",", null, null, AFwS256S0000000_23.`get$arr$`(
                    133
                ), 30))
                return
            }
        }
        val sizeChanged = LiveCardUpdateManager.removeFilteredAwemes(updatedAwemes, LiveCardConfigHolder.getConfig().updateWhenCountDiff)
        if (sizeChanged) {
            reportUpdateError(11, metrics)
            requestReload(
                ListUtils.joinToString(
                    updatedAwemes,
                    ",",
                    null,
                    null,
                    AFwS256S0000000_23.`get$arr$`(134),
                    30
                )
            )
            return
        }
        val requestCount =
            totalRequests - ListUtils.last(sortedDeleted).reverseIndex.toInt() - 1 + requestOffset
        if (isOutOfRange(requestCount)) {
            reportUpdateError(10, metrics)
            requestReload(
                ListUtils.joinToString(
                    updatedAwemes,
                    ",",
                    null,
                    null,
                    AFwS256S0000000_23.`get$arr$`(135),
                    30
                )
            )
            return
        }
        if (categoryResult.first().aid != ListProtector.get(existingAwemes, requestOffset).aid) {
            reportUpdateError(15, metrics)
            requestReload(
                ListUtils.joinToString(
                    updatedAwemes,
                    ",",
                    null,
                    null,
                    AFwS256S0000000_23.`get$arr$`(136),
                    30
                )
            )
            return
        }
        val allAwemes = ArrayList<Aweme?>(categoryResult)
        val allRooms = ArrayList<LiveStateRecord?>()
        var requestIndex = 0
        for (item in sortedDeleted) {
            var previousAid = "LIVE_EMPTY"
            val insertAt = totalRequests - 1 - item.reverseIndex.toInt()
            if (requestIndex < updatedAwemes.size) {
                ListProtector.add(allAwemes, insertAt, ListProtector.get(updatedAwemes, requestIndex))
                val isFirst: Boolean
                if (insertAt - 1 < 0) {
                    isFirst = true
                } else {
                    val previous = ListProtector.get(allAwemes, insertAt - 1)
                    previousAid = previous?.aid ?: ""
                    isFirst = false
                }
                allRooms.add(
                    LiveStateRecord(
                        item.reverseIndex.toInt(),
                        item.roomId,
                        previousAid,
                        isFirst
                    )
                )
            } else {
                ListProtector.add(allAwemes, insertAt, null)
                allRooms.add(null)
            }
            requestIndex++
        }
        val unmatchedRooms = LiveCardUpdateManager.collectRoomIds(updatedAwemes)
        var insertedCount = 0
        for (slot in allRooms) {
            if (insertedCount >= updatedAwemes.size || slot == null) {
                reportUpdateError(22, metrics)
            } else {
                val offset = totalRequests - 1 - slot.code
                var insertIndex = requestOffset + offset
                val currentSize = existingAwemes.size
                if (slot.aid == "LIVE_EMPTY") {
                    if (!slot.isFirst || offset != 0) {
                        reportUpdateError(18, metrics)
                        continue
                    }
                } else if (insertIndex - 1 >= 0 && insertIndex - 1 < currentSize) {
                    val previousAweme = ListProtector.get(existingAwemes, insertIndex - 1)
                    if (slot.aid != previousAweme.aid) {
                        reportUpdateError(18, metrics)
                        continue
                    }
                    if (insertIndex > currentSize) {
                        insertIndex = currentSize
                    }
                } else {
                    reportUpdateError(18, metrics)
                    continue
                }
                try {
                    updatedAwemes[insertedCount].requestId = reqId
                    updatedAwemes[insertedCount].marketSubType = 200
                    val updateType = metrics["update_type"]
                    val repairConfig = CardCepConfigHolder.getConfig()
                    val repairUpdateTypes = repairConfig.gapBlockList
                    val repairRange = repairConfig.gapBlockReplace
                    if (ListUtils.contains(repairUpdateTypes, updateType)
                        || !LiveCardUpdateManager.hasAdjacentLive(insertIndex, repairRange, true, existingAwemes)
                    ) {
                        feedProvider.insertAweme(insertIndex, updatedAwemes[insertedCount])
                        AppLogger.log(
                            "LiveCardUpdateManager",
                            "roomid:" + updatedAwemes[insertedCount].aid + "  index = " + insertIndex
                        )
                        val responseLiveData =
                            AwemeLiveHelper.getLiveRoomStruct(updatedAwemes[insertedCount])
                        updatedAwemes[insertedCount].clientAcceptanceTime =
                            System.currentTimeMillis()
                        val gapFixConfig = GapFixConfigHolder.lazyConfig.value
                        if (gapFixConfig.overwriteSessionInfo) {
                            updatedAwemes[insertedCount].positionInRequest = slot.code
                            updatedAwemes[insertedCount].sessionPosition = -1
                            updatedAwemes[insertedCount].sessionRequestPosition = -1
                        }
                        if (responseLiveData != null) {
                            responseLiveData.hotUpdateType = metrics["update_type"]
                            responseLiveData.hotReloadType = metrics["hot_reload_type"]
                            responseLiveData.originReqId = metrics["origin_request_id"]
                        }
                        val groupType =
                            LiveRoomTagUtils.getTag(
                                updatedAwemes[insertedCount],
                                "slate_group_type"
                            )?.toLongOrNull()
                        val originRoomId = slot.roomId
                        if (responseLiveData != null) {
                            responseLiveData.hotReloadFeedParams = HotReloadFeedParams(
                                true,
                                true,
                                groupType,
                                originRoomId
                            )
                        }
                        val currentLiveData =
                            AwemeLiveHelper.getLiveRoomStruct(updatedAwemes[insertedCount])
                        unmatchedRooms.remove((currentLiveData?.id).toString())
                        insertedCount++
                    } else {
                        reportUpdateError(27, metrics)
                    }
                } catch (ignored: Exception) {
                    reportUpdateError(17, metrics)
                }
            }
        }
        metrics["success_count"] = insertedCount.toString()
        if (unmatchedRooms.isNotEmpty()) {
            requestReload(ListUtils.joinToString(unmatchedRooms, ",", null, null, null, 62))
        } else {
            reportUpdateSuccess(metrics)
        }
    }

    fun requestReload(aidList: String) {
        val observable = requestManager.value.createReloadObservable(aidList)
        if (observable != null) {
            observable.subscribe(
                UnReadLogConsumer(aidList, 0),
                UnReadLogConsumer(aidList, 1)
            )
        }
    }

    fun sendReloadRequest(
        sendRoomIds: List<String>,
        type: Int,
        ecLiveHeadParamsList: List<String>,
        replacedList: List<com.ss.android.ugc.aweme.feed.model.live.DeletedLiveInfo>?,
        slateGroupTypes: List<String>,
        startIndex: Int,
        metrics: MutableMap<String, String>
    ) {
        val now = android.os.SystemClock.uptimeMillis()
        val size = sendRoomIds.size
        lastUpdateTime = now
        val params = LinkedHashMap<String, String>()
        params["hot_reload_type"] = type.toString()
        params["hot_reload_queue_types"] = ecLiveHeadParamsList.toString()
        feedProvider.getLastTime(System.currentTimeMillis(), true)
        val lastParams = metrics["reload_link"]
        HotUpdateReporter.reportStep(5, metrics)
        params["reload_link"] = lastParams.toString()
        ServiceManager.get()
            .getService(ILiveOuterService::class.java)
            .getLiveFeedApi()
            .requestHotUpdate(size, "3", sendRoomIds.toString(), params)
            .subscribe(
                HotReloadHandler(
                    metrics,
                    this,
                    replacedList,
                    slateGroupTypes,
                    type,
                    startIndex,
                    sendRoomIds
                ),
                LiveCardUpdateConsumer(metrics, this, 0)
            )
    }

    fun sendTailReload(
        sendCount: Int,
        sendRoomIds: List<String>,
        ecLiveHeadParamsList: List<String>,
        startIndex: Int,
        metrics: MutableMap<String, String>,
        waitAsync: Boolean,
        reloadLink: String
    ) {
        metrics["reload_link"] = reloadLink
        if (waitAsync) {
            if (!reloadEnabled.value) {
                reportUpdateError(107, metrics)
                return
            }
        }
        if (sendCount <= sendRoomIds.size && sendCount <= ecLiveHeadParamsList.size) {
            val sentRoomIds = sendRoomIds.subList(sendCount, sendRoomIds.size)
            val payloadMetrics = ArrayList<String>()
            val replacedSnapshot = ecLiveHeadParamsList.subList(sendCount, ecLiveHeadParamsList.size)
            if (sentRoomIds.isEmpty()) {
                reportUpdateError(23, metrics)
                return
            }
            val expectedCount = metrics["to_replace_size"]
            if (expectedCount != sentRoomIds.size.toString()) {
                reportUpdateError(24, metrics)
            }
            sendReloadRequest(sentRoomIds, 2, replacedSnapshot, null, payloadMetrics, startIndex, metrics)
        }
    }

    companion object {
        const val defaultIndex = 0

        // Removes ec_live_head_params from the user's room data when the setting allows it.
        @JvmStatic
        fun stripEcLiveHeadParams(user: User?) {
            if (!SettingsManager.getPrimaryProvider().getBoolean(
                    31744,
                    "ttec_enable_ec_live_head_params",
                    true,
                    false
                )
            ) {
                return
            }
            if (user == null) return
            val roomData = user.roomData
            if (roomData.isNullOrEmpty()) return
            if (!roomData.contains("\"ec_live_head_params\"", false)) return
            try {
                val json = JSONObject(roomData)
                json.remove("ec_live_head_params")
                user.roomData = ViewUtils.toJsonString(json)
            } catch (ignored: Exception) {
            }
        }

        // Drops filtered-out awemes; true when the list shrank and checkCountDiff is false.
        @JvmStatic
        fun removeFilteredAwemes(
            responseAwemes: MutableList<Aweme>,
            checkCountDiff: Boolean
        ): Boolean {
            val initResultSize = responseAwemes.size
            val iterator = responseAwemes.iterator()
            while (iterator.hasNext()) {
                if (AwemeTypeChecker.isFilteredOut(iterator.next())) {
                    iterator.remove()
                }
            }
            val afterRemovalSize = responseAwemes.size
            return !checkCountDiff && initResultSize != afterRemovalSize
        }

        // Collects the live room ids of the given awemes as strings.
        @JvmStatic
        fun collectRoomIds(responseAwemes: List<Aweme>): MutableSet<String> {
            val replacedRoomIds = LinkedHashSet<String>()
            for (awemeItem in responseAwemes) {
                val responseLiveData =
                    AwemeLiveHelper.getLiveRoomStruct(awemeItem)
                replacedRoomIds.add(responseLiveData?.id.toString())
            }
            return replacedRoomIds
        }

        // Maps the message's room and stream status to a RoomStatus; null when none applies.
        @JvmStatic
        fun parseRoomStatus(message: FeedUserRoomMonitorMessage): RoomStatus? {
            val roomStatus = message.roomStatus
            val streamStatus = message.streamStatus
            if (roomStatus == 4L) return RoomStatus.FINISH
            if (roomStatus == 101L) return RoomStatus.NR
            if (roomStatus == 3L) return RoomStatus.PAUSE
            if (streamStatus == 8L) return RoomStatus.NO_STREAM
            return null
        }

        // Checks whether live cards sit next to the given index within the given range (1 or 2).
        @JvmStatic
        fun hasAdjacentLive(
            filteredIndex: Int,
            range: Int,
            forTailReload: Boolean,
            awemeList: List<Aweme>
        ): Boolean {
            if (range <= 0) return false
            val lastIndex = awemeList.size - 1
            val aweme3 = if (filteredIndex - 1 in 0..lastIndex) ListProtector.get(awemeList, filteredIndex - 1) else null
            val aweme4 = if (filteredIndex - 2 in 0..lastIndex) ListProtector.get(awemeList, filteredIndex - 2) else null
            val aweme5 =
                if ((if (forTailReload) filteredIndex else filteredIndex + 1) in 0..lastIndex) ListProtector.get(awemeList, if (forTailReload) filteredIndex else filteredIndex + 1) else null
            val aweme6 =
                if ((if (forTailReload) filteredIndex + 1 else filteredIndex + 2) in 0..lastIndex) ListProtector.get(awemeList, if (forTailReload) filteredIndex + 1 else filteredIndex + 2) else null
            return when (range) {
                1 -> aweme3?.isLive == true || aweme5?.isLive == true
                2 -> aweme3?.isLive == true || aweme4?.isLive == true || aweme5?.isLive == true || aweme6?.isLive == true
                else -> false
            }
        }

        // Reports a failed card update with its error code.
        @JvmStatic
        fun reportUpdateError(errorCode: Int, metrics: Map<String, String>) {
            AppLogger.log("LiveCardUpdateManager", "errorCode:$errorCode")
            val params = ParamsBuilder()
            params.putInt(errorCode, "status")
            params.putAllMap(metrics)
            EventTracker.trackEventAll("livesdk_preview_card_hot_update", params.paramMap)
        }

        // Reports a successful card update.
        @JvmStatic
        fun reportUpdateSuccess(metrics: Map<String, String>) {
            AppLogger.log("LiveCardUpdateManager", "success")
            val params = ParamsBuilder()
            params.putInt(0, "status")
            params.putAllMap(metrics)
            EventTracker.trackEventAll("livesdk_preview_card_hot_update", params.paramMap)
        }

        // Posts a room status event when the aweme's author is the message's anchor.
        @JvmStatic
        fun postRoomStatusEvent(
            preloadedAweme: Aweme?,
            message: FeedUserRoomMonitorMessage,
            isFinished: Boolean
        ): Boolean {
            val aweme = preloadedAweme ?: return false
            val userId = aweme.author
            if (userId == null) return false
            if (!StringUtils.isSameUid(userId.uid, message.anchorId.toString())) return false
            val roomStatusRefresh = EffectRef()
            roomStatusRefresh.awemeId = aweme.aid
            roomStatusRefresh.uid = userId.uid
            roomStatusRefresh.isFinished = isFinished
            EventDispatcher.post(roomStatusRefresh)
            AppLogger.log(
                "LiveHostRoomStateListener",
                "post FrontierRoomStatusEvent: ${roomStatusRefresh.isFinished}"
            )
            return true
        }
    }
}
