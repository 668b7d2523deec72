/*
 * Logs impression analytics for live rooms shown in a drawer feed, and opens a live room when one
 * of its small picture cards is tapped. logLiveShow builds one ordered string map from the click
 * event, the DrawerEnterSession singleton, CategoryMapHolder and the room itself. It sends an
 * optional top-label event, then a "livesdk_live_show" event, then a room-click tracking call.
 * onSmallPictureClick fills an EnterRoomConfig in stages and hands it to IHostWatch.watchLive once
 * the network and player session checks pass. Both methods read shared state from
 * CategoryMapHolder, and the click path also writes ClickReportState, the drawer room stack and
 * CoHostLogParams records, which later calls then see.
 */
package app.ui

import android.text.TextUtils
import com.bytedance.android.live.livepullstream.api.IPullStreamService
import com.bytedance.android.live.microom.IMicRoomService
import com.bytedance.android.livesdk.feed.drawerfeed.viewholder.DrawerSmallLiveViewHolder
import com.bytedance.android.livesdk.feed.viewmodel.TabFeedViewModel
import com.bytedance.android.livesdk.live.model.LiveFeedDraw
import com.bytedance.android.livesdk.livesetting.linkmic.MultiGuestOptGuestDistributeStateSetting
import com.bytedance.android.livesdk.livesetting.watchlive.LiveLineupFixPrePullSetting
import com.bytedance.android.livesdk.model.LiveEventInfo
import com.bytedance.android.livesdkapi.depend.model.live.Room
import com.bytedance.android.livesdkapi.host.IHostAction
import com.bytedance.android.livesdkapi.host.IHostAppContext
import com.bytedance.android.livesdkapi.host.IHostCommerce
import com.bytedance.android.livesdkapi.host.IHostWatch
import com.bytedance.android.livesdkapi.host.ILiveHostCrossRoomEventHelper
import com.bytedance.android.livesdkapi.session.EnterRoomConfig
import com.bytedance.android.livesdkapi.session.EnterRoomLinkSession
import com.bytedance.android.livesdkapi.session.Event
import com.bytedance.mt.protector.impl.collections.ListProtector
import com.ss.android.ugc.tiktok.lite.R
import java.util.HashMap
import java.util.LinkedHashMap
import java.util.Stack
import webcast.api.feed.SortStatsTag
import webcast.api.feed.SortStatsTags

object DrawerLiveEnter {

    const val DEFAULT_FLAG: Int = 0

    /**
     * Sends the show analytics for one drawer card. Early flags are derived first, then a
     * LinkedHashMap is filled in a fixed order. Later writes to the same key replace the value but
     * keep the key's first position. Nothing is sent when the context or room is null.
     */
    @JvmStatic
    fun logLiveShow(event: FeedClickEvent) {
        with(event) {
            // Exact label type matches become 1 or 0, and a null labelData gives 0 for both. They
            // are computed before the null check but only written near the end of the map.
            val newGameFlag = if (labelData?.labelType == "new_game") 1 else 0
            val dropsGameFlag = if (labelData?.labelType == "drops_game") 1 else 0
            var gameName: String? = null
            if (gameLabelData != null) {
                gameName = gameLabelData.gameName
            }
            // This return comes before the tab-loaded event, so a card without a room or context
            // never marks its tab as loaded.
            if (context == null || room == null) {
                return
            }
            // The loaded-succeed event fires only when the tab type is not yet in
            // LoadedTabSet.loadedTabs. The tab is added before sending, so later shows of the same
            // tab skip it.
            tabType?.let {
                if (it !in LoadedTabSet.loadedTabs) {
                    LoadedTabSet.loadedTabs.add(it)
                    val loadedEvent = LiveEventFactory.createEvent("livesdk_drawer_loaded_succeed")
                    loadedEvent.putValue(it, "tab_type")
                    loadedEvent.send()
                }
            }
            // A room without an owner is logged with anchor id 0.
            val anchorId = if (room.owner == null) 0L else room.owner.id
            val arrayMap = LinkedHashMap<String, String>()

            // These defaults stay in place when the session is missing or its fields are null.
            // Event-level values at the end of the map can still override them.
            var enterFromMerge = "live_merge"
            var enterMethod = "live_cover"
            if (DrawerEnterSession.getInstance() != null) {
                if (DrawerEnterSession.getInstance().enterFromMerge != null) {
                    enterFromMerge = DrawerEnterSession.getInstance().enterFromMerge
                }
                if (DrawerEnterSession.getInstance().enterMethod != null) {
                    enterMethod = DrawerEnterSession.getInstance().enterMethod
                }
                // guest_request_id is written only while the session is active and its snapshot
                // carries a request id.
                if (DrawerEnterSession.getInstance().isActive) {
                    val guestRequestId = DrawerEnterSession.getInstance().snapshot?.requestId
                    if (guestRequestId != null) {
                        arrayMap["guest_request_id"] = guestRequestId
                    }
                }
            }
            if (item != null) {
                arrayMap["room_source"] = item.type.toString()
            }

            arrayMap["enter_from_merge"] = enterFromMerge ?: ""
            arrayMap["enter_method"] = enterMethod ?: ""
            arrayMap["log_pb"] = room.log_pb ?: ""
            arrayMap["anchor_id"] = anchorId.toString() ?: ""
            arrayMap["request_id"] = room.requestId ?: ""
            arrayMap["room_id"] = room.id.toString() ?: ""
            arrayMap["show_type"] = "stay"
            arrayMap["live_type"] = LiveTypeMapper.liveTypeName(room.streamType)
            arrayMap["streaming_type"] = if (room.isThirdParty) "thirdparty" else "general"
            arrayMap["event_belong"] = "live_view"
            arrayMap["event_page"] = "live"
            // A position of -1 means no order is logged. Other positions are 0-based and logged
            // 1-based, so position 0 becomes "1".
            if (position != -1) {
                arrayMap["small_picture_order"] = (position + 1).toString()
            }
            arrayMap["event_type"] = "core"
            arrayMap["event_module"] = "live"
            arrayMap["action_type"] = "click"
            arrayMap["request_page"] = DrawerEnterSession.getInstance().requestPage ?: ""
            // A window mode from the event is used only when hasContent() holds; otherwise the
            // mode is "small_picture".
            if (windowMode.hasContent()) {
                arrayMap["live_window_mode"] = windowMode ?: ""
            } else {
                arrayMap["live_window_mode"] = "small_picture"
            }
            arrayMap["small_picture_type"] = CategoryMapHolder.instance.smallPictureType
            // Co-host parameters are merged after the fixed keys, so any key they share with the
            // map replaces the earlier value.
            arrayMap.putAll(CoHostLogParams.getLogParams(false))
            // enter_live_method repeats request_page, and only when that page is non-empty.
            if (!TextHelper.isEmpty(DrawerEnterSession.getInstance().requestPage)) {
                arrayMap["enter_live_method"] = DrawerEnterSession.getInstance().requestPage ?: ""
            }
            // Both follow keys take the same current status, so they always match at show time.
            if (room.owner != null && room.owner.followInfo != null) {
                arrayMap["follow_status"] = room.owner.followInfo.followStatus.toString()
                arrayMap["initial_follow_status"] = room.owner.followInfo.followStatus.toString()
            }
            if (!TextUtils.isEmpty(item?.liveReason ?: "")) {
                arrayMap["live_reason"] = item?.liveReason ?: ""
            }
            // gd_label comes from the intent of the unwrapped hosting activity. Any exception
            // thrown while reading the extra is swallowed, and an empty label is left out.
            if (TuxDialogHelper.findActivity(context) != null) {
                val activity = unwrapContext(context)
                if (activity != null) {
                    val intent = activity.intent
                    if (intent != null) {
                        var gdLabel: String? = null
                        try {
                            gdLabel = intent.getStringExtra("gd_label")
                        } catch (e: Exception) {
                        }
                        if (!TextUtils.isEmpty(gdLabel)) {
                            arrayMap["gd_label"] = gdLabel ?: ""
                        }
                    }
                }
            }
            val qSubscribeType: String? = EnterParams.getSubscribeInfo()
            // is_subscribe is "1" only for the exact subscribe value "click_push_live_cd_user",
            // and "0" for null, empty or any other value.
            if (!TextUtils.isEmpty(qSubscribeType) && "click_push_live_cd_user" == qSubscribeType) {
                arrayMap["is_subscribe"] = "1"
            } else {
                arrayMap["is_subscribe"] = "0"
            }
            arrayMap["is_return"] = "0"
            arrayMap["is_ecom"] = if (room.hasCommerceGoods) "1" else "0"
            arrayMap["room_position"] = outsidePosition.toString()
            arrayMap["explore_position"] = explore ?: ""
            arrayMap["is_from_draw_req"] = "0"
            arrayMap["top_left_label"] = DrawerSmallLiveViewHolder.buildLabelKey(labelData) ?: ""
            val holder = CategoryMapHolder.instance
            arrayMap["has_banner"] = holder.hasBanner().toString()
            arrayMap["explore_level"] = holder.stackDepth.toString()
            // The label event copies the map as it stands at this point. Keys added below, such as
            // drawer_label_type, reach only the show event. A showType of 2 is logged as the
            // string "2".
            if (labelData != null) {
                val labelEvent = LiveEventFactory.createEvent("livesdk_drawer_toplabel_show")
                labelEvent.putAllParams(arrayMap)
                labelEvent.putValue(labelData.labelType ?: "", "type")
                labelEvent.putValue(labelData.labelRank, "rank")
                labelEvent.putValue(labelData.labelLanguage ?: "", "language")
                labelEvent.putValue(labelData.showType, "room_type")
                labelEvent.send()
                arrayMap["drawer_label_type"] = DrawerSmallLiveViewHolder.buildLabelKey(labelData) ?: ""
                val showType: Int = labelData.showType
                arrayMap["drawer_label_show_type"] =
                    StringBuilderUtils.release(StringBuilderUtils.newBuilder().append("").append(showType))
            }
            // cover_type is "screen_shot" only when a square cover exists with a non-empty url
            // list.
            arrayMap["cover_type"] = if (room.squareCoverImg != null && !CollectionHelper.isEmpty(
                    room.squareCoverImg.urls
                )
            ) "screen_shot" else "user_upload"
            if (item != null) {
                arrayMap["is_fresh"] = if (item.isFresh) "1" else "0"
                val tags: SortStatsTags? = item.sortStatsTags
                if (tags != null) {
                    val tag: List<SortStatsTag>? = tags.forAppLog
                    if (tag != null) {
                        // Sort stats tags are copied as they are, so a tag key equal to an
                        // existing key replaces that value.
                        for (sortStatsTag in tag) {
                            arrayMap[sortStatsTag.key] = sortStatsTag.value
                        }
                    }
                }
            }
            // When no cross-room helper is registered, both cohost ids are logged as empty
            // strings.
            val crossRoomEvent: ILiveHostCrossRoomEventHelper? = ServiceLocator.get(
                ILiveHostCrossRoomEventHelper::class.java
            )
            arrayMap["cohost_from_room_id"] = (if (crossRoomEvent != null) crossRoomEvent.fromRoomId else null) ?: ""
            arrayMap["cohost_from_request_id"] = (if (crossRoomEvent != null) crossRoomEvent.fromRequestId else null) ?: ""
            // A null link-mic info or audience list counts as 0 guests. For example, 3 audience
            // ids give guest_cnt "3" and is_guest_connection "1".
            val guestCount: Int = room.linkMicInfo?.audienceIdList?.size ?: 0
            arrayMap["guest_cnt"] = guestCount.toString()
            arrayMap["is_guest_connection"] = if (guestCount > 0) "1" else "0"

            // The event's own enter values win over the session and default values written
            // earlier. The keys keep their earlier position in the map.
            if (event.enterFromMerge.hasContent()) {
                arrayMap["enter_from_merge"] = event.enterFromMerge ?: ""
            }

            if (event.enterMethod.hasContent()) {
                arrayMap["enter_method"] = event.enterMethod ?: ""
            }

            arrayMap["has_new_game_label"] = newGameFlag.toString()
            arrayMap["has_drops_label"] = dropsGameFlag.toString()

            // game_label is added only for a non-null, non-empty game name.
            if (gameName != null && gameName != "") {
                arrayMap["game_label"] = gameName
            }
            val liveEventInfo: LiveEventInfo? = room.liveEventInfo
            if (liveEventInfo != null) {
                arrayMap["is_registered"] = if (liveEventInfo.subscribed) "1" else "0"
            }

            // Both holder values are nullable Booleans, and their keys are left out entirely when
            // null.
            run {
                val categoryMapHolder = CategoryMapHolder.instance
                val b = categoryMapHolder.fromBottomTabLive
                if (b != null) {
                    arrayMap["is_bottom_show"] = if (b) "1" else "0"
                }
                val ps = categoryMapHolder.isBottomTabPreviewStyle

                if (ps != null) {
                    arrayMap["is_preview_style"] = if (ps) "1" else "0"
                }
            }
            if (event.isMaf) {
                arrayMap["is_maf"] = "1"
            }
            if (event.isNearby) {
                arrayMap["is_nearby"] = "1"
            }
            // music_tab_rank uses the raw 0-based position, unlike small_picture_order. For
            // example, position 4 logs rank "4" but order "5".
            if ("auction" == CategoryMapHolder.instance.tabType) {
                arrayMap["EVENT_ORIGIN_FEATURE"] = "TEMAI"
            } else if ("music_spotlight" == CategoryMapHolder.instance.tabType) {
                arrayMap["music_tab_rank"] = position.toString()
            }
            // Only feed items of type 21 ask the host for an enter reason.
            if (item != null && item.type == 21) {
                arrayMap["enter_mg_reason"] = ServiceLocator.get(IHostAction::class.java).getEnterFromMg(item)
            }
            val showEvent = LiveEventFactory.createEvent("livesdk_live_show")
            showEvent.putAllParams(arrayMap)

            // The game label type is turned into a string by appending "", then converted to a
            // connection type. An absent game label passes an empty string.
            showEvent.putValue(
                LabelTypeConverter.toConnectionType(
                    if (gameLabelData != null) StringBuilderUtils.release(
                        StringBuilderUtils.newBuilder().append(gameLabelData.labelType).append("")
                    ) else ""
                ),
                "connection_type"
            )

            showEvent.setAdInfo(DurationHelper.getDuration("user_live_duration"))

            // landing_reason and tab_type are put only on the show event, after the label event
            // has already been sent.
            showEvent.putValue(holder.landingReason, "landing_reason")
            showEvent.putValue(holder.tabType, "tab_type")

            if (MultiGuestOptGuestDistributeStateSetting.isEnable()) {
                showEvent.putValue(RoomRoleResolver.getRoleType(), "is_from_guest_distribute")
            }
            showEvent.send()


            // Click tracking runs after the show event is sent, with the fixed first argument 2
            // and the room id.
            FeedTracker.trackRoomClick(2, room.id)
        }
    }

    /**
     * Builds an EnterRoomConfig for a tapped card and enters the room. Item fields are copied
     * first, then EnterPoint.applyFeedItem runs, then room data is filled. watchLive is called
     * only for Room items that are not excluded, when the network is up, a player session exists
     * and IHostWatch is available.
     */
    @JvmStatic
    fun onSmallPictureClick(event: FeedClickEvent) {
        // With a null context or item nothing is configured, no session is created and no transfer
        // event is posted.
        if (event.context == null || event.item == null) {
            return
        }
        val config = EnterRoomConfig()
        event.item?.let {
            val tabBarEnterLiveSource = event.liveSource
            val tabType = event.tabType
            val labelData = event.labelData
            val gameLabelData = event.gameLabelData
            val hasLiveNewGameLabel = labelData?.labelType == "new_game"
            val hasLiveDropsGameLabel = labelData?.labelType == "drops_game"
            var gameName: String? = null
            if (gameLabelData != null) {
                gameName = gameLabelData.gameName
            }
            // ClickReportState receives the tab type here and is read back below into the config.
            // Its other fields, such as roomPosition, keep whatever earlier code stored.
            ClickReportState.tabType = tabType
            ClickReportState.fromDrawerTab = tabType
            if (tabBarEnterLiveSource != null) {
                config.mLogData.enterLiveModule = tabBarEnterLiveSource
            }
            config.mRoomsData.relationshipTag = it.type
            config.mRoomsData.enterLiveSource = "live_small_picture"
            config.mLogData.logPb = it.logPb
            config.mLogData.requestId = it.resId
            config.mRoomsData.enterFromMerge = DrawerEnterSession.getInstance()?.enterFromMerge ?: ClickReportState.defaultEnterFromMerge
            config.mRoomsData.enterMethod = DrawerEnterSession.getInstance()?.enterMethod ?: "drawer_cover"
            // Recommend cards switch enterFromMerge to "pop_card", but a non-empty event
            // enterFromMerge set further down still overrides it.
            if (it.isRecommendCard) {
                config.mRoomsData.enterFromMerge = "pop_card"
            }
            // With commerce goods sync enabled, both the commerce struct and the goods flag are
            // copied. Otherwise only the struct is copied.
            if (it.item is Room) {
                if (ServiceLocator.get(IHostCommerce::class.java).isCommerceGoodsSyncEnabled()) {
                    val room = it.item
                    if (room is Room) {
                        config.mRoomsData.commerceStruct = room.commerceStruct
                        config.mRoomsData.hasCommerceGoods = room.hasCommerceGoods
                    }
                } else {
                    val room = it.item
                    config.mRoomsData.commerceStruct = if (room is Room) room.commerceStruct else null
                }
                EnterRoomConfigFiller.updateEnterMethodSubtag(it.item as? Room, config)
            }

            val map = HashMap<String, String>()
            config.mLogData.logMap = map
            if (gameName != null && gameName != "") {
                map["game_label"] = gameName
            }
            // The label flags are stored as "1" or "0", matching the show-event keys in
            // logLiveShow.
            map["has_new_game_label"] = (if (hasLiveNewGameLabel) 1 else 0).toString()
            map["has_drops_label"] = (if (hasLiveDropsGameLabel) 1 else 0).toString()



            // debugInfos is filled only when the host reports offline mode and the item has a
            // room. It is keyed by that room's id.
            if (ServiceLocator.get(IHostAppContext::class.java).isOffline && it.room != null) {
                val map = HashMap<Long, String>()
                map[it.room.id] = it.debugInfo ?: ""
                config.mRoomsData.debugInfos = map
            }
            config.mRoomsData.tabType = ClickReportState.tabType
            config.mRoomsData.fromDrawerTab = ClickReportState.fromDrawerTab
            config.mRoomsData.drawerLiveType = ClickReportState.drawerLiveType
            config.mRoomsData.roomPosition = ClickReportState.roomPosition
            config.mRoomsData.explorePosition = ClickReportState.explorePosition
            config.mRoomsData.unreadExtra = ClickReportState.unreadExtra

            if (event.enterFromMerge.hasContent()) {
                config.mRoomsData.enterFromMerge = event.enterFromMerge
            }
            if (event.enterMethod.hasContent()) {
                config.mRoomsData.enterMethod = event.enterMethod
            }
            // A skylight-drawer open forces full_screen here. For game live, the window mode
            // chosen further down replaces it with small_picture.
            if (event.openFromSkylightDrawer) {
                config.drawParams.openLiveFromSkylightDrawer = true
                config.mRoomsData.windowMode = "full_screen"
            }
            val fromBottomTabLive = CategoryMapHolder.instance.fromBottomTabLive
            if (fromBottomTabLive != null) {
                config.mRoomsData.fromBottomTabLive = fromBottomTabLive
            }
            val isBottomTabPreviewStyle = CategoryMapHolder.instance.isBottomTabPreviewStyle
            if (isBottomTabPreviewStyle != null) {
                config.mRoomsData.isBottomTabPreviewStyle = isBottomTabPreviewStyle
            }
            // Room ids and disableDraw are applied only together, and only for a non-empty id
            // list.
            val roomIds = event.roomIds
            if (roomIds != null && roomIds.isNotEmpty()) {
                config.mRoomsData.roomIds = roomIds
                config.mRoomsData.disableDraw = event.disableDraw
            }
            // Data flow items always use provider type 1, with 1001 for the primary flow and 1002
            // otherwise.
            if (it is DataFlowFeedItem) {
                val dataFlow = it as DataFlowFeedItem
                config.mRoomsData.roomProviderType = 1
                if (dataFlow.isPrimaryFlow) {
                    config.mRoomsData.dataFlowType = 1001
                } else {
                    config.mRoomsData.dataFlowType = 1002
                }
            }

            // Each flag copies the existing single-room map into a new LinkedHashMap before adding
            // its key. When both flags are set, the second copy starts from the first, so both
            // keys end up in the map.
            if (event.isNearby) {
                val map = config.mLogData.singleRoomLogMap
                config.mLogData.singleRoomLogMap = LinkedHashMap(map ?: hashMapOf()).apply { this["is_nearby"] = "1" }
            }
            if (event.isMaf) {
                val map = config.mLogData.singleRoomLogMap
                config.mLogData.singleRoomLogMap = LinkedHashMap(map ?: hashMapOf()).apply { this["is_maf"] = "1" }
            }
            if ("music_spotlight" == tabType) {
                config.mRoomsData.musicTabRank = event.position.toString()
            }
            if (it.type == 21) {
                config.mLogData.enterMgReason = ServiceLocator.get(IHostAction::class.java).getEnterFromMg(it)
            }
        }

        // This runs after all item-based fields are set and before any room-specific filling.
        EnterPoint.applyFeedItem(event.item, config)

        val context = event.context
        val feedItem = event.item
        val liveSource = event.liveSource
        val position = event.position
        val outsidePosition = event.outsidePosition
        val tabTypes = event.tabType
        val subject = event.subject
        val labelData = event.labelData
        val gameLabelData = event.gameLabelData

        // Only Room items go on to the enter and transfer steps. Other items stop here with the
        // config already filled.
        if (feedItem != null && feedItem.item is Room) {
            val room = feedItem.item as Room

            // 排除当前进入的房间；跳过进房后仍然发送转场事件
            run enterRoom@{
                // An excluded room also skips the log_pb and requestId updates below.
                if (room.id == CategoryMapHolder.instance.excludedRoomId) {
                    return@enterRoom
                }

                // The room object itself is updated with the feed item's log_pb and request id, so
                // later fillers that read the room see them.
                room.log_pb = feedItem.logPb
                room.requestId = feedItem.resId


                // 如果网络连接不可用（或检测失败），显示提示消息并返回
                val connected = try {
                    NetworkMonitor.isConnected()
                } catch (ignored: Exception) {
                    false
                }
                if (!connected) {
                    ToastUtils.show(R.string.v_n, context)
                    // This plain return leaves the whole method. Unlike the labelled returns, it
                    // also skips the transfer event and the mode change at the end.
                    return
                }

                if (!TextUtils.isEmpty(feedItem.liveReason)) {
                    config.mLogData.liveReason = feedItem.liveReason
                }
                // 如果插件获取失败，显示提示消息并跳过进房
                if (ServiceLocator.get(IPullStreamService::class.java).playerSession == null) {
                    LiveEventFactory.createEvent("livesdk_rd_plugin_init_failed")
                        .send()
                    ToastUtils.show(R.string.v_k, context)
                    // The failure event is added to the session already held, because no new
                    // session has been created yet.
                    EnterSessionHolder.getSession()
                        .addEvent(Event("base_live_viewholder_click_small_picture", 34304, ApiCallType.SdkCallback).apply {
                            setMsg(DisplayUtils.getStringResource(R.string.v_k))
                        })
                    return@enterRoom
                }

                // A new link session replaces the held one only after both checks pass, and it
                // starts with the click event.
                EnterSessionHolder.setSession(EnterRoomLinkSession(config).apply {
                    addEvent(Event("base_live_view_holder_click_small_picture", 1536, ApiCallType.SdkInterfaceCall))
                })

                // A non-null live source replaces the "live_small_picture" source set earlier.
                if (liveSource != null) {
                    config.mRoomsData.enterLiveSource = liveSource
                }

                EnterRoomConfigFiller.fillRoomInfo(room, config)
                // All remaining config filling and watchLive depend on the host watch service. The
                // subject below is notified even when that service is absent.
                if (ServiceLocator.get(IHostWatch::class.java) != null) {
                    config.mRoomsData.userId = room.ownerUserId.toString()
                    if (room.owner != null) {
                        config.mRoomsData.isSecret = room.owner.secret
                    }

                    config.mRoomsData.fromNewStyle = true
                    config.mRoomsData.fromDrawerStyle = DrawerEnterSession.getInstance().requestPage

                    val holder = CategoryMapHolder.instance
                    // Game live takes priority over skylight: it uses small_picture, marks the
                    // game drawer and adds landscape extras. Skylight uses full_screen, and any
                    // other case uses small_picture.
                    if (holder.isGameLive) {
                        config.mRoomsData.windowMode = "small_picture"
                        config.drawParams.openLiveFromGameDrawer = true
                        config.mRoomsData.needLandInteractFragment = true
                        val map = HashMap<String, String>()
                        config.mRoomsData.gameLiveExtra = map
                        map["landscape_enter_from"] = "drawer"
                        val l = holder.excludedRoomId
                        // from_room_id is "0" when no excluded room id is set.
                        map["from_room_id"] = (if (l == null) "0" else l.toString())
                    } else if (config.drawParams.openLiveFromSkylightDrawer) {
                        config.mRoomsData.windowMode = "full_screen"
                    } else {
                        config.mRoomsData.windowMode = "small_picture"
                    }
                    config.mRoomsData.relationshipTag = feedItem.type
                    config.mRoomsData.backRoomSource = "jump_source_square_drawer"
                    config.mLogData.positionOutsideLiveRoom = outsidePosition
                    config.mRoomsData.isFresh = feedItem.isFresh
                    // Same 1-based conversion as in logLiveShow: position 2 becomes order 3, and
                    // -1 leaves the order unset.
                    if (position != -1) {
                        config.mRoomsData.smallPictureOrder = position + 1
                    }
                    // 取第一个 tab 的 url，去掉其中的 channel_id 参数
                    val tabItems = FeedConfigProvider.getInstance().tabItems
                    if (!CollectionHelper.isEmpty(tabItems) && ListProtector.get(tabItems, 0) != null) {
                        var url = ListProtector.get(tabItems, 0).url
                        if (DrawerEnterSession.getInstance() != null) {
                            // For referral_task entries, the channel id in the url is replaced
                            // before the stripping step below.
                            if (TextHelper.isEqual("referral_task", DrawerEnterSession.getInstance().enterFromMerge)) {
                                url = TabFeedViewModel.replaceChannelId(
                                    url,
                                    LiveFeedDraw.getChannelId("referral_task", "H5")
                                )
                            }
                            // The regex removes every "&channel_id=value" segment. For example,
                            // "a?x=1&channel_id=7&y=2" becomes "a?x=1&y=2". A channel_id right
                            // after "?" is kept. Without a session, the url is used unchanged.
                            if (!TextHelper.isEmpty(url)) {
                                url = url.replace(Regex(StringBuilderUtils.release(StringBuilderUtils.newBuilder().append("&")
                                    .append("channel_id")
                                    .append("=[^&]*"))),
                                    "")
                            }
                        }
                        config.mRoomsData.feedUrl = url
                    }
                    // 初始化进房配置
                    EnterRoomConfigFiller.fillRoomConfig(room, config)
                    // config gd_label
                    config.updateGdLabel(context)
                    config.mRoomsData.roomId = room.id
                    config.mRoomsData.streamType = room.streamType
                    config.mRoomsData.preIsMicRoom = ServiceLocator.get(IMicRoomService::class.java).isMicRoomEnabled
                    config.drawParams.openLiveFromDrawer = true
                    // Layout 2 combined with the lineup fix setting marks the room as a mic room
                    // and turns off stream pre-pull.
                    if (2 == room.roomLayout && LiveLineupFixPrePullSetting.enable()) {
                        config.mRoomsData.curIsMicRoom = true
                        config.mStreamData.disablePrePullStream = true
                    }
                    // Special mode and game live send an empty drawer tab instead of the tab type.
                    if (holder.isSpecialMode || holder.isGameLive) {
                        config.mRoomsData.openLiveFromDrawerTab = ""
                    } else {
                        config.mRoomsData.openLiveFromDrawerTab = tabTypes
                    }
                    // 标签逻辑，一些画廊模式的标签打点
                    config.mLogData.topLeftRoomLabel = DrawerSmallLiveViewHolder.buildLabelKey(labelData)
                    config.mLogData.bottomLeftRoomLabel = if (gameLabelData != null) StringBuilderUtils.release(StringBuilderUtils.newBuilder().append(gameLabelData.labelType).append(
                        ""))
                    else ""
                    // The room id is pushed onto the shared drawer stack first, so stackDepth is
                    // read after the push. maxStackDepth then keeps the larger value; for example,
                    // depth 3 with max 2 gives 3.
                    val roomId = room.id
                    (holder.drawerRoomStack.value as Stack<Long>).push(roomId)
                    holder.maxStackDepth = if (holder.stackDepth > holder.maxStackDepth)
                        holder.stackDepth
                    else holder.maxStackDepth
                    // 与上一条记录名称不同时才追加
                    val record = CoHostLogParams.latestRecord
                    var lastClickName = ""
                    // A record with an empty name is never appended. Otherwise it is appended only
                    // when it differs from the last stored name: last "A" with latest "A" adds
                    // nothing, while latest "B" adds a record.
                    if (record.name.isNotEmpty()) {
                        val entity = ListHelper.lastOrNull(CoHostLogParams.getRecords()) as EnterRecord?
                        if (entity != null && entity.name != null) {
                            lastClickName = entity.name!!
                        }
                        if (record.name != lastClickName) {
                            CoHostLogParams.getRecords()
                                .add(EnterRecord(record.type, record.name))
                        }
                    }
                    // watchLive receives the config only after every field above has been filled.
                    ServiceLocator.get(IHostWatch::class.java).watchLive(context, config)
                }

                // The subject is not notified for excluded rooms or when the player session is
                // missing, because those cases return from the block first.
                if (subject != null) {
                    subject.onNext(feedItem)
                }
            }

            // The transfer event and the "transfer" mode are applied for every Room item, except
            // when the network check returned early.
            FeedEventBus.getDefault().post(FeedEventType(0))
            CategoryMapHolder.instance.mode = "transfer"
        }

    }
}
