/*
 * Drives the shopping-bag icon in the live room's anchor toolbar and records each step of its life
 * as an analytics event. The host calls prepareToShow first. It stores the Room from the parameter
 * map and decides visibility. bindSlot then fills the shared slot view model and launches a
 * product-count request in that model's scope. Later control messages for the same room can
 * trigger that request again. The room and hasProducts set in prepareToShow feed every event this
 * class sends, so ids fall back to empty strings if bindSlot or onExposure runs while room is
 * still null.
 */
package app.ui

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope

import com.bytedance.android.btm.api.model.PageFinder
import com.bytedance.android.live.slot.AbsSlotWidget
import com.bytedance.android.live.slot.IIconSlot
import com.bytedance.android.livesdk.model.message.TTLSLiveControlMessage
import com.bytedance.android.livesdkapi.depend.model.live.Room
import com.bytedance.tux.drawable.TuxIconDrawable
import com.google.gson.Gson
import com.ss.android.ugc.tiktok.lite.R
import com.ss.ugc.live.sdk.message.data.IMessage

import java.util.Collections

import kotlinx.coroutines.launch

import org.json.JSONObject

class LiveRoomShopBagWidget : AbsSlotWidget() {
    override fun getServiceName(): String = "local_service"

    var slotViewModel: IIconSlot.SlotViewModel? = null
    var room: Room? = null
    /**
     * Set only from room.existedTtlsGoods in prepareToShow; it is reported as has_product in every
     * step event and exposure.
     */
    var hasProducts = false

    /**
     * The Gson instance is created on first access, which happens when onMessage serializes a
     * control message.
     */
    val gsonHolder: DeferredValue2<Gson> = LazyFactory2.createValue { Gson() }

    /**
     * Adds has_product to the caller's JSONObject in place, then reports it under the given step
     * name with room and author ids, or empty strings when room is null.
     */
    fun trackStepEvent(s: String, o: JSONObject) {
        val roomId = room?.idStr ?: ""
        val authorId = room?.author()?.id?.toString() ?: ""
        o.put("has_product", hasProducts)
        AnchorEventReporter.report(
            "ttls_rd_live_anchor_shopping_bag_step_event",
            o,
            s,
            roomId,
            authorId
        )
    }

    override fun createSlot(): Any = ShopBagIconSlot(this)

    /**
     * The step event is always recorded, but the coroutine launches only once slotViewModel is
     * set, so a call before bindSlot fetches nothing.
     */
    fun requestData(s: String) {
        trackStepEvent("StepRequestData", JSONObject().apply { put("source", s) })
        slotViewModel?.viewModelScope?.launch {
            ShopBagProductAlertNumCoroutine(
                this@LiveRoomShopBagWidget,
                s
            ).invoke()
        }
    }
    override fun getSupportedTypes(): List<RoomSlotType> = Collections.singletonList(RoomSlotType.TTLS_LIVE_PRODUCT_NUMBER)

    override fun bindSlot(model: ViewModel, w: SlotContext<*>) {
        // Throws ClassCastException if the host passes any other ViewModel type.
        val vm = model as IIconSlot.SlotViewModel
        slotModel = vm
        slotContext = w
        trackStepEvent("StepSlotCreated", JSONObject().apply {
            put("existedTtlsGoods", room?.existedTtlsGoods)
        })
        vm.visible.setValue(true)

        // The badge state is only ever raised to 1 here; a room without goods leaves whatever
        // value the model already had.
        room?.let {
            if (it.existedTtlsGoods) {
                vm.badgeState = 1
            }
        }
        vm.title.setValue(w.context.getString(R.string.xzx))
        vm.icon.setValue(StatefulDrawable(IconDrawableBuilder().apply {
            iconRes = R.raw.icon_storefront_smile
        }.build(w.context)))
        vm.secondaryIcon.setValue(StatefulDrawable(IconDrawableBuilder().apply {
            iconRes = R.raw.icon_storefront_smile
        }.build(w.context)))
        vm.plainIcon.setValue(TuxIconDrawable(w.context, R.raw.icon_storefront_smile))
        vm.description.setValue(w.context.getString(R.string.xzr))
        // Assigned before requestData so that the launch has a viewModelScope to run in.
        slotViewModel = vm
        requestData("onSlotCreated")
    }

    override fun getSlotType(): Enum<*> = SlotType2.SLOT_LIVE_ANCHOR_TOOLBAR

    override fun getMessageType(): List<Int>? = Collections.singletonList(MessageType2.T_T_L_S_LIVE_CONTROL_MESSAGE.intType)

    override fun onExposure(s: String) {
        val roomId = room?.idStr ?: ""
        val authorId = room?.author()?.id?.toString() ?: ""
        val currentUserTag = JSONObject()
        currentUserTag.put("has_product", if (hasProducts) "1" else "0")
        // is_in_sheet is "1" only for the exact scene "before_live_dialog_item"; any other scene
        // gives "0".
        currentUserTag.put("is_in_sheet", if (s == "before_live_dialog_item") "1" else "0")
        val extData = PageFinderExtData(PageFinder.via(slotContext.context))
        ShelfIconExposureEvent.send(
            "ttls_live_shelf_icon_show",
            roomId,
            authorId,
            "1",
            "room_page",
            currentUserTag,
            extData
        )
        trackStepEvent("StepExposure", JSONObject().apply {
            put("exposure_scene", s)
            put("is_in_sheet", if (s == "before_live_dialog_item") "1" else "0")
        })
    }

    override fun onMessage(message: IMessage) {
        if (message !is TTLSLiveControlMessage) return
        // Drops messages for other rooms; with room still null, only a message whose roomId is
        // also null passes.
        if (message.roomId != room?.idStr) return
        trackStepEvent("StepReceiveLiveMessage", JSONObject().apply {
            put("action_type", message.actionType)
        })
        // Action type 0: the live product number changed
        if (message.actionType == 0) {
            requestData("LS_ACTION_TYPE_LIVE_PRODUCT_NUMBER_CHANGE")
        }
        // A serialization or logging failure is logged and swallowed, so it cannot undo the data
        // request already started above.
        try {
            EventLogger16.logEvent(
                "ttls_live_message", JSONObject(
                    gsonHolder.value.toJson(
                        message
                    )
                )
            )
        } catch (e: Exception) {
            LiveLogger3.instance.error(
                "ttls-live",
                e,
                "LSDuringLiveShopBagWidget",
                "onMessage===send js message error=="
            )
        }
    }

    override fun prepareToShow(
        map: MutableMap<String, Any?>,
        callback: ShowCallback3
    ) {
        // A missing or non-Room value leaves room null, which makes hasProducts false and the slot
        // hidden.
        room = map["param_room"] as? Room
        hasProducts = room?.existedTtlsGoods == true
        trackStepEvent("StepPrepareToShow", JSONObject().apply {
            put("existedTtlsGoods", room?.existedTtlsGoods)
            put("hasTtlsLivePermission", room?.hasTtlsLivePermission)
            put("needShow", room?.let { it.existedTtlsGoods || it.hasTtlsLivePermission } == true)
        })
        // For example, a room with no goods but with permission is shown (false || true); a null
        // room gives null == true, which is false.
        callback.onResult(room?.let { it.existedTtlsGoods || it.hasTtlsLivePermission } == true)
    }
}
