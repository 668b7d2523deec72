package app.ui

import android.content.Context
import android.net.Uri
import android.os.Bundle
import androidx.lifecycle.Lifecycle
import com.bytedance.android.live.slot.IIconSlot
import com.bytedance.android.livesdk.model.message.EcDrawGrabRemindMessage
import com.bytedance.android.livesdk.model.message.ext.ECShortItemRefreshMessage
import com.bytedance.android.livesdk.model.message.ext.ECommerceMessage
import com.bytedance.android.livesdk.model.message.ext.EcDrawMessage
import com.bytedance.android.livesdkapi.depend.model.live.Room
import com.bytedance.ies.abmock.SettingsManager
import com.bytedance.mt.protector.impl.UriProtector
import com.bytedance.router.SmartRouter
import com.ss.android.ugc.aweme.ecommercelive.audience.common.framework.settings.EcLuckyBagConfig
import com.ss.android.ugc.aweme.ecommercelive.common.infra.api.SlimShortTouch
import com.ss.android.ugc.aweme.framework.services.ServiceManager
import com.ss.android.ugc.aweme.live.ILiveOuterService
import com.ss.ugc.live.sdk.message.data.IMessage
import java.lang.ref.WeakReference
import org.json.JSONObject

/**
 * Holds the state for one live room's short-touch entries. prepareToShow stores the launch
 * parameters and starts the first load, either directly through enterRoom or after a delay.
 * showTouches and showSchemaTouch create and show the touch views and record each shown activity
 * id with its touch key. onMessage reacts to the four message kinds accepted by isEcommerceMessage
 * by opening routes, refreshing items or removing a lucky bag. removeLuckyBag uses the recorded
 * ids and keys to find the touch it removes.
 */
class LiveShortTouchManager(
    val room: Room?,
    val context: Context,
    val lifecycle: Lifecycle
) : ShopBagListener, LiveMessageListener, GiftEventListener2 {
    /**
     * prepareToShow sets these three tracking values from its map. onMessage copies them into the
     * track_params and custom_data payloads it builds.
     */
    var enterFromMerge: String? = null
    var enterMethod: String? = null
    var actionType: String? = null
    /**
     * Null means neither prepareToShow nor delayRefresh loads anything. Zero or below runs at
     * once, and a positive value is passed to a coroutine. prepareToShow overwrites the initial 0
     * with the map value, which is null when the key is missing or not a Long. For example, an Int
     * 500 fails the as? Long cast, so nothing loads.
     */
    var delayLoadTime: Long? = 0L
    /**
     * onMessage sets this to the route it has just opened, and onResume opens it again only if no
     * onPause has cleared it in between.
     */
    var pendingSchema = ""
    /**
     * This is read once, on first use. When true, prepareToShow skips loading entirely, and the
     * default is true.
     */
    val deferLoad by lazy {
        SettingsManager2.getPrimaryProvider().getValue(SettingKey.defer_load_short_touch, true)
    }
    /**
     * Every coroutine launched by this class runs in this main-dispatcher scope.
     */
    val scope = CoroutineScopeFactory2.MainScope(FastMainDispatchers.main)
    /**
     * A name is added each time an item with a name and a schema passes the checks in showTouches.
     * The set is only consulted when showTouches is called with z true, and nothing here removes
     * names from it.
     */
    val shownTouchNames = HashSet<String>()
    var prepareTimeMs = 0L
    /**
     * Example: with the timing type set to 1 and the default of 5000, a showTouches call 3000 ms
     * after prepareToShow is deferred, while one at 6000 ms is not.
     */
    val animationIntervalMs by lazy {
        SettingsManager2.getPrimaryProvider().getValue(SettingKey.live_room_entry_animation_timing_interval, 5000)
    }
    /**
     * onMessageEvent sets this, and the EcDrawGrabRemindMessage branch uses it to look up a
     * context.
     */
    var containerId: String? = null
    /**
     * Activity ids in the order their touch views were shown. showTouches skips items whose id is
     * already listed, so that path adds no duplicates. removeLuckyBag lets only the last entry be
     * removed.
     */
    val activityIds = ArrayList<String>()
    /**
     * Maps each shown activity id to the touch key of its view, which removeLuckyBag needs for
     * removeTouch.
     */
    val activityKeys = LinkedHashMap<String, String>()
    /**
     * The last refresh index seen for each activity. onMessage compares it with the next index to
     * detect gaps.
     */
    val activityIndexes = LinkedHashMap<String, Long>()
    /**
     * This is read once. When true, showTouches passes no preview data and showSchemaTouch builds
     * no preview URI.
     */
    val previewDisabled by lazy {
        SettingsManager2.getPrimaryProvider().getValue(SettingKey.disable_colorful_touch_animation_preview, true)
    }
    /**
     * prepareToShow replaces this, setting it to null when the extra-param value is not a map.
     * showSchemaTouch reads its source_module entry.
     */
    var commonExtraParams: Map<String, String>? = LinkedHashMap()

    /**
     * Returns true for exactly the four message kinds that onMessage branches on. An
     * ECommerceMessage counts only with action type 9.
     */
    override fun isEcommerceMessage(msg: IMessage): Boolean {
        return msg is EcDrawMessage || msg is ECShortItemRefreshMessage
                || (msg is ECommerceMessage && msg.actionType == 9)
                || msg is EcDrawGrabRemindMessage
    }

    /**
     * This is called with the manager itself, so it reads the room from that argument. With no
     * room it does nothing. A room without items still calls showTouches with an empty list.
     */
    fun enterRoom(obj: LiveShortTouchManager) {
        val room = obj.room
        if (room == null) {
            return
        }
        val list = room.shortTouchItems?.let {
            it.map { item ->
                SlimShortTouch(item.animeType, item.name, item.schema, item.previewSetting, item.iconSkin,
                    item.activityId)
            }
        } ?: emptyList()
        // The room_enter_api tag is neither of the two message tags, so failures are logged with
        // is_from_message 0. Passing false skips the shownTouchNames duplicate check.
        obj.showTouches(room, list, false, "room_enter_api")
        val commerceStruct = room.commerceStruct
        if (commerceStruct != null) {
            // The async load needs both ids to be positive. For example, a room.id of 0 skips it
            // even when asyncLoad is true.
            if (commerceStruct.asyncLoad && room.id > 0L && room.ownerUserId > 0L) {
                CoroutineLauncher4.launch(
                    obj.scope, null, null, ShortTouchShowContinuation(room, obj, false, null),
                    3)
            }
        }
    }

    override fun onDispose() {
    }

    override fun onCreate(bundle: Bundle?) {
        // Registration goes through a WeakReference, so the registry does not keep this manager
        // alive. onDestroy undoes both this step and the subscription.
        WeakListenerRegistry.listeners.add(WeakReference(this, WeakListenerRegistry.referenceQueue))
        EventBus13.next("ec_lucky_bag_activity_page_open",this)
    }

    override fun onStart() {
    }

    override fun onResume() {
        // Reopens the route that onMessage stored, then clears it so the route opens only once.
        if (pendingSchema!="") {
            SmartRouter.buildRoute(context, pendingSchema).open()
            pendingSchema = ""
        }
    }

    override fun onStop() {
    }

    override fun onPause() {
        // Clearing here means a route stored before a pause is not reopened on the next resume.
        pendingSchema = ""
    }

    override fun onDestroy() {
        WeakListenerRegistry.unregister(this)
        EventBus13.prev("ec_lucky_bag_activity_page_open",this)
    }

    override fun prepareToShow(map: Map<String, Any>, shopBagView: IShopBagView2?) {
        enterFromMerge = map["param_live_enter_from_merge"] as? String
        enterMethod = map["param_live_enter_method_merge"] as? String
        actionType = map["param_live_action_type"] as? String
        delayLoadTime = map["delay_time_for_load_ecommerce_widget"] as? Long
        val extraParamData = map["param_extra_ec_common_extra_param"]
        // The check only confirms a map; the entries are cast to strings without checking each
        // one.
        commonExtraParams = if (MapUtils7.isMap(extraParamData)) extraParamData as Map<String, String> else null
        // The timestamp is taken before any load, so the preview-defer window in showTouches
        // starts from this point.
        prepareTimeMs = System.currentTimeMillis()

        // Example: with deferLoad false, a delay of 0 calls enterRoom now and 2000 launches the
        // delayed coroutine. A null delay does nothing.
        if ((deferLoad == true).not()) {
            val time = delayLoadTime
            if (time != null) {
                if (time <= 0L) {
                    enterRoom(this)
                } else {
                    CoroutineLauncher4.launch(scope, null, null,
                        ShortTouchShowCoroutine(time, this, null),
                        3)
                }
            }
        }
    }

    override fun onProductNumChange(productNum: Int) {
    }

    override fun onAudiencePermissionChanged(z: Boolean) {
    }

    override fun onExposure(token: String?) {
    }

    override fun onSlotCreated(slotViewModel: IIconSlot.SlotViewModel?, slotContext: SlotContext2?) {
    }

    override fun onClick(slotId: Long, slotType: String?, extra: Map<String, Any>, token: String?) {
    }

    override fun onShopBagIconDrawableLoaded() {
    }

    override fun onMessage(message: IMessage) {
        if (message is EcDrawMessage) {
            // toString on a nullable id gives the text null when the entity or its id is missing,
            // and that text is what gets recorded as removed.
            val activityId = message.entity?.activityId.toString()
            removeLuckyBag(activityId, "opened")
            message.entity?.let { entity ->
                var startUri:Uri? = null;
                // When the entity has its own schema, that schema is used. Otherwise the result
                // schema comes from the lucky-bag setting, or from its DEFAULT.
                if (StringParser.isNotEmpty(entity.schema)) {
                    startUri = UriProtector.parse(entity.schema)
                } else {
                    startUri = UriProtector.parse((SettingsManager.LIZLLL().LJIIIIZZ("ec_lucky_bag_config",
                        EcLuckyBagConfig.EcLuckyBagSettingConfig::class.java, EcLuckyBagConfig.DEFAULT)
                            as EcLuckyBagConfig.EcLuckyBagSettingConfig? ?: EcLuckyBagConfig.DEFAULT).resultSchema)
                }
                val build = startUri.buildUpon()

                // sub_type, activity_id and the incentive fields are added only for the settings
                // fallback schema, never to an entity-provided one.
                if (!StringParser.isNotEmpty(entity.schema)) {
                    build.appendQueryParameter("sub_type", entity.subType.toString())
                    build.appendQueryParameter("activity_id", entity.activityId.toString())
                    entity.incentiveImage?.let {
                        build.appendQueryParameter("incentive_image", it.urls.firstOrNull())
                        build.appendQueryParameter("incentive_record_id", entity.incentiveRecordId.toString())
                    }
                }
                build.appendQueryParameter("start_time", System.currentTimeMillis().toString())
                // Missing room or tracking values become empty strings, except author_id, which
                // becomes the text null when there is no room.
                build.appendQueryParameter("track_params",
                    JsonMapUtils6.toJson(mapOf(
                        "room_id" to (room?.idStr ?: ""),
                        "enter_from_merge" to (enterFromMerge ?: ""),
                        "enter_method" to (enterMethod ?: ""),
                        "action_type" to (actionType ?: ""),
                        "author_id" to room?.ownerUserId.toString(),
                        "follow_status" to room?.owner?.followInfo?.followStatus?.toString(),
                        "source_page_type" to "live",
                        "page_type" to "live"
                    )))
                // The same URI is stored so that onResume can open it again if no onPause comes
                // first.
                pendingSchema =build.build().toString()
                SmartRouter.buildRoute(context, build.build().toString()).open()
            }
        }
        if (message is ECShortItemRefreshMessage) {
            val activityId = message.entity?.activityId
            // A type-1 refresh with no activity id is only reported, with code 4. No index is
            // stored and no refresh runs.
            if (message.entity?.refreshMsgType == 1 && (activityId == null || activityId.isEmpty())) {
                EcShortTouchLogger.reportShortTouchMessage(4, room?.idStr, activityId, null, message.entity?.refreshMsgType)
            } else {
                // A null activityId simply yields null from the map lookup.
                val old = try {
                    activityIndexes[activityId]
                } catch (e: Exception) {
                    null
                }
                val new = message.entity?.index
                // 1: index does not follow the last one seen, 2: first refresh of an unseen activity,
                // 3: activity was already removed
                var status = 0
                // Example: if the last index seen was 3, a new index of 4 gives status 0 and 6
                // gives status 1. An unseen activity with refresh type 1 gives status 2.
                if (old == null) {
                    if (message.entity?.refreshMsgType == 1) {
                        status = 2
                    }
                } else if (new == null || old + 1L != new) {
                    status = 1
                }
                // An activity that is not shown is either reported as removed, with status 3
                // overriding the earlier value, or refetched through delayRefresh. An activity
                // that is already shown triggers no refresh.
                if (!activityIds.contains(activityId)) {
                    if (GiveawayActivityRegistry.removedActivityIds.contains(activityId)) {
                        status = 3
                    } else {
                        delayRefresh(message, false)
                    }
                }
                // The index is stored even after a gap, so the next message is compared with the
                // newest index.
                if (activityId != null && new != null) activityIndexes[activityId] = new

                EcShortTouchLogger.reportShortTouchMessage(status, room?.idStr, activityId, new.toString(), message.entity?.refreshMsgType)
            }
        }
        if (message is ECommerceMessage && message.actionType == 9 && FeatureSwitch13.isEnabled()) {
            // Passing true refreshes the fixed set of three item names with no interval.
            delayRefresh(null, true)
        }
        if (message is EcDrawGrabRemindMessage) {
            val activityId = message.activityId.toString()
            removeLuckyBag(activityId, "grab")

            val containerId = containerId
            val sparkContext = SparkContextManager.getContext(containerId)

            // A route opens only when the context found for containerId is missing or returns null
            // from LJJIJIL(), and the message carries a schema.
            if ((sparkContext?.LJJIJIL() == null) && message.schema.isNotEmpty()) {
                val uri = UriProtector.parse(message.schema)
                val customData = UriProtector.com_bytedance_mt_protector_impl_UriProtector_com_ss_android_ugc_aweme_lancet_UriLancet_getQueryParameter(
                    uri, "custom_data")
                // An empty custom_data starts a fresh object. A present one is parsed and
                // extended.
                val originPayload = if (StringParser.isNotEmpty(customData)) JSONObject(customData) else JSONObject()
                // data and params are created when missing and put back, so data.params always
                // exists. For example, {"data":{"x":1}} becomes
                // {"data":{"x":1,"params":{...},"room_id":...,"author_id":...}}.
                val data = originPayload.optJSONObject("data") ?: JSONObject()
                val params = data.optJSONObject("params") ?: JSONObject()
                originPayload.put("data", data)
                data.put("params", params)
                data.put("room_id", room?.idStr)
                data.put("author_id", room?.ownerUserId.toString())
                params.put("room_id", room?.idStr)
                params.put("author_id", room?.ownerUserId.toString())
                params.put("enter_from_merge", enterFromMerge)
                params.put("enter_method", enterMethod)
                params.put("follow_status", room?.owner?.followInfo?.followStatus?.toString())

                // The rebuilt payload replaces custom_data in the URI, and source_btm_token is
                // then appended to that result.
                val result = UriParamReplacer.replace(uri, "custom_data", originPayload.toJsonString())
                val token = BtmTokens2.create(
                    BtmKeyBuilder("c1985").append("d0"),
                    BagParamsMerger.from(context)
                )
                val finalUri = result.buildUpon().appendQueryParameter("source_btm_token", token).build()

                SmartRouter.buildRoute(context, finalUri.toString()).open()
            }
        }
    }

    override fun onMessageEvent(message: Js2NativeEvent) {
        if (message.eventName == "ec_lucky_bag_activity_page_open") {
            // This stores the container id that the next EcDrawGrabRemindMessage uses for its
            // context lookup.
            containerId = message.payload?.getString("containerID")
        }
    }

    /**
     * With z true, it refreshes three fixed item names with interval 0. Otherwise it uses the
     * message's items and interval, where a missing interval becomes 0.
     */
    fun refreshShortTouchItems(message: ECShortItemRefreshMessage?, z: Boolean) {
        // With no room, this is the text null, which is non-empty. The empty owner id on the next
        // line is what stops the launch.
        val idStr = room?.id.toString()
        val idStr2 = room?.ownerUserId?.toString() ?: ""
        val list = if (z.not()) {
            message?.entity?.refreshItems
        } else {
            listOf("shortTouchEcommerceLuckyBag", "shortTouchEcommerceVoucher", "shortTouchEcommerceBonusTask")
        }
        val interval = if (z) 0 else message?.entity?.interval ?: 0
        if (StringParser.isNotEmpty(idStr) && StringParser.isNotEmpty(idStr2)) {
            CoroutineLauncher4.launch(scope, null, null,
                RefreshShortTouchItemsContinuation(idStr, idStr2, list as List<String>?, this, interval, message, null),
                3)
        }
    }

    /**
     * Applies the same delayLoadTime rules as prepareToShow: null does nothing, zero or below
     * refreshes now, and a positive value waits in a coroutine.
     */
    fun delayRefresh(message: ECShortItemRefreshMessage?, z: Boolean) {
        val time = delayLoadTime
        if (time != null) {
            if (time <= 0L) {
                refreshShortTouchItems(message, z)
            } else {
                CoroutineLauncher4.launch(scope, null, null,
                    ShortTouchRefreshCoroutine(time, this, message, z, null),
                    3)
            }
        }
    }

    fun showTouches(room: Room, list: List<SlimShortTouch>, z: Boolean, fromMessage: String) {
        val si = ServiceManager.get().getService(ILiveOuterService::class.java).getLiveCommerceService().getShortTouchHost()
        // Previews are suppressed for a configured interval after prepareToShow
        val defer = (SettingsManager2.getPrimaryProvider().getIntValue(31744, 0,
            "ec_live_room_animation_timing_type" , true) == 1)
                && System.currentTimeMillis() - prepareTimeMs < animationIntervalMs
        var iconSkin: String? = null
        for (item in list) {
            // Items with a null activity id are never skipped here, because null is never added to
            // activityIds.
            if (activityIds.contains(item.activityId)) continue
            EcShortTouchLogger.reportShortTouchCheck(0, room.idStr, item.name, item.schema, fromMessage)
            // An item missing its schema or name is only logged as a failure and gets no touch
            // view.
            if (item.schema == null || item.name == null) {
                var p1 = room.idStr
                var p2 = item.name
                var p3 = item.schema
                // Code 0 means the schema is missing. Code 1 means the schema is present, so the
                // name must be the missing field, which matches the error_msg chosen below.
                val p4 = if (item.schema == null) {
                    0
                } else {
                    1
                }
                val p5 = if (fromMessage == "addtional_message" || fromMessage == "origin_message") {
                    1
                } else {
                    0
                }
                // Any exception from building the event is ignored, so a logging failure cannot
                // stop the loop.
                try {
                    val jsonObject = JSONObject()
                    if (p1 == null) {
                        p1 = ""
                    }
                    jsonObject.put("room_id", p1)
                    if (p2 == null) {
                        p2 = ""
                    }
                    jsonObject.put("name", p2)
                    if (p3 == null) {
                        p3 = ""
                    }
                    jsonObject.put("schema", p3)
                    jsonObject.put("error_code", p4.toString())
                    jsonObject.put("error_msg", if (p4 != 0) "name is null" else "schema is null")
                    jsonObject.put("is_from_message", if (p5 == 0) "0" else "1")
                    EventTracker28.logEvent("livesdk_tiktokec_short_touches_get_fail", jsonObject)
                } catch (e: Exception) {
                }

                EcShortTouchLogger.reportShortTouchFailure(if (item.schema == null) 0 else 1, room.idStr, item.name, item.schema, fromMessage)
            } else {
                // Only with z true is a name already shown rejected, with code 4. Example: a
                // second showTouches(…, true, …) call carrying the same name skips that item.
                if (z && shownTouchNames.contains(item.name)) {
                    EcShortTouchLogger.reportShortTouchFailure(4, room.idStr, item.name, item.schema, fromMessage)
                    continue
                }
                // The name is recorded before any view exists, so it counts as shown even if view
                // creation later returns null.
                shownTouchNames.add(item.name ?: "")

                // Only the first non-empty icon skin is kept
                if (iconSkin == null && StringParser.isNotEmpty(item.iconSkin)) {
                    iconSkin = item.iconSkin
                }

                val setting = item.previewSetting
                val image = setting?.previewImage
                val urllist = image?.urls
                // Items without any preview image URL go to showSchemaTouch. The three ecommerce
                // names are first reported with code 5 when they also lack a preview schema.
                if (setting == null || image == null || urllist == null || urllist.size <= 0) {
                    val previewSchema = setting?.previewSchema
                    if (!(previewSchema != null && previewSchema.isNotEmpty())) {
                        if (item.name == "shortTouchEcommerceLuckyBag" ||
                            item.name == "shortTouchEcommerceVoucher" ||
                            item.name == "shortTouchEcommerceBonusTask") {
                            EcShortTouchLogger.reportShortTouchFailure(5, room.idStr, item.name, item.schema, fromMessage)
                        }
                        showSchemaTouch(si, item, defer, room, fromMessage)
                    } else {
                        showSchemaTouch(si, item, defer, room, fromMessage)
                    }
                } else {
                    var uri = UriProtector.parse(item.schema)
                    val started = System.currentTimeMillis()
                    val startTimeMil = started.toString()
                    val queryParameterNames = UriProtector.getQueryParameterNames(uri)
                    val builder = uri.buildUpon()
                    // start_time_mil is appended only when the schema lacks it, so an existing
                    // value is kept.
                    if (!queryParameterNames.contains("start_time_mil")) {
                        uri = builder
                            .appendQueryParameter("start_time_mil", startTimeMil)
                            .build()
                    }

                    val touchView = si.createTouchView(context, uri, item.name ?: "", false, lifecycle)
                    if (touchView != null) {
                        si.showTouch(ShortTouchEvent.NAME, item.name ?: "", touchView,
                            if (!defer && setting != null && (setting.previewSchema != null || setting.previewImage != null) && !(previewDisabled == true)) {
                                TouchPreviewData(item.name ?: "", setting, context)
                            } else null)
                        // The id and touch key are recorded only when a view was created, because
                        // removeLuckyBag depends on both.
                        val activityId = item.activityId
                        if (activityId != null) {
                            activityIds.add(activityId)
                            activityKeys[activityId] = touchView.getTouchKey()
                        }
                    }

                    // The accepted report is sent even when createTouchView returned null.
                    EcShortTouchLogger.reportShortTouchAccepted(room.idStr, item.name, item.schema, fromMessage)
                }

                // This success event is logged for every item that has both a name and a schema.
                // Because p6 is fixed at 0, is_from_message is always 0 here.
                try {
                    val jsonObject = JSONObject()
                    var p11 = room.idStr
                    var p22 = item.name
                    var p33 = item.schema
                    val p6 = 0
                    jsonObject.put("room_id", if (p11 == null) {
                        ""
                    } else {
                        p11
                    })
                    jsonObject.put("name", if (p22 == null) {
                        ""
                    } else {
                        p22
                    })
                    jsonObject.put("schema", if (p33 == null) {
                        ""
                    } else {
                        p33
                    })
                    jsonObject.put("is_from_message", if (p6 == 0) "0" else "1")
                    EventTracker28.logEvent("livesdk_tiktokec_short_touches_get", jsonObject)
                } catch (e2: Exception) {
                }
            }
        }
        // The first non-empty icon skin is cached under the room id after the loop. If no item had
        // one, nothing is saved.
        iconSkin?.let {
            EcomCacheManager.save("short_touch", room.idStr, it)
        }
    }

    /**
     * Shows an item that has no preview image. When previews are enabled, a non-empty preview
     * schema becomes a preview. An item with no name creates no view, so nothing is shown or
     * recorded.
     */
    fun showSchemaTouch(
        si: app.ui.LiveOuterTouchHost,
        item: SlimShortTouch,
        defer: Boolean,
        room: Room,
        fromMessage: String
    ) {
        val previewDisabled = this.previewDisabled == true
        val previewSchemaUri = if (StringParser.isNotEmpty(item.previewSetting?.previewSchema) && !previewDisabled) {
            UriProtector.parse(item.previewSetting?.previewSchema)
        } else null

        val touchView = item.name?.let {
            var schemaUri = UriProtector.parse(item.schema ?: "")
            when (it) {
                "shortTouchEcommerceVoucher" -> {
                    // source_module is appended only for vouchers, only when prepareToShow
                    // supplied it, and only when the schema lacks it.
                    val sourceModule = commonExtraParams?.get("source_module")
                    if (sourceModule != null) {
                        val queryParameterNames = UriProtector.getQueryParameterNames(schemaUri)
                        val builder = schemaUri.buildUpon()
                        if (!queryParameterNames.contains("source_module")) {
                            schemaUri = builder
                                .appendQueryParameter("source_module", sourceModule)
                                .build()
                        }
                    }
                }
                "shortTouchEcommerceLuckyBag" -> {
                    // Lucky bags receive the current time as start_time_mil unless the schema
                    // already has one.
                    val startTimeMil = System.currentTimeMillis().toString()
                    val builder2 = schemaUri.buildUpon()
                    val queryParameterNames2 = UriProtector.getQueryParameterNames(schemaUri)
                    if (!queryParameterNames2.contains("start_time_mil")) {
                        schemaUri = builder2
                            .appendQueryParameter("start_time_mil", startTimeMil)
                            .build()
                    }
                }
            }
            si.createTouchView(context, schemaUri, it, false, lifecycle)
        }

        if (touchView != null) {
            // previewSchemaUri is already null when previews are disabled, so the flag passed here
            // only depends on defer.
            si.showTouch(ShortTouchEvent.NAME, item.name ?: "", touchView,
                previewSchemaUri?.let { it1 -> si.createPreview(context, it1, !defer && !previewDisabled) })

            // The recorded id and key let removeLuckyBag find this touch later.
            val activityId = item.activityId
            if (activityId != null) {
                activityIds.add(activityId)
                activityKeys[activityId] = touchView.getTouchKey()
            }

            EcShortTouchLogger.reportShortTouchAccepted(room.idStr, item.name, item.schema, fromMessage)
        }
    }

    /**
     * The id is marked as removed before any checks, so later refresh messages for an unshown id
     * report status 3. A failure while building the log event is ignored.
     */
    fun removeLuckyBag(activityId: String?, reason: String) {
        GiveawayActivityRegistry.removedActivityIds.add(activityId)
        try {
            JSONObject().apply {
                put("activity_id", activityId ?: "")
                put("reason", reason)
            }.let { json ->
                EventTracker28.logEvent("rd_tiktokec_remove_lucky_bag", json)
            }
        } catch (e: Exception) {
        }
        // Without a recorded key, there is no touch to remove, and the error is reported against
        // the last shown id.
        val key = activityKeys[activityId]
        if (key != null) {
            // Only the most recently shown giveaway can be removed
            if (activityIds.isNotEmpty() && activityIds.last() == activityId) {
                val si = ServiceManager.get().getService(ILiveOuterService::class.java).getLiveCommerceService()
                val host = si.getShortTouchHost()
                // A missing host is reported with the same not-found message, and the method
                // returns without removing anything.
                if (host == null) {
                    EcShortTouchLogger.reportRemoveLuckyBagError(activityIds.lastOrNull(), "activityId not found")
                    return
                }
                host.removeTouch(ShortTouchEvent.ID, key)
            } else {
                EcShortTouchLogger.reportRemoveLuckyBagError(activityIds.lastOrNull(), "remove wrong giveaway")
            }
        } else {
            EcShortTouchLogger.reportRemoveLuckyBagError(activityIds.lastOrNull(), "activityId not found")
        }
    }

}
