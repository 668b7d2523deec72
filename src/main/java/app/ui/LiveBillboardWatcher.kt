/*
 * Runs the live-room commerce billboard. prepareToShow stores the room and decides whether the
 * billboard is visible. The show and glide hooks log tracking events, and onMessage either caches
 * hot-room info or shows billboards from messages. Every hook reads the room set in prepareToShow,
 * so calls made before it see null.
 */
package app.ui

import android.content.Context
import com.bytedance.android.livesdk.model.message.OecLiveBillboardMessage
import com.bytedance.android.livesdk.model.message.OecLiveHotRoomMessage
import com.bytedance.android.livesdkapi.depend.model.live.Room
import com.bytedance.mt.protector.impl.GsonProtectorUtils
import com.google.gson.reflect.TypeToken
import com.google.gson.s
import com.ss.android.ugc.aweme.ecommercelive.common.biz.us.billboard.model.ECBillboard
import com.ss.android.ugc.aweme.ecommercelive.common.infra.data.OecInitData
import com.ss.android.ugc.aweme.ecommercelive.common.infra.hotroom.HotRoomInfo
import com.ss.ugc.live.sdk.message.data.IMessage
import kotlin.reflect.javaType
import kotlin.reflect.typeOf

class LiveBillboardWatcher(context: Context) : BaseBillboardWidget(context, 2) {

    override fun getSlot(): Enum<*> = SlotType.SLOT_LIVE_EC_BILLBOARD_WATCHER

    @OptIn(ExperimentalStdlibApi::class)
    override fun prepareToShow(map: Map<String, Any>, showCallback: ShowCallback3) {
        // A missing or non-Room value leaves room null, which later turns the author id into
        // "null" and the room id into "".
        room = map["param_room"] as? Room
        // The billboard is shown only when commercePermission is exactly 1; a null room or struct
        // gives false.
        val hasECFeature = room?.commerceStruct?.commercePermission == 1
        var oecInitDataString: String? = null
        try {
            oecInitDataString = room?.commerceStruct?.oecInitDataString
            GsonProtectorUtils.fromJson(
                JsonMapUtils.getGson(),
                oecInitDataString,
                if (ServiceLocator.getEcInitConfig()?.kotlinTypeOfEnable == true) {
                    typeOf<OecInitData>().javaType
                } else {
                    object : TypeToken<OecInitData>() {
                    }.type
                })
        } catch (e: s) {

        }
        showCallback.onResult(hasECFeature)
    }

    override fun onBillboardShow(showData: List<ECBillboard>, params: Map<String, Any>) {
        // Titles and ids are joined with ";", so billboards titled A and B give "A;B", and a null
        // billBoard adds "null".
        BillboardEventLogger.reportModuleShow(
            room?.ownerUserId.toString(),
            room?.idStr ?: "",
            showData.joinToString(";") { it.billBoard?.title.toString() },
            showData.joinToString(";") { it.billBoard?.id.toString() }, "live"
        )
    }

    override fun onBillboardHide(hideData: List<ECBillboard>, params: Map<String, Any>) {

    }

    override fun onBillboardGlide(
        toRight: Boolean,
        showData: List<ECBillboard>,
        params: Map<String, Any>
    ) {
        var anchorId = room?.ownerUserId.toString()
        var roomId = room?.idStr ?: ""
        var hitMethod = if (toRight) "right" else "left"
        // Common params go in first, so the per-event keys written after them replace any entries
        // with the same name.
        val map = LinkedHashMap<String, String>()
        map.putAll(BillboardEventLogger.commonParams)
        map["author_id"] = anchorId
        map["room_id"] = roomId
        map["glide_type"] = hitMethod
        map["page_name"] = "live"
        EventTracker.trackEvent(
            "livesdk_tiktokec_module_glide",
            map
        )
    }

    override fun onMessage(message: IMessage) {
        if (message is OecLiveHotRoomMessage) {
            // Entries are keyed by the room id string, or by "" when there is no room; a newer
            // message replaces the entry and records when it was received.
            HotRoomPathResolver.hotRoomInfos[room?.id?.toString() ?: ""] =
                HotRoomInfo(
                    message.expireAt,
                    message.pathMap,
                    System.currentTimeMillis()
                )
        } else if (message is OecLiveBillboardMessage) {
            // A refresh request stands in for this message's billboards, so the early return skips
            // displaying them.
            if (message.needRequestRefresh) {
                requestBillboard(3, ::onBillboardReceived)
                return
            }
            val billboards =
                message.currentDisplayBillboards.map { it.toEcBillboard() }
            reportBillboardGet(BaseBillboardWidget.triggerSourceToString(message.triggerSource), billboards)
            displayBillboard(
                billboards,
                showIndex = 0,
                showCallback = BillboardMessageCallback(
                    widget = this@LiveBillboardWatcher,
                    billboards = billboards,
                    message = message
                ),
                daInfo = message.daInfo
            )
        }
    }
}
