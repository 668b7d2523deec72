/*
 * Routes data events, each with a name and an optional data map, to one of thirteen handlers
 * chosen by the kind fixed at construction. Most handlers cast the shared target to the one type
 * they expect and then compare the event name with fixed strings. They read fields from the data,
 * usually with default values, and then update settings keys, pass values to data-channel calls,
 * report tracking events or launch jobs on GlobalScope. The cast happens inside each handler, so a
 * listener whose kind and target type disagree fails only when a matching event arrives.
 */
package app.ui

import android.os.SystemClock
import androidx.fragment.app.DialogFragment
import com.bytedance.android.live.browser.IHybridStorageService
import com.bytedance.android.live.gift.GiftDialogDismissEvent
import com.bytedance.android.live.gift.IGiftService
import com.bytedance.android.live.room.DismissUserProfileEvent
import com.bytedance.android.live.share.IShareService
import com.bytedance.android.live.usermanage.IUserManageService
import com.bytedance.android.livesdk.comp.api.debug.IDebugService
import com.bytedance.android.livesdk.comp.api.game.service.IGamePartnershipService
import com.bytedance.android.livesdk.dataChannel.RoomChannel
import com.bytedance.android.livesdk.dataChannel.UserIsAnchorChannel
import com.bytedance.android.livesdk.goody_bag.model.GoodyBagBaseInfo
import com.bytedance.android.livesdk.guide.GiftGuideWidget
import com.bytedance.android.livesdk.model.message.redenvelope.RedEnvelopMessage
import com.bytedance.android.livesdk.revenue.level.api.event.FansClubChannel
import com.bytedance.android.livesdk.revenue.level.api.event.FansClubEvent
import com.bytedance.android.livesdk.revenue.level.api.event.QuitFansClubEvent
import com.bytedance.android.livesdk.revenue.level.api.service.IFansClubService
import com.bytedance.android.livesdk.revenue.level.impl.fansclub.FansClubWidget
import com.bytedance.android.livesdk.revenue.level.impl.fansclub.viewmodel.FansClubViewModel
import com.bytedance.android.livesdk.userservice.UserService
import com.bytedance.android.livesdkapi.depend.model.live.Room
import com.bytedance.android.livesdkapi.host.IHostAppContext
import com.bytedance.bpea.transmit.delegate.BPEAHandler
import com.bytedance.ies.sdk.datachannel.DataChannel
import com.bytedance.ies.sdk.datachannel.DataChannelGlobal
import com.bytedance.mt.protector.impl.GsonProtectorUtils
import com.bytedance.mt.protector.impl.string2number.CastLongProtector
import com.ss.android.ugc.aweme.detail.lynxcard.DetailLynxCard
import com.ss.android.ugc.aweme.video.SubOnlyVideoContentFragment
import kotlin.jvm.internal.AwS564S0100000_2
import org.json.JSONException
import org.json.JSONObject
import runnables.IndexedRunnable
import alrelin.api.fans.FansGetTaskInfoResponse

/**
 * target is nullable and mutable, yet every handler that casts it uses a non-null cast, so it must
 * hold the matching object whenever events can arrive; kind picks the handler and is never
 * reassigned.
 */
class FansEventListener(@JvmField var target: Any?, @JvmField val kind: Int) : EventObserver {

    /**
     * A kind outside 0 to 12 matches no branch, so every event it receives is ignored.
     */
    override fun handleEvent(value: DataEvent) {
        when (kind) {
            0 -> onGiftGuideLoadFinish(value)
            1 -> onEffectNotify(value)
            2 -> handleFansClubEvent(value)
            3 -> onSubOnlyVideoEvent(value)
            4 -> onDetailLynxCardEvent(value)
            5 -> onGamePartnershipHideTask(value)
            6 -> onGameDropsEvent(value)
            7 -> handleRedEnvelopeEvent(value)
            8 -> handleGoodyBagEvent(value)
            9 -> handleActivityTreasureEvent(value)
            10 -> onAnchorSetCustomize(value)
            11 -> onGameCpVideoLiveJsEvent(value)
            12 -> onGameLiveJsEvent(value)
        }
    }

    /**
     * Acts only on the load-finish event and only while isLynxLoaded is false, so once the flag is
     * set below, later finish events are ignored.
     */
    private fun onGiftGuideLoadFinish(event: DataEvent) {
        val p = target as GiftGuideWidget
        if (event.eventName == "live_lynx_gift_guide_popup_load_finish" && !p.isLynxLoaded) {
            Logger20.info("GiftGuideLynx", "receive load finish event")
            // Null data or a missing extra_event_params key falls back to an empty map, so
            // updateExtraEventParams always receives a map.
            val map = event.data?.getMap("extra_event_params")?.toMap() ?: MapUtils5.emptyMap()
            p.getGuideViewModel().updateExtraEventParams(map)
            val self = target as GiftGuideWidget
            // The lock is this listener, not the widget, so it only serializes callers using this
            // same listener; the isLynxLoaded check above runs outside it. Inside, the finish time
            // is stamped before the report so the report includes it, and the flag is set before
            // showGuide runs, so a show requested while loading (pendingShow) is carried out here.
            synchronized(this) {
                self.loadMonitor.loadFinishTime = SystemClock.elapsedRealtime()
                GiftGuideTracker.report(self.loadMonitor)
                self.isLynxLoaded = true
                if (self.pendingShow) {
                    Logger20.info("GiftGuideLynx", "show the guide")
                    self.showGuide()
                }
            }
        }
    }

    private fun onEffectNotify(event: DataEvent) {
        val p = target
        // With null data the id passed is null; the empty-string default only applies when data
        // exists but has no effect_notify_id.
        ChannelRegistry.handleEffectNotify(p as DataChannel, event.data?.let { JsonUtils6.getStringOr(it, "effect_notify_id", "") })
    }

    /**
     * Handles fan-club events for a FansClubWidget target; a name that matches no branch does
     * nothing.
     */
    private fun handleFansClubEvent(event: DataEvent) {
        val widget = target as FansClubWidget
        when (event.eventName) {
            "anchor_set_customize_superfan_sticker" -> {
                // Each of the three customize events only sets its own persisted flag to true;
                // nothing in this listener sets these flags back to false.
                val handler: BPEAHandler = ThreadHandlerHolder3.bpeaHandler
                LiveSettingKeys.superfanStickerCustomized.setValue(true)
            }
            "anchor_set_customize_fan_club_sticker" -> {
                val handler: BPEAHandler = ThreadHandlerHolder3.bpeaHandler
                LiveSettingKeys.fanClubStickerCustomized.setValue(true)
            }
            "anchor_set_customize_fan_club_badge" -> {
                val handler: BPEAHandler = ThreadHandlerHolder3.bpeaHandler
                LiveSettingKeys.fanClubBadgeCustomized.setValue(true)
            }
            "tt_live_block_pause_live_stream" -> {
                // fG2 and eG2 are called on the global channel, not the widget's; only
                // anchor_fan_club_select_page_closed below calls eG2 for the same
                // BlockPauseLiveStreamChannel class.
                DataChannelGlobal.LLILLJJLI.fG2(BlockPauseLiveStreamChannel::class.java, true)
            }
            "anchor_fan_club_select_page_closed" -> {
                DataChannelGlobal.LLILLJJLI.eG2(BlockPauseLiveStreamChannel::class.java)
            }
            "live_fans_level_all_tasks_points_claimed" -> {
                // When the widget's dataChannel is null, Py0 is skipped, but the unmatched-collect
                // report still runs with false.
                val dc = widget.dataChannel
                dc?.Py0(FansClubEvent::class.java, AllTasksPointsClaimedAction)
                FansClubReporter.reportManualCollectUnmatchedEvent(false)
            }
            "FE_FANS_LEVEL_FETCH_TASK_DATA" -> {
                // The nested data map is serialized back to a JSON string so Gson can parse it
                // into FansGetTaskInfoResponse.Data; if data or its data key is missing, json
                // stays null.
                val dataMap = event.data?.let { JsonUtils6.getMap(it, "data")?.toMap() }
                val json = dataMap?.let { JsonUtils5.toJsonString(it) }
                val roomIdStr = event.data?.let { JsonUtils6.getStringOr(it, "room_id", "") }
                val room = widget.dataChannel.cd0(RoomChannel::class.java) as Room?
                if (roomIdStr == room?.getId()?.toString()) {
                    // Runs only when the event's room_id equals the current room id as a string,
                    // e.g. room id 7 matches "7" but not "07".
                    val response = GsonProtectorUtils.fromJson(GsonHolder10.gson, json, FansGetTaskInfoResponse.Data::class.java)
                    val data = response
                    val dc = widget.dataChannel
                    if (dc != null) {
                        // The parsed task data is handed to SS0 with FansTaskInfoChannel; the quit
                        // event below passes null for the same channel.
                        dc.SS0(FansTaskInfoChannel::class.java, data)
                    }
                }
            }
            "fans_user_page_preload_data_listener_ready" -> {
                // isListenerReady is set before dispatchPreloadData is called, so that dispatch
                // sees the listener as ready; if any link in the view-model chain is null, the
                // event is dropped.
                val preloadHelper = widget.getFansClubViewModel()?.joinDialogViewModel?.preloadHelper
                if (preloadHelper != null) {
                    preloadHelper.isListenerReady = true
                    preloadHelper.dispatchPreloadData()
                }
            }
            "fan_club_guide_containerzation_frequency_maximum" -> {
                val guidanceType = event.data?.let { JsonUtils6.getStringOr(it, "guidance_type", "") } ?: ""
                val guidanceKey = event.data?.let { JsonUtils6.getStringOr(it, "guidance_key", "") } ?: ""
                // Missing data or keys become empty strings, so only fan_club_entrance guidance
                // with a non-empty guidance_key reaches updateGuidance.
                if (guidanceType == "fan_club_entrance" && guidanceKey.isNotEmpty()) {
                    widget.guideTaskRegistry.updateGuidance(widget.dataChannel, guidanceKey, true)
                }
            }
            "tt_fe_fans_level_data" -> {
                // Compare local fansLevel/fansStatus/fansCount with backend data
                val backendRoomId = event.data?.let { JsonUtils6.getStringOr(it, "room_id", "") } ?: ""
                // Each backend field falls back to an empty string or zero when data or the key is
                // missing.
                val backendLogId = event.data?.let { JsonUtils6.getStringOr(it, "log_id", "") } ?: ""
                val backendFansLevel = event.data?.let { JsonUtils6.getIntOr(it, "fans_level", 0) } ?: 0
                val backendFansStatus = event.data?.let { JsonUtils6.getIntOr(it, "fans_status", 0) } ?: 0
                // fans_count is read as a double and truncated toward zero by toLong below, e.g.
                // 12.9 becomes 12, before it is compared with the long entrance count.
                val backendFansCount = event.data?.let { JsonUtils6.getDoubleOr(it, "fans_count", 0.0) } ?: 0.0
                val room = widget.dataChannel.cd0(RoomChannel::class.java) as Room?
                val roomIdStr = room?.getId()?.toString() ?: ""
                // A different room_id skips everything here; when there is no room and no backend
                // room_id, both sides are empty strings and the check passes.
                if (backendRoomId == roomIdStr) {
                    val backendLevelLong = backendFansLevel.toLong()
                    val backendFansCountLong = backendFansCount.toLong()
                    val currentUser = UserService.getInstance().user()?.getCurrentUserDetail()
                    if (currentUser != null) {
                        // entranceFansLevel is null when the channel holds no FansClubChannelData,
                        // and a null level never equals backendLevelLong.
                        val entranceFansLevel = (widget.dataChannel?.cd0(FansClubChannel::class.java) as FansClubChannelData?)?.fansLevel
                        val userFansLevel = ServiceLocator12.get(IFansClubService::class.java).getBadgeLevel(currentUser.badgeList)
                        val localFansLevel = ServiceLocator12.get(IFansClubService::class.java).getFansClubInfo()?.fansLevel
                        val localFansStatus = ServiceLocator12.get(IFansClubService::class.java).getFansClubInfo()?.fansStatus ?: 0
                        val entranceFansCount = ServiceLocator12.get(IFansClubService::class.java).getFansClubInfo()?.fansCount ?: 0L
                        val userType = if (widget.dataChannel != null && ViewUtils.isAnchor(widget.dataChannel)) "anchor" else "user"
                        // LevelUtils.toInt turns each equality into the value sent in the monitor
                        // event; the local level may also be null and then compares unequal.
                        val isEntranceLevelSame = LevelUtils.toInt(entranceFansLevel == backendLevelLong)
                        val isLocalLevelSame = LevelUtils.toInt(localFansLevel == backendLevelLong)
                        val isUserFansLevelSame = LevelUtils.toInt(userFansLevel.toLong() == backendLevelLong)
                        // Any exception while building or reporting the monitor event is dropped,
                        // so the abnormal-level check below still runs.
                        try {
                            val monitorEvent = EventFactory.create("livesdk_system_fans_page_all_info_monitor")
                            monitorEvent.appendCommonParams()
                            monitorEvent.put(backendLevelLong, "fans_level")
                            monitorEvent.put(entranceFansLevel, "entrance_fans_level")
                            monitorEvent.put(isEntranceLevelSame, "is_entrance_level_same")
                            monitorEvent.put(entranceFansLevel, "entrance_model_fans_level")
                            monitorEvent.put(roomIdStr, "entrance_model_room_id")
                            monitorEvent.put(isLocalLevelSame, "is_local_level_same")
                            monitorEvent.put(localFansLevel, "local_fans_level")
                            monitorEvent.put(isUserFansLevelSame, "is_user_fans_level_same")
                            monitorEvent.put(userFansLevel, "user_fans_level")
                            monitorEvent.put(backendFansStatus, "right_fans_status")
                            monitorEvent.put(localFansStatus, "local_fans_status")
                            monitorEvent.put(LevelUtils.toInt(localFansStatus == backendFansStatus), "is_fans_status_same")
                            monitorEvent.put(backendFansCountLong, "fans_count")
                            monitorEvent.put(entranceFansCount, "entrance_fans_count")
                            monitorEvent.put(LevelUtils.toInt(entranceFansCount == backendFansCountLong), "is_fans_count_same")
                            monitorEvent.put(userType, "user_type")
                            monitorEvent.report()
                        } catch (e: Exception) {
                        }
                        // A missing local level counts as 0 in the abnormal check, e.g. no local
                        // info and backend level 5 compares 0 with 5.
                        val localFansLevelOrZero = localFansLevel ?: 0L
                        val isAbnormal = FansClubAbnormalEventChecker.isAbnormalFansClubEvent(localFansLevelOrZero, backendLevelLong)
                        // A level-change report is sent only when both the view model and its
                        // commonSession exist; otherwise an abnormal result is found but not
                        // reported.
                        if (isAbnormal) {
                            val model = widget.getFansClubViewModel()
                            if (model != null) {
                                val session = model.commonSession
                                if (session != null) {
                                    val channel = model.getDataChannel()
                                    // The event info carries the backend log_id and the current
                                    // room id string, with "task_page" as its source.
                                    val fansEvent = FansLevelEventInfo(
                                        "task_page", backendLogId, null, null,
                                        EnterRoomParams(roomIdStr)
                                    )
                                    FansLevelReporter.reportLevelChange(
                                        "task_page", CommonSession.getEnterSource(channel), localFansLevelOrZero,
                                        backendLevelLong, session.enterFrom, fansEvent, session.session, null
                                    )
                                }
                            }
                        }
                    }
                }
            }
            "tt_live_fans_club_event_quit" -> {
                // With no view model, only the two bG2 calls at the end of this branch run.
                val model = widget.getFansClubViewModel()
                if (model != null) {
                    val dc = model.getDataChannel()
                    // When the channel holds no data, a FansClubChannelData with zero counts
                    // serves as the base.
                    val originFansData = (dc?.cd0(FansClubChannel::class.java) as FansClubChannelData?)
                        ?: FansClubChannelData(0L, 0L, null, null, 0, null, "", 0L)
                    val state = FansClubViewModel.getFansLevelName(0, false)
                    // The copy clears the level fields, keeps badgeInfo, uses the level-0 name and
                    // lowers fansCount by one without going below zero, e.g. 5 becomes 4 and 0
                    // stays 0.
                    val newFansData = originFansData.copy(
                        0L, 0L, null, null, 0, originFansData.badgeInfo, state,
                        if (originFansData.fansCount - 1L < 0L) 0L else originFansData.fansCount - 1L,
                        0L, 0L, 0L, 0L
                    )
                    // The current user's badge is removed before the new data is passed to nU with
                    // FansClubChannel.
                    BadgeHelper.removeBadge(UserService.getInstance().user().getCurrentUser())
                    model.getDataChannel()?.nU(FansClubChannel::class.java, newFansData)
                    val dcForTask = model.getDataChannel()
                    val isAnchor = dcForTask?.cd0(UserIsAnchorChannel::class.java) as Boolean?
                    val dcForRoom = model.getDataChannel()
                    val room = dcForRoom?.cd0(RoomChannel::class.java) as Room?
                    if (room != null && isAnchor != null) {
                        // The gift list is synced only when both the room and the
                        // UserIsAnchorChannel value are present.
                        ServiceLocator12.get(IGiftService::class.java).syncGiftList(GiftListListener(model), room.getId(), 14, isAnchor)
                    }
                    model.getDataChannel()?.Py0(FansClubEvent::class.java, FansClubQuitAction())
                    model.getDataChannel()?.Py0(GiftDialogDismissEvent::class.java, false)
                    if (room != null) {
                        // The room owner's fan-club info is zeroed in place, and that same room
                        // object is then passed to nU with RoomChannel.
                        val fansClubInfo = room.getOwner().fansClubInfo
                        if (fansClubInfo != null) {
                            fansClubInfo.fansCount = 0L
                            fansClubInfo.fansLevel = 0L
                            fansClubInfo.fansScore = 0L
                            fansClubInfo.isSleeping = false
                        }
                        model.getDataChannel()?.nU(RoomChannel::class.java, room)
                    }
                    // Passes null for FansTaskInfoChannel, the channel the
                    // FE_FANS_LEVEL_FETCH_TASK_DATA branch fills with task data.
                    model.getDataChannel()?.SS0(FansTaskInfoChannel::class.java, null)
                }
                // These two calls run even when the view model is null, and they use
                // widget.dataChannel rather than the model's channel.
                widget.dataChannel.bG2(DismissUserProfileEvent::class.java)
                widget.dataChannel.bG2(QuitFansClubEvent::class.java)
            }
            "tt_live_fans_club_event_quit_clear_data" -> {
                val anchorIdStr = event.data?.let { JsonUtils6.getStringOr(it, "anchor_id", "") }
                // The key is the string form of the parsed long, so "00123" and "123" end up under
                // the same key "123".
                val anchorId = NumberUtils.parseLong(anchorIdStr)
                val fansClubSetting = LocaleConfig.anchorFansClubStatus
                @Suppress("UNCHECKED_CAST")
                val current = fansClubSetting.getValue() as Map<String, String>?
                val fansClubMap = LinkedHashMap<String, String>()
                // A new LinkedHashMap copy is built and stored as a whole, so the setting's
                // current map is not changed in place; a null setting value starts an empty map.
                if (current != null) {
                    fansClubMap.putAll(current)
                }
                // The value "0" replaces any earlier status for this anchor.
                fansClubMap[anchorId.toString()] = "0"
                fansClubSetting.setValue(fansClubMap)
            }
            "tt_live_clear_local_test_keva_keys_data" -> {
                val context = ServiceLocator12.get(IHostAppContext::class.java)
                // Resets need an offline or regression-test host with a debug config; the inner
                // check then requires offline, so a regression-test host that is not offline
                // resets nothing.
                val isOfflineEnv = context != null && (context.isOffline() || context.isRegressionTest())
                if (isOfflineEnv) {
                    val debugService = ServiceLocator12.get(IDebugService::class.java)
                    if (debugService != null && debugService.getDebugConfig() != null) {
                        val ctx = ServiceLocator12.get(IHostAppContext::class.java)
                        val isOffline = ctx != null && ctx.isOffline()
                        if (isOffline) {
                            // Every declared field of the four settings-key classes is read
                            // reflectively with the class as receiver, which only yields values
                            // for static fields; each Preference, or the preference inside a
                            // LiveSettingKey, is reset to its default.
                            val clsArr = ListUtils9.listOf(LiveSettingKeys::class.java, LiveSettingKeys2::class.java, LiveSettingKeys3::class.java, LiveSettingKeys4::class.java)
                            for (cls in clsArr) {
                                val items = cls.declaredFields
                                for (obj in items) {
                                    // A failure on one field, such as a non-static field, is
                                    // caught and the loop goes on with the next field.
                                    try {
                                        obj.isAccessible = true
                                        val field = obj.get(cls)
                                        if (field is Preference) {
                                            field.reset(field.defaultValue)
                                        }
                                        if (field is LiveSettingKey) {
                                            field.preference.reset(field.preference.defaultValue)
                                        }
                                    } catch (e: Throwable) { }
                                }
                            }
                        }
                    }
                }
            }
        }
    }

    private fun onSubOnlyVideoEvent(event: DataEvent) {
        val p = target as SubOnlyVideoContentFragment
        val model = p.viewModel
        // The event is not read; only a non-null view model gets withState with the
        // AwS564S0100000_2 built from the model and 1073.
        model?.withState(AwS564S0100000_2(model, 1073))
    }

    private fun onDetailLynxCardEvent(event: DataEvent) {
        val widget = target as DetailLynxCard
        // The event and widget go to DetailLynxCardEventJob launched on GlobalScope with
        // Dispatchers2.mainDispatcher, so the work runs apart from this call and outside the
        // widget's lifecycle.
        ServiceLocator26.launch(GlobalScope, Dispatchers2.mainDispatcher, null, DetailLynxCardEventJob(event, widget, null), 2)
    }

    private fun onGamePartnershipHideTask(event: DataEvent) {
        val p = target as GamePartnershipHolder
        if (event.eventName == "gamePartnershipFirstHideTask") {
            // isFromApp must be present and exactly 0; null data, a missing key or any other value
            // skips the hide-task handling.
            val isFromApp = event.data?.get("isFromApp")?.asInt()
            if (isFromApp != null && isFromApp == 0) {
                val contextView = p.lynxContainer
                // onFirstHideTask runs only when the container has a context and the game config
                // is non-null; the config value itself is not used.
                contextView?.getContext()?.let { ctx ->
                    ServiceLocator12.get(IGamePartnershipService::class.java).getGameConfig()?.let { _ ->
                        AppSettingsHolder3.onFirstHideTask(ctx, event.data?.toMap())
                    }
                }
            }
        }
    }

    private fun onGameDropsEvent(event: DataEvent) {
        when (event.eventName) {
            "signInPartnershipDropsEvent" -> {
                // This branch never reads target, so it works whatever target holds.
                LiveSettingKeys.partnershipDropsSignedIn.setValue(true)
            }
            "gameAnchorJoinDrops" -> {
                val widget = target as GamePartnerHolder
                // Any throwable from reading data or posting is caught; assignments made before
                // it, such as dropsId, stay in place.
                try {
                    // dropsId is a static field on GamePartnerHolder, shared by all its instances,
                    // and a missing drops_id stores an empty string.
                    GamePartnerHolder.dropsId = event.data?.getString("drops_id") ?: ""
                    val name = event.data?.getString("drops_name") ?: ""
                    val gameId = event.data?.getString("game_id") ?: ""
                    val gameName = event.data?.getString("game_name") ?: ""
                    widget.dataChannel?.SS0(GamePartnerData::class.java, GamePartnerDataItem(GamePartnerHolder.dropsId, name, gameId, gameName))
                    widget.lynxContainer?.post(IndexedRunnable(widget, 218))
                } catch (e: Throwable) { }
            }
        }
    }

    private fun handleRedEnvelopeEvent(event: DataEvent) {
        val p = target as RedEnvelopeHolder
        when (event.eventName) {
            "liveGoldenEnvelopeCreate" -> {
                // Opening a golden envelope calls onSuccess on the presenter held by the view's
                // callback reference, if any, then parses and reports the envelope.
                Logger20.info("RedEnvelopePresenter", "handleEvent: liveGoldenEnvelopeCreate")
                (p.view?.getCallbackRef()?.get() as Presenter?)?.onSuccess()
                val envelopeMap = event.data?.let { JsonUtils6.getMap(it, "envelope_info") }
                // send_time defaults to "0" when envelope_info or its send_time key is missing.
                val sendTime = if (envelopeMap != null && envelopeMap.hasKey("send_time")) envelopeMap.getString("send_time") else "0"
                RedEnvelopeLogger.sendTime = sendTime
                // The whole data map goes to JSON and back through Gson to build a
                // RedEnvelopMessage; with null data a default RedEnvelopMessage is used and
                // nothing in this block runs.
                val message = event.data?.toMap()?.let {
                    val gson = GsonHolder10.gson
                    val msg = GsonProtectorUtils.fromJson(gson, GsonProtectorUtils.toJson(gson, it), RedEnvelopMessage::class.java)
                    // A null envelope id becomes the string "null" through toString.
                    RedEnvelopeLogger.envelopeId = msg.envelopeInfo?.envelopeId.toString()
                    // createTime is replaced with the local clock in milliseconds, and that value
                    // is what create_at reports below.
                    msg.envelopeInfo?.createTime = System.currentTimeMillis().toString()
                    val r = p.parseEnvelope(msg, "fe")
                    if (r != null) {
                        // A parsed envelope is queued with source "fe" and flushed at once;
                        // visibility is recomputed even when parsing returned null.
                        p.pendingEnvelopes.add(Pair(r, "fe"))
                        p.flushPending()
                    }
                    p.updateVisibility(p.hasActiveEnvelope())
                    // A missing AudienceBooleanChannel value counts as true, and
                    // GiftDialogDismissEvent gets its negation, so null gives false.
                    var isAnchor = p.dataChannel?.cd0(AudienceBooleanChannel::class.java) as Boolean?
                    if (isAnchor == null) isAnchor = true
                    p.dataChannel?.Py0(GiftDialogDismissEvent::class.java, !isAnchor)
                    msg
                } ?: RedEnvelopMessage()
                val isAnchor = p.isAnchor
                // Missing envelope fields become empty strings and business type 0, and user_id is
                // added only when a current user exists.
                val params = HashMap<String, String>(7)
                params["envelope_id"] = message.envelopeInfo?.envelopeId ?: ""
                params["business_type"] = (message.envelopeInfo?.businessType ?: 0).toString()
                params["send_user_id"] = message.envelopeInfo?.sendUserId ?: ""
                params["create_at"] = message.envelopeInfo?.createTime ?: ""
                val currentUser = UserService.getInstance()?.user()?.getCurrentUser()
                if (currentUser != null) {
                    params["user_id"] = currentUser.getId().toString()
                }
                params["is_anchor"] = if (isAnchor == true) "1" else "0"
                val receiveEvent = EventFactory.create("livesdk_treasure_box_create_event_receive")
                receiveEvent.putAll(params)
                receiveEvent.appendCommonParams()
                receiveEvent.setEventPage("live_detail")
                receiveEvent.setActionType("click")
                receiveEvent.setEventBelong("live")
                receiveEvent.report()
                LiveMonitor.monitorStatus(0, "ttlive_treasure_box_create_event_receive", params)
                // RedEnvelopeCreateJob is launched on GlobalScope after the report, so it does not
                // delay this handler.
                ServiceLocator26.launch(GlobalScope, null, null, RedEnvelopeCreateJob(null), 3)
            }
            "liveGoldenEnvelopCloseAll" -> {
                Logger20.info("RedEnvelopePresenter", "handleEvent: liveGoldenEnvelopCloseAll")
                val businessType = event.data?.let { JsonUtils6.getIntOr(it, "business_type", 0) }
                // Only business types 1 and 2 clear the current envelope and hide it; any other
                // type, or null data, leaves it as is.
                if (businessType != null && (businessType == 1 || businessType == 2)) {
                    p.currentEnvelope = null
                    p.updateVisibility(false)
                }
            }
            "EVENT_ENVELOPE_UPDATE" -> {
                Logger20.warn("RedEnvelopePresenter", "handleEvent: EVENT_ENVELOPE_UPDATE")
                // The update work runs in a job on GlobalScope, apart from this call.
                ServiceLocator26.launch(GlobalScope, null, null, RedEnvelopeUpdateJob(null), 3)
            }
            else -> Logger20.warn("RedEnvelopePresenter", "handleEvent: unknown event->${event.eventName}")
        }
    }

    private fun handleGoodyBagEvent(event: DataEvent) {
        val p = target as GoodyBagPresenter
        when (event.eventName) {
            "EVENT_GOODY_BAG_CREATE_SUCCESS" -> {
                Logger20.info("GoodyBagPresenter", "handleEvent: EVENT_GOODY_BAG_CREATE_SUCCESS")
                (p.view?.getCallbackRef()?.get() as Presenter?)?.onSuccess()
                // isGoodyBagSent blocks later create events, but it is set only when parsing
                // succeeds, so a failed parse lets a later event run this block again.
                if (!p.isGoodyBagSent) {
                    val x = GlobalScope
                    // GoodyBagHandleEventOne is launched before parsing and
                    // GoodyBagHandleEventFive after it, both on GlobalScope, so neither waits for
                    // the other or for this code.
                    ServiceLocator26.launch(x, null, null, GoodyBagHandleEventOne(p, null), 3)
                    val eventData = event.data?.toMap()
                    if (eventData != null) {
                        val gson = GsonHolder10.gson
                        // Only the base_info entry is serialized and parsed into GoodyBagBaseInfo.
                        val goodyBagInfo = GsonProtectorUtils.fromJson(gson, GsonProtectorUtils.toJson(gson, eventData["base_info"]), GoodyBagBaseInfo::class.java)
                        val rr = p.parseGoodyBag(goodyBagInfo, "fe")
                        if (rr != null) {
                            p.isGoodyBagSent = true
                            // When a view context exists, false is stored in hybrid storage under
                            // ANCHOR_OPENED_GOODY_BAG_PANEL.
                            p.view?.getViewContext()?.let { b -> ServiceLocator12.get(IHybridStorageService::class.java)?.putValue(b, false, "ANCHOR_OPENED_GOODY_BAG_PANEL", null) }
                            p.view?.onGoodyBagCreated(rr)
                            p.currentGoodyBag = goodyBagInfo
                            // The result and claim flags are reset so the new bag starts with
                            // neither shown.
                            p.isResultShown = false
                            p.isClaimShown = false
                            p.updateEntrance(false)
                            p.onGoodyBagUpdated("fe")
                            Logger20.info("GoodyBagPresenter", "receive goodybag send event: updateCurrentGoodyBag")
                            // PointerDelta.currentGoodyBag gets the same bag that was just set on
                            // the presenter.
                            PointerDelta.currentGoodyBag = p.currentGoodyBag
                        }
                    }
                    val x2 = x
                    ServiceLocator26.launch(x2, null, null, GoodyBagHandleEventFive(null), 3)
                }
            }
            "EVENT_GOODY_BAG_END" -> {
                Logger20.info("GoodyBagPresenter", "handleEvent: EVENT_GOODY_BAG_END")
                val id = event.data?.let { JsonUtils6.getStringOr(it, "goody_bag_id", "") }
                val goodyBagId = p.currentGoodyBag?.goodyBagId?.let { CastLongProtector.parseLong(it) }
                val idLong = if (id != null) CastLongProtector.parseLong(id) else null
                // Both ids are parsed to longs before comparing, so string forms of the same
                // number match; isEndHandled stays set after the first match, so later end events
                // do nothing here.
                if (goodyBagId == idLong && !p.isEndHandled) {
                    p.isEndHandled = true
                    val x = GlobalScope
                    ServiceLocator26.launch(x, null, null, GoodyBagHandleEventFour(p, null), 3)
                    ServiceLocator26.launch(x, null, null, GoodyBagHandleEventThree(p, null), 3)
                }
            }
            "EVENT_GOODY_BAG_SHARE_EVENT" -> {
                Logger20.info("GoodyBagPresenter", "handleEvent: EVENT_GOODY_BAG_CREATE_SUCCESS")
                val activity = p.view?.getViewContext()?.let { ActivityResolver2.getActivity(it) }
                if (activity != null) {
                    val eventData = event.data?.toMap()
                    // The share panel is not opened when the event has no data.
                    if (eventData == null) return
                    var isAnchor = p.dataChannel?.cd0(AudienceBooleanChannel::class.java) as Boolean?
                    if (isAnchor == null) isAnchor = true
                    Logger20.info("GoodyBagPresenter", "openSharePanel: $isAnchor")
                    // A missing track_info gives an empty string, and JSONObject throws
                    // JSONException on it, which is caught, so no panel opens.
                    val trackInfo = eventData["track_info"]?.toString() ?: ""
                    try {
                        val jSONObject = JSONObject(trackInfo)
                        // The room for the share callback is the one cd0 returns from the global
                        // channel, while ShareParamBuilder uses the presenter's own room.
                        val room = DataChannelGlobal.LLILLJJLI.cd0(RoomKey::class.java) as Room?
                        val logParams = EventFactory.create("").getParams()
                        val shareService = ServiceLocator12.get(IShareService::class.java)
                        val innerMap = DislikeRequestInfo(
                            ShareParamBuilder(p.room).apply {
                                extraLogParams = logParams
                                manageTitle = ServiceLocator12.get(IUserManageService::class.java).getManageTitle()
                                this.isAnchor = isAnchor
                            }
                        )
                        val fragment: DialogFragment? = shareService.createShareDialog(
                            innerMap,
                            GoodyBagShareCallback(room, p, jSONObject)
                        )
                        val c1 = ActivityResolver2.getFragmentActivity(activity)
                        // The dialog is shown only when a FragmentActivity can be resolved and the
                        // share service returns a fragment.
                        if (c1 != null && fragment != null) {
                            fragment.show(c1.getSupportFragmentManager(), "LiveShareDialog")
                        }
                    } catch (e: JSONException) { }
                }
            }
            else -> Logger20.warn("GoodyBagPresenter", "handleEvent: unknown event->${event.eventName}")
        }
    }

    private fun handleActivityTreasureEvent(event: DataEvent) {
        val p = target as ActivityTreasurePresenter
        when (event.eventName) {
            "EVENT_ENVELOPE_UPDATE" -> {
                Logger20.warn("ActivityTreasurePresenter", "handleEvent: EVENT_ENVELOPE_UPDATE")
                ServiceLocator26.launch(GlobalScope, null, null, ActivityTreasureUpdateJob(null), 3)
            }
            "liveGoldenEnvelopCloseAll" -> {
                Logger20.info("ActivityTreasurePresenter", "handleEvent: liveGoldenEnvelopCloseAll")
                val businessType = event.data?.let { JsonUtils6.getIntOr(it, "business_type", 0) }
                // Removes one occurrence of the business type; with null data the key is null, so
                // the collection changes only if it holds a null.
                @Suppress("UNCHECKED_CAST")
                (p.businessTypes as MutableCollection<Int?>).remove(businessType)
            }
            else -> Logger20.warn("ActivityTreasurePresenter", "handleEvent: unknown event->${event.eventName}")
        }
    }

    private fun onAnchorSetCustomize(event: DataEvent) {
        when (event.eventName) {
            "anchor_set_customize_fan_club_badge" -> {
                // The bare casts only check target's type; the flag change is global and does not
                // use target.
                target as FansEventListenerHolder
                LiveSettingKeys.fanClubBadgeCustomized.setValue(true)
            }
            "anchor_set_customize_fan_club_sticker" -> {
                target as FansEventListenerHolder
                LiveSettingKeys.fanClubStickerCustomized.setValue(true)
            }
            "anchor_set_customize_superfan_sticker" -> {
                target as FansEventListenerHolder
                LiveSettingKeys.superfanStickerCustomized.setValue(true)
            }
            "fan_club_guide_containerzation_frequency_maximum" -> {
                val guidanceType = event.data?.let { JsonUtils6.getStringOr(it, "guidance_type", "") } ?: ""
                val guidanceKey = event.data?.let { JsonUtils6.getStringOr(it, "guidance_key", "") } ?: ""
                if (guidanceType == "fan_club_entrance" && guidanceKey.isNotEmpty()) {
                    target as FansEventListenerHolder
                    // Reaching maximum frequency is handed to IFansClubService here, not to a
                    // widget's guide registry as in the fan-club handler.
                    ServiceLocator12.get(IFansClubService::class.java).onGuidanceReachMaxFrequency(guidanceKey)
                }
            }
        }
    }

    private fun onGameCpVideoLiveJsEvent(event: DataEvent) {
        // target is cast twice, once for this log line and once for dispatch.
        Logger20.info("GameCpVideoLive", "onReceiveJsEvent:${event.eventName}plugGamesInVideoLive =${(target as GamePartnershipSlotWidget).plugGamesInVideoLive}")
        val widget = target as GamePartnershipSlotWidget
        // Both JS handlers pass true first and differ only in which target type supplies
        // lynxContainer and gameContext.
        LiveModeServiceHolder.dispatchJsEvent(true, event, widget.lynxContainer, widget.gameContext)
    }

    private fun onGameLiveJsEvent(event: DataEvent) {
        val state = target as GamePartnerState
        LiveModeServiceHolder.dispatchJsEvent(true, event, state.lynxContainer, state.gameContext)
    }
}
