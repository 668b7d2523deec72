package app.ui

import android.net.Uri
import com.bytedance.android.live.actionhandler.IActionHandlerService
import com.bytedance.android.live.liveinteract.multilive.social.model.RecommendItem
import com.bytedance.android.livesdk.live.model.LiveFeedDraw
import com.bytedance.android.livesdk.livesetting.linkmic.LiveMultiTopLiveEnableToastWithLogSetting
import com.bytedance.android.livesdk.livesetting.linkmic.LiveSdkMultiEnterRoomMoreConfigOptSetting
import com.bytedance.android.livesdk.livesetting.linkmic.MultiTopLiveUseGuestRequestIdOptSetting
import com.bytedance.android.livesdk.livesetting.linkmic.TopLiveTabsSetting
import com.bytedance.android.livesdk.model.FeedItem
import com.bytedance.android.livesdk.model.message.GuestApplyInfo
import com.bytedance.android.livesdkapi.depend.model.live.Room
import com.bytedance.android.livesdkapi.host.IHostAppContext
import com.bytedance.android.livesdkapi.host.IHostWatch
import com.bytedance.android.livesdkapi.session.EnterRoomConfig
import java.net.URLEncoder
import webcast.api.feed.LiveTab

object ErrorInfoFactory {
    var lastRequestSeq = 0L

    /**
     * Resolved on the first access and then cached for the lifetime of the object.
     */
    val hostAppContext by lazy { ServiceLocator.get(IHostAppContext::class.java) }

    val actionHandlerService by lazy { ServiceLocator.get(IActionHandlerService::class.java) }

    /**
     * The key is the prefix followed by the id; for example, room 42 gives "hangout_audio_42".
     */
    fun getAudioRoomKey(roomId: Long) = "hangout_audio_${roomId}"

    /**
     * Returns null only when roomConfigs is null; otherwise it returns a list, possibly empty,
     * with one EnterRoomConfig per room, in input order. Each config is filled from its Room and
     * stamped with the same enter method, "live_merge" merge source and request id.
     */
    fun buildEnterConfigs(anchorRoomId: Long, requestId: String?, enterMethod: String?, roomConfigs: List<Room>?): ArrayList<EnterRoomConfig>? {
        if (roomConfigs == null) return null
        val configs = ArrayList<EnterRoomConfig>(roomConfigs.size)
        roomConfigs.forEach {
            // Rooms whose id equals anchorRoomId are skipped, so the anchor room never appears
            // among its own neighbours.
            if (it.id != anchorRoomId) {
                val c = EnterRoomConfig()
                it.fillingRoom(c)
                c.mRoomsData.enterMethod = enterMethod
                c.mRoomsData.enterFromMerge = "live_merge"
                c.mLogData.requestId = requestId
                configs.add(c)
            }
        }

        return configs
    }

    /**
     * Builds the same link as openRoomWithDistribution but takes multilive_type from
     * randomMatchType: 0, 1 and 2 give "5", "6" and "7", and any other value omits the parameter.
     * No distribution or reason parameters are added.
     */
    fun enterRoomByRandomMatch(
            randomMatchType: Int,
            roomId: Long,
            roomIdListInfo: String?,
            enterMethod: String?,
            mgAggId: Long?,
            requestId: String?,
            from: String?
    ) {
        Logger.info("legolas", "enterRoomByRandomMatch from $from, roomId=$roomId, roomIdListInfo=$roomIdListInfo, enterMethod=$enterMethod, mgAggId=$mgAggId, requestId=$requestId")
        val context = ServiceLocator.get(IHostAppContext::class.java).context()
        if (context == null) {
            return
        }
        // The value is URL-encoded JSON holding mg_agg_id, and only when mgAggId is positive. A
        // null, zero or negative id, or a failure while serialising or encoding, yields "", so
        // feed_params is left out below.
        var feedParams: String? = runCatching {
            if (mgAggId != null && mgAggId > 0) {
                URLEncoder.encode(LegoJson.toJson(mapOf("mg_agg_id" to mgAggId)), "UTF-8")
            } else {
                ""
            }
        }.getOrNull() ?: ""

        val urlBuilder = Uri.Builder()
                .scheme("sslocal")
                .authority("webcast_room")
                .appendQueryParameter("room_id", roomId.toString())
        // The list text is passed through as given, without parsing or validation.
        if (!roomIdListInfo.isNullOrEmpty()) {
            urlBuilder.appendQueryParameter("room_id_list", roomIdListInfo)
        }
        urlBuilder.appendQueryParameter("enter_from", "live_merge")
                .appendQueryParameter("enter_method", enterMethod)
                .appendQueryParameter("enter_from_merge", "live_merge")
                .appendQueryParameter("is_from_mg_toplive", "1")
        // request_id is sent whenever a request id is present, and guest_request_id carries the
        // same value only while the setting is enabled.
        if (!requestId.isNullOrEmpty()) {
            if (MultiTopLiveUseGuestRequestIdOptSetting.isEnable) {
                urlBuilder.appendQueryParameter("guest_request_id", requestId)
            }
            urlBuilder.appendQueryParameter("request_id", requestId)
        }
        if (!feedParams.isNullOrEmpty()) {
            urlBuilder.appendQueryParameter("feed_params", feedParams)
        }
        when(randomMatchType) {
            0 -> urlBuilder.appendQueryParameter("multilive_type", "5")
            1 -> urlBuilder.appendQueryParameter("multilive_type", "6")
            2 -> urlBuilder.appendQueryParameter("multilive_type", "7")
            else -> {
            }
        }

        val url = urlBuilder.build()
        Logger.info("legolas", "url->$url")
        ServiceLocator.get(IActionHandlerService::class.java).handle(context, url)
    }

    /**
     * Builds a room link with multilive_type "5" when multiLive is true and "0" otherwise, adds
     * distribution info for the recommended item and an optional enter reason, and dispatches the
     * link through the action handler.
     */
    fun openRoomWithDistribution(
        roomId: Long,
        roomIdListInfo: String?,
        enterMethod: String?,
        mgAggId: Long? = -1,
        requestId: String? = null,
        multiLive: Boolean = false,
        item: RecommendItem? = null,
        mgEnterReason: String? = null
    ) {
        val context = ServiceLocator.get(IHostAppContext::class.java).context()
        if (context == null) {
            return
        }
        var feedParams: String? = runCatching {
            if (mgAggId != null && mgAggId > 0) {
                URLEncoder.encode(LegoJson.toJson(mapOf("mg_agg_id" to mgAggId)), "UTF-8")
            } else {
                ""
            }
        }.getOrNull() ?: ""

        val urlBuilder = Uri.Builder()
                .scheme("sslocal")
                .authority("webcast_room")
                .appendQueryParameter("room_id", roomId.toString())
        if (!roomIdListInfo.isNullOrEmpty()) {
            urlBuilder.appendQueryParameter("room_id_list", roomIdListInfo)
        }
        urlBuilder.appendQueryParameter("enter_from", "live_merge")
                .appendQueryParameter("enter_method", enterMethod)
                .appendQueryParameter("enter_from_merge", "live_merge")
                .appendQueryParameter("is_from_mg_toplive", "1")
        if (!requestId.isNullOrEmpty()) {
            if (MultiTopLiveUseGuestRequestIdOptSetting.isEnable) {
                urlBuilder.appendQueryParameter("guest_request_id", requestId)
            }
            urlBuilder.appendQueryParameter("request_id", requestId)
        }
        if (!feedParams.isNullOrEmpty()) {
            urlBuilder.appendQueryParameter("feed_params", feedParams)
        }
        if (multiLive) {
            urlBuilder.appendQueryParameter("multilive_type", "5")
        } else {
            urlBuilder.appendQueryParameter("multilive_type", "0")
        }

        // buildDistributionInfos runs even when item is null, so the parameter is present whenever
        // encoding succeeds; for a null item it holds an empty map.
        buildDistributionInfos(item)?.let {
            urlBuilder.appendQueryParameter("mg_distribution_infos", it)
        }
        if (!mgEnterReason.isNullOrEmpty()) {
            urlBuilder.appendQueryParameter("enter_mg_reason", mgEnterReason)
        }

        val url = urlBuilder.build()
        Logger.info("legolas", "url->$url")
        ServiceLocator.get(IActionHandlerService::class.java).handle(context, url)
    }

    /**
     * Differs from openRoomWithDistribution in three ways: it omits room_id_list, it adds
     * extra_params from the room's apply settings and card_label_infos from labels, and it always
     * builds distribution info from a null item.
     */
    fun openRoomWithLabels(
        roomId: Long,
        room: Room?,
        enterMethod: String?,
        mgAggId: Long? = -1,
        requestId: String? = null,
        multiLive: Boolean = false,
        labels: CardCellLabelInfo? = null
    ) {
        val context = ServiceLocator.get(IHostAppContext::class.java).context()
        if (context == null) {
            return
        }
        val feedParams: String = runCatching {
            if (mgAggId != null && mgAggId > 0) {
                URLEncoder.encode(LegoJson.toJson(mapOf("mg_agg_id" to mgAggId)), "UTF-8")
            } else {
                ""
            }
        }.getOrNull() ?: ""
        // This is null when room, or any link in the settings chain, is null, or when serialising
        // or encoding throws. In those cases extra_params is omitted.
        val extraParams: String? = runCatching {
            room?.multiLiveUserSettings?.multiLiveUserApplySettings?.extraInfo?.let {
                LegoJson.toJson(it)
            }?.let {
                URLEncoder.encode(it, "UTF-8")
            }
        }.getOrNull()
        val url = Uri.Builder()
                .scheme("sslocal")
                .authority("webcast_room")
                .appendQueryParameter("room_id", roomId.toString())
                .appendQueryParameter("enter_from", "live_merge")
                .appendQueryParameter("enter_method", enterMethod)
                .appendQueryParameter("enter_from_merge", "live_merge")
                .appendQueryParameter("is_from_mg_toplive", "1")
                .apply {
                    if (!requestId.isNullOrEmpty()) {
                        if (MultiTopLiveUseGuestRequestIdOptSetting.isEnable) {
                            appendQueryParameter("guest_request_id", requestId)
                        }
                        appendQueryParameter("request_id", requestId)
                    }
                }
                .apply {
                    if (!feedParams.isNullOrEmpty()) {
                        appendQueryParameter("feed_params", feedParams)
                    }
                }
                .apply {
                    if (!extraParams.isNullOrEmpty()) {
                        appendQueryParameter("extra_params", extraParams)
                    }
                }
                .apply {
                    if (multiLive) {
                        appendQueryParameter("multilive_type", "5")
                    } else {
                        appendQueryParameter("multilive_type", "0")
                    }
                }
                .apply {
                    // Both labels go into one JSON map. If encoding fails, only card_label_infos
                    // is dropped, and the rest of the URI is unaffected.
                    labels?.let {
                        mapOf(
                            "hangout_cell_top_label" to it.topLabel,
                            "hangout_cell_mid_label" to it.midLabel
                        ).let { labelParams ->
                            runCatching {
                                URLEncoder.encode(LegoJson.toJson(labelParams), "UTF-8")
                            }.getOrNull()
                        }?.let { labelParams ->
                            appendQueryParameter("card_label_infos", labelParams)
                        }
                    }
                }
                .apply {
                    buildDistributionInfos(null)?.let {
                        appendQueryParameter("mg_distribution_infos", it)
                    }
                }
                .build()

        Logger.info("legolas", "url->$url")
        ServiceLocator.get(IActionHandlerService::class.java).handle(context, url)
    }

    /**
     * With an item, the map gets the distribution type, the main user's id ("" when it is missing)
     * and the user list. For example, type 3 with main user 10 and first shown user 20 gives
     * "both_anchor_guest", "10" and "10,20". The result is URL-encoded JSON, or null if
     * serialising or encoding throws.
     */
    fun buildDistributionInfos(item: RecommendItem?): String? {
        val params = mutableMapOf<String, String>()
        item?.let { recommendItem ->
            params["mg_distribution_type"] = getDistributionType(recommendItem)
            params["distribution_user_id"] = recommendItem.user?.user?.id?.toString() ?: ""
            params["distribution_user_list"] = getDistributionUserList(recommendItem)
        }

        return runCatching {
            URLEncoder.encode(LegoJson.toJson(params), "UTF-8")
        }.getOrNull()
    }

    /**
     * Types 2 to 5 map to their named kinds. Types 1, 6 and 7, and any unknown type, fall back to
     * "anchor".
     */
    fun getDistributionType(item: RecommendItem): String {
        return when (item.skylightItemType) {
            2 -> "guest"
            3 -> "both_anchor_guest"
            4 -> "both_guest_anchor"
            5 -> "both_guest_guest"
            else -> "anchor"
        }
    }

    /**
     * Types 1, 2, 6 and 7 list only the main user. Types 3, 4 and 5 join the main user and the
     * first shown user with commas, dropping either one when it is null, so the result is "10,20",
     * "10", "20" or "". Any other type gives "".
     */
    fun getDistributionUserList(item: RecommendItem): String {
        val skylightItemType = item.skylightItemType
        return when (skylightItemType) {
            1, 2, 6, 7 -> item.user?.user?.id?.toString() ?: ""
            3 -> listOfNotNull(item.user?.user, item.showUserList.firstOrNull()?.user)
                .joinToString(",") { it.id.toString() }
            4 -> listOfNotNull(item.user?.user, item.showUserList.firstOrNull()?.user)
                .joinToString(",") { it.id.toString() }
            5 -> listOfNotNull(item.user?.user, item.showUserList.firstOrNull()?.user)
                .joinToString(",") { it.id.toString() }
            else -> ""
        }
    }

    /**
     * Checks run in a fixed order. A null item gives "". Type 7 gives "outroom_friend" before the
     * apply info is read. Missing apply info gives "". Only type 6 gets the states accepted,
     * applying (status 0) and expired. With status 1, permitTime 100 and permitExpireTime 200: now
     * 150 is accepted, now 250 is expired, and now 50 falls through to "".
     */
    fun getHangupApplyLabel(item: RecommendItem?): String {
        var label = ""
        if (item != null) {
            val skylightItemType = item.skylightItemType
            if (skylightItemType == 7) return "outroom_friend"
            val applyInfo = item.guestApplyInfo ?: return ""
            if (skylightItemType == 6) {
                if (isHangupApplyAccepted(skylightItemType, applyInfo)) {
                    label = "mg_apply_accepted"
                } else {
                    val pending = applyInfo.applyStatus == 0
                    Logger.info("legolas", "isHangupApplyPending, result= $pending, skylightItemType=$skylightItemType,applyStatus=${applyInfo.applyStatus}, permitTime=${applyInfo.permitTime}")
                    if (pending) {
                        return "mg_applying"
                    }
                    // This runs only after the acceptance check failed. A status-1 apply whose
                    // window has not started yet is therefore neither expired nor accepted.
                    val expired = applyInfo.applyStatus == 1 && TimeUtils5.now() >= applyInfo.permitExpireTime
                    Logger.info("legolas", "isHangupApplyExpired, result= $expired, skylightItemType=$skylightItemType,applyStatus=${applyInfo.applyStatus}, time=${TimeUtils5.now()}, permitTime=${applyInfo.permitTime}, permitExpireTime=${applyInfo.permitExpireTime}, ")
                    if (expired) {
                        return "mg_apply_expired"
                    }
                }
            }
        }
        return label
    }

    /**
     * Returns true only for type 6 with status 1 and permitTime <= now < permitExpireTime. The end
     * is exclusive, so at exactly permitExpireTime the expiry check in getHangupApplyLabel applies
     * instead. The clock is read again for the log, so the logged time can differ slightly from
     * the one tested.
     */
    fun isHangupApplyAccepted(skylightItemType: Int, applyInfo: GuestApplyInfo?): Boolean {
        val result = 6 == skylightItemType &&
                applyInfo != null && applyInfo.applyStatus == 1 &&
                TimeUtils5.now().let { now -> applyInfo.permitTime <= now && now < applyInfo.permitExpireTime }
        Logger.info("legolas", "isHangupApplyAccept, result= $result, skylightItemType=$skylightItemType,applyStatus=${applyInfo?.applyStatus}, time=${TimeUtils5.now()}, permitTime=${applyInfo?.permitTime}, permitExpireTime=${applyInfo?.permitExpireTime}")
        return result
    }

    /**
     * Applies the same three states to feed items of type 21, tested in order accepted, applying,
     * expired. It returns null, not "", for a null item, any other type, missing apply info, or a
     * status that matches no case.
     */
    fun getFeedApplyLabel(item: FeedItem?): String? {
        item ?: return null
        val itemType = item.type
        var label: String? = null
        if (itemType == 21) {
            val applyInfo = item.skylightMultiGuestApplyInfo ?: return null
            if (applyInfo.applyStatus == 1 &&
                    TimeUtils5.now().let { now -> applyInfo.permitTime <= now && now < applyInfo.permitExpireTime }) {
                label = "mg_apply_accepted"
            } else if (applyInfo.applyStatus == 0) {
                label = "mg_applying"
            } else if (applyInfo.applyStatus == 1 &&
                    TimeUtils5.now() >= applyInfo.permitExpireTime) {
                label = "mg_apply_expired"
            }
        }
        return label
    }

    /**
     * Fills an EnterRoomConfig directly instead of building a URI. It is filled from the room
     * first, so the merge, click and top-live fields set afterwards override whatever fillingRoom
     * wrote. Then it starts watching through IHostWatch.
     */
    fun openRoomWithConfig(
        roomId: Long,
        room: Room,
        enterMethod: String?,
        mgAggId: Long? = -1,
        requestId: String? = null,
        multiLive: Boolean = false,
        labels: CardCellLabelInfo? = null,
        roomIdListInfo: String? = null,
        mgFromType: Int? = null,
        item: RecommendItem? = null,
        roomConfigs: List<Room>? = null,
        anchorPosition: Int? = null,
        mgEnterReason: String? = null,
        inviteType: InviteType? = null
    ) {
        val context = ServiceLocator.get(IHostAppContext::class.java).context()
        if (context == null) {
            return
        }

        val config = EnterRoomConfig()
        room.fillingRoom(config)
        config.mRoomsData.enterMethod = enterMethod
        config.mRoomsData.enterFromMerge = "live_merge"
        config.mRoomsData.enterType = "click"
        config.mRoomsData.isFromMgTopLive = "1"
        // The aggregation id is stored as a string only when it is positive.
        if (mgAggId != null && mgAggId > 0) {
            config.mRoomsData.mgExtraInfo.put("mg_agg_id", mgAggId.toString())
        }
        room.multiLiveUserSettings?.multiLiveUserApplySettings?.extraInfo?.let {
            // The new LinkedHashMap copies the entries and keeps their order, so later changes to
            // the room's map do not reach the config.
            config.mRoomsData.mgAISummaryExtra = LinkedHashMap(it)
        }
        labels?.let {
            config.mRoomsData.mgCardLabelInfo = mutableMapOf(
                "hangout_cell_top_label" to it.topLabel,
                "hangout_cell_mid_label" to it.midLabel
            )
        }

        // Unlike the URI paths, the map is assigned even when item is null, in which case it is
        // empty.
        val params = mutableMapOf<String, String>()
        item?.let { recommendItem ->
            params["mg_distribution_type"] = getDistributionType(recommendItem)
            params["distribution_user_id"] = recommendItem.user?.user?.id?.toString() ?: ""
            params["distribution_user_list"] = getDistributionUserList(recommendItem)
        }
        config.mRoomsData.mgDistributionInfo = params

        // an unmatched mgFromType falls back to the multiLive flag
        val multiLiveType = when {
            mgFromType == 0 -> "5"
            mgFromType == 1 -> "6"
            mgFromType == 2 -> "7"
            multiLive -> "5"
            else -> "0"
        }
        // Action types "5" and "6" mark the entry as multi-live with "1", while "7" and "0" give
        // "0". For example, mgFromType 2 gives action type "7" and an enter flag of "0".
        config.mRoomsData.enterForMultiLive = when (multiLiveType) {
            "1", "5", "6" -> "1"
            else -> "0"
        }
        config.mRoomsData.actionTypeForMultiLive = multiLiveType
        // The request id is always copied to the log data. guestRequestId repeats it only while
        // the setting is enabled.
        config.mLogData.requestId = requestId
        if (MultiTopLiveUseGuestRequestIdOptSetting.isEnable) {
            config.mLogData.guestRequestId = requestId
        }
        // The text is trimmed, one surrounding pair of brackets is stripped, and it is split on
        // commas. Blank and non-numeric entries are dropped, so " [1, 2,x,] " gives [1, 2]. If
        // nothing parses, roomIds keeps the value fillingRoom gave it.
        if (roomIdListInfo != null) {
            val jsonArray = runCatching {
                var normalized = roomIdListInfo.trim()
                if (normalized.startsWith("[") && normalized.endsWith("]")) {
                    normalized = normalized.substring(1, normalized.length - 1)
                }
                normalized.split(',').mapNotNull { id ->
                    id.trim().takeIf { it.isNotEmpty() }?.toLongOrNull()
                }
            }.getOrNull() ?: emptyList<Long>()
            if (jsonArray.isNotEmpty()) {
                config.mRoomsData.roomIds = jsonArray.toLongArray()
            }
        }
        // Splits roomConfigs around anchorPosition. When the setting is on, it needs at least two
        // rooms and excludes the anchor entry: position 2 in [a,b,c,d] gives front [a,b] and more
        // [d]. When it is off, the anchor leads the second part: front [a,b] and more [c,d]. In
        // both cases rooms whose id equals the item's room id, or 0 when there is no item, are
        // skipped. An out-of-range position leaves both fields unset.
        if (LiveSdkMultiEnterRoomMoreConfigOptSetting.isEnable) {
            anchorPosition?.let { position ->
                if (position >= 0 && roomConfigs != null && position < roomConfigs.size && roomConfigs.size > 1) {
                    val first = roomConfigs.subList(0, position)
                    val second = roomConfigs.subList(position + 1, roomConfigs.size)
                    val firstConfigs = buildEnterConfigs(item?.room?.id ?: 0L, requestId, enterMethod, first)
                    val secondConfigs = buildEnterConfigs(item?.room?.id ?: 0L, requestId, enterMethod, second)
                    config.mLogData.frontRoomConfig = firstConfigs
                    config.mLogData.moreConfig = secondConfigs
                }
            }
        } else {
            anchorPosition?.let { position ->
                if (position >= 0 && roomConfigs != null && position < roomConfigs.size) {
                    val first = roomConfigs.subList(0, position)
                    val second = roomConfigs.subList(position, roomConfigs.size)
                    val firstConfigs = buildEnterConfigs(item?.room?.id ?: 0L, requestId, enterMethod, first)
                    val secondConfigs = buildEnterConfigs(item?.room?.id ?: 0L, requestId, enterMethod, second)
                    config.mLogData.frontRoomConfig = firstConfigs
                    config.mLogData.moreConfig = secondConfigs
                }
            }
        }
        config.mLogData.enterMgReason = mgEnterReason

        // Invite entries record the room owner as sharer, and that id may be null. The when
        // expressions have no else branch, so these two values cover every InviteType: referrer
        // entry maps to source 3 and interact type 1, and direct accept maps to source 4 and
        // interact type 2.
        if (inviteType != null) {
            val ownerUserId = room.owner?.id?.toString()
            config.mRoomsData.shareFromUserId = ownerUserId
            config.mRoomsData.shareIntent = "multi_guest_invite"
            config.mRoomsData.sharedInviteeEnterSource = when (inviteType) {
                InviteType.MULTI_LIVE_ENTER_REFERRER -> 3
                InviteType.DIRECT_ACCEPT_ENTRY -> 4
            }
            config.mLogData.gdLabel = "mg_invite_friend_link"
            config.mLogData.interactType = when (inviteType) {
                InviteType.MULTI_LIVE_ENTER_REFERRER -> 1
                InviteType.DIRECT_ACCEPT_ENTRY -> 2
            }
            if (inviteType == InviteType.DIRECT_ACCEPT_ENTRY) {
                // Uses the roomId argument, not room.id, so it records whichever id the caller
                // passed.
                config.mLogData.sharedAlveVexRecentRoomId = roomId.toString()
            }
        }

        val watchService = ServiceLocator.get(IHostWatch::class.java)
        watchService.watchLive(context, config)
    }

    /**
     * With a throwable, it logs an error and shows a toast of the form "msg:cause" only when
     * isOffline is true and the throwable is not an ApiServerException. Without a throwable, it
     * logs at info level and shows a toast only when isOffline is true and the toast setting is
     * enabled.
     */
    fun logError(tag: String, msg: String, throwable: Throwable?) {
        throwable?.let {
            Logger.error("legolas_$tag", msg, it)
            if (ServiceLocator.get(IHostAppContext::class.java).isOffline
                && throwable !is ApiServerException) {
                ToastUtils.showToast("$msg:${it.message}")
            }
        } ?: run {
            Logger.info("legolas_$tag", msg)
            if (ServiceLocator.get(IHostAppContext::class.java).isOffline
                && LiveMultiTopLiveEnableToastWithLogSetting.isEnable) {
                ToastUtils.showToast(msg)
            }
        }
    }

    /**
     * For scene "x", the result is LiveFeedDraw.drawKey("live_merge_x") followed by "_match".
     */
    fun getMatchDrawKey(scene: String): String {
        val mergeKey = "live_merge_$scene"
        return "${LiveFeedDraw.drawKey(mergeKey)}_match"
    }

    /**
     * Treats input as the name of a string resource in the app's own package. It returns null for
     * empty input or for a name that does not resolve, since getIdentifier returns 0 in that case.
     */
    fun resolveStringResource(input: String): String? {
        if (input.isEmpty()) return null
        val app = AppContextHolder.context()
        val resId = app.resources.getIdentifier(input, "string", app.packageName)
        if (resId > 0) {
            return app.resources.getString(resId)
        }
        return null
    }

    /**
     * Produces one LiveTab per configured top tab, in setting order. A tab whose id is "discover"
     * gets type 1 and every other tab gets type 2, and content is always "".
     */
    fun getTopTabData(): List<LiveTab> {
        return TopLiveTabsSetting.topLiveTabs.map { topTab ->
            LiveTab().apply {
                type = if(topTab.id == "discover"){
                    1
                }else{
                    2
                }
                // The fallback covers both a null title and a title that is not a resource name.
                // Either case yields "discover" or "hangout" according to the tab id.
                name = topTab.title?.let { resolveStringResource(it) } ?: if(topTab.id == "discover"){
                    "discover"
                }else{
                    "hangout"
                }
                content = ""
            }
        }
    }

    /**
     * For ApiServerException, the error code comes from the exception, and the message prefers
     * errorMsg, then prompt, then the plain message. The log id comes from getxTtLogId for an
     * ApiException and from logId otherwise. A request exception gives no code and uses its error
     * value as the log id. Any other throwable keeps only its message.
     */
    fun toErrorInfo(it: Throwable): RequestErrorInfo {
        var message = it.message
        val errorCode: Int?
        val logId: String?
        if (it is ApiServerException) {
            errorCode = it.errorCode
            message = when {
                !it.errorMsg.isNullOrEmpty() -> it.errorMsg
                !it.prompt.isNullOrEmpty() -> it.prompt
                else -> it.message
            }
            logId = when (it) {
                is ApiException -> it.getxTtLogId()
                else -> it.logId
            }
        } else if (it is CronetRequestException) {
            errorCode = null
            logId = it.cronetError.toString()
        } else {
            errorCode = null
            logId = null
        }
        return RequestErrorInfo(errorCode, message, logId)
    }

    /**
     * Uses the same window rule as isHangupApplyAccepted, but it is gated on mgUpdateSkylightType
     * being exactly 0 instead of type 6, and a null type or null apply info gives false. It logs
     * the same message text, so log lines from both checks look alike.
     */
    fun isApplyAccepted(applyStatus: GuestApplyInfo?, mgUpdateSkylightType: Int?): Boolean {
        val result = mgUpdateSkylightType != null && mgUpdateSkylightType == 0 &&
                applyStatus != null && applyStatus.applyStatus == 1 &&
                TimeUtils5.now().let { now -> applyStatus.permitTime <= now && now < applyStatus.permitExpireTime }
        Logger.info("legolas", "isHangupApplyAccept, result= $result, mgUpdateSkylightType=$mgUpdateSkylightType,applyStatus=${applyStatus?.applyStatus}, time=${TimeUtils5.now()}, permitTime=${applyStatus?.permitTime}, permitExpireTime=${applyStatus?.permitExpireTime}")
        return result
    }

}
