/*
 * Publishes a batch of bulletin items through one multi-item create request and reports the
 * outcome for each item. It first builds one event-parameter map per create entry. Unless the send
 * is silent, it then starts perf tracking and announces the local items. Next it checks the
 * network, calls the create API and walks the per-entry status codes, matching each code to the
 * local item and event map at the same index. Each failure path reports through onPublishFailed2
 * with its own error code.
 */
package app.ui

import com.ss.android.ugc.aweme.inbox.bulletin.data.item.BulletinBaseItem
import com.ss.android.ugc.aweme.notice.repo.list.bean.SingleBulletinItemCreateInfo
import com.ss.android.ugc.aweme.notification.api.NotificationApi
import com.ss.android.ugc.aweme.utils.JsonParseUtils
import kotlin.coroutines.cancellation.CancellationException

internal suspend fun publishMultiItemsSuspend(
    createInfo: List<SingleBulletinItemCreateInfo>,
    localList: List<BulletinBaseItem>,
    isSilentSend: Boolean,
    channelId: String,
    isSouScreen: Boolean,
    sendMsgExtraParams: Map<String, String>,
) {
    TraceLogger.begin("BulletinPublishManager@9c10.publishMultiItems\$1")
    // Builds one map per createInfo entry, index-aligned with createInfo. Values parsed from the
    // entry's extra JSON override the shared params. For example, shared content_type "a" with
    // extra {"content_type":"b"} gives "b". If extra has no content_type the result is "a", and if
    // neither has one it is "".
    val eventParamsList = createInfo.map { info ->
        buildMap {
            putAll(sendMsgExtraParams)
            val extra = info.extra
            if (!extra.isNullOrEmpty()) {
                try {
                    // A parse failure is only logged, so that entry keeps just the shared params.
                    val extraMap = GsonHelper2.fromJsonString(extra, Map::class.java)
                    put("content_type", extraMap["content_type"]?.toString() ?: sendMsgExtraParams["content_type"] ?: "")
                    extraMap["is_link"]?.let { put("is_link", it.toString()) }
                } catch (e: Exception) {
                    BulletinUtils.logBoardVerbose("publishMultiItems err: $e")
                }
            }
            if (!isSilentSend) {
                // Runs after all puts, so the report gets the finished map, once per create entry.
                BulletinEventReporter3.reportSendMessage(channelId, this)
            }
        }
    }
    try {
        if (localList.isNotEmpty()) {
            if (!isSilentSend) {
                localList.forEach { localItem ->
                    BulletinPerfTracker.startPerf(localItem, channelId)
                }
                BulletinPublisher.onItemsGenerated(localList)
            }
        }
        val itemTypeNames = localList.map { it.itemType }
        BulletinUtils.logPublish("publish", "itemType: $itemTypeNames", "", null)
        BulletinUtils.logNetwork(
            url = "/tiktok/bulletin/multi_item/create/",
            importantSubtag = "fetch",
            msg = "channelID: $channelId , itemType: $itemTypeNames"
        )
        AppContextHolder20.ensureInit()
        // A failing network check counts as no network.
        val networkAvailable = try {
            NetworkMonitor.isNetworkAvailable()
        } catch (e: Exception) {
            false
        }
        if (!networkAvailable) {
            val itemTypeNames = localList.map { it.itemType }
            BulletinUtils.logNetwork(
                url = "/tiktok/bulletin/multi_item/create/",
                importantSubtag = "fetch",
                msg = "status: no network, channelID: $channelId , itemType: $itemTypeNames"
            )
            // Every local item fails with LOCAL_NETWORK_AVAILABLE. If createInfo is shorter than
            // localList, the missing event maps fall back to the shared params.
            localList.forEachIndexed { index, localItem ->
                BulletinPublisher.onPublishFailed2(
                    channelId = channelId,
                    item = localItem,
                    errorCode = BulletinErrorCode.LOCAL_NETWORK_AVAILABLE.statusCode,
                    msg = null,
                    eventParams = eventParamsList.getOrNull(index) ?: sendMsgExtraParams
                )
            }
            TraceLogger.end("BulletinPublishManager@9c10.publishMultiItems\$1")
            // This early return skips sendResourceContainerEvent.
            return
        }
        // The whole createInfo list goes out as one JSON string, with isSouScreen sent as
        // isFromGame.
        val createResponse = NotificationApi.getApi().fetchBulletinCreateMultiItem(
            createItems = JsonParseUtils.toJson(createInfo),
            isFromGame = isSouScreen
        )
        BulletinUtils.logNetwork(
            url = "/tiktok/bulletin/multi_item/create/",
            importantSubtag = "response",
            msg = "channelID: $channelId , statusCode: ${createResponse.status_code}, logID:${createResponse.logPb?.imprId}"
        )
        val statusCodeList = createResponse.statusCodeList
        // Without per-entry codes no item can be matched, so all local items fail with
        // API_PARAMETER_LOST_ERROR.
        if (statusCodeList == null) {
            BulletinUtils.logBoardVerbose("statusCodeList is null")
            localList.forEachIndexed { index, localItem ->
                BulletinPublisher.onPublishFailed2(
                    channelId = channelId,
                    item = localItem,
                    errorCode = BulletinErrorCode.API_PARAMETER_LOST_ERROR.statusCode,
                    msg = "statusCodeList is null",
                    eventParams = eventParamsList.getOrNull(index) ?: sendMsgExtraParams
                )
            }
        } else {
            // Iterates the server's codes, not localList. Local items past the list's end get no
            // callback, and codes past localList's end are skipped. Those skips also bypass the
            // toast step for that entry.
            statusCodeList.forEachIndexed { statusCodeIndex, statusCode ->
                if (createResponse.status_code == 0 && statusCode == 0) {
                    val createItemOrNull = createResponse.itemInfo?.getOrNull(statusCodeIndex)
                    // A zero code with no matching itemInfo entry is still reported as a failure,
                    // with error code 0.
                    if (createResponse.itemInfo == null || createItemOrNull == null) {
                        val item = localList.getOrNull(statusCodeIndex) ?: return@forEachIndexed
                        BulletinPublisher.onPublishFailed2(
                            channelId = channelId,
                            item = item,
                            errorCode = statusCode ?: 0,
                            msg = createResponse.statusMsgList?.getOrNull(statusCodeIndex),
                            eventParams = eventParamsList.getOrNull(statusCodeIndex) ?: sendMsgExtraParams
                        )
                    } else {
                        val item = localList.getOrNull(statusCodeIndex) ?: return@forEachIndexed
                        BulletinPublisher.onPublishSuccess(
                            createSingleBulletinItem = createItemOrNull,
                            item = item,
                            eventParams = eventParamsList.getOrNull(statusCodeIndex) ?: sendMsgExtraParams
                        )
                        // Called once for each successful entry, with the same response quota each
                        // time.
                        BulletinPublisher.notifyQuota(quota = createResponse.quota)
                    }
                } else {
                    val item = localList.getOrNull(statusCodeIndex) ?: return@forEachIndexed
                    BulletinPublisher.onPublishFailed2(
                        channelId = channelId,
                        item = item,
                        errorCode = statusCode ?: 0,
                        msg = createResponse.statusMsgList?.getOrNull(statusCodeIndex),
                        eventParams = eventParamsList.getOrNull(statusCodeIndex) ?: sendMsgExtraParams
                    )
                }
                // The toast check runs per entry, so a non-empty toastMsg is posted once for every
                // entry that reaches it. An empty one posts nothing.
                if (createResponse.needToast != true) {
                    return@forEachIndexed
                }
                val toastMsg = createResponse.toastMsg
                if (toastMsg == null) {
                    // Skips only the toast for this entry. Later entries still get their
                    // callback, and the resource container event is still sent.
                    return@forEachIndexed
                }
                if (toastMsg.isNotEmpty()) {
                    EventBus2.post(BulletinStringPairEvent(channelId, toastMsg))
                }
            }
        }
    } catch (e: CancellationException) {
        // Cancellation ends the trace and rethrows. It sends no failure callbacks and no resource
        // container event.
        TraceLogger.end("BulletinPublishManager@9c10.publishMultiItems\$1")
        throw e
    } catch (e: Exception) {
        BulletinUtils.logBoardVerbose("publishMultiItems$e")
        // Any other exception, including one from the API call, reports every local item with
        // LOCAL_CRASH and the exception message.
        localList.forEachIndexed { index, localItem ->
            BulletinPublisher.onPublishFailed2(
                channelId = channelId,
                item = localItem,
                errorCode = BulletinErrorCode.LOCAL_CRASH.statusCode,
                msg = e.message,
                eventParams = eventParamsList.getOrNull(index) ?: sendMsgExtraParams
            )
        }
    }
    // Reached after the normal path and after a caught exception, but not after the no-network
    // return or cancellation.
    BulletinPublisher.sendResourceContainerEvent(channelId, sendMsgExtraParams)
    TraceLogger.end("BulletinPublishManager@9c10.publishMultiItems\$1")
}
