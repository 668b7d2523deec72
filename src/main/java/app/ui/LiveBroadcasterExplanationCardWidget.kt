/*
 * Drives a pinned product card slot from live control messages. onMessage drops messages for other
 * rooms and routes the rest by action type to pinProduct, unpinProduct or a silent refresh through
 * ProductCardCallback. Pin and unpin share lastPinedTime as an ordering guard, so a message
 * stamped older than the last accepted one is ignored. The single job field keeps only the newest
 * card request running. prepareToShow sets room, which message filtering and event reporting read,
 * and onSlotCreated stores the view model and issues the first pin.
 */
package app.ui

import android.app.Activity
import android.util.Pair
import androidx.lifecycle.viewModelScope
import com.bytedance.android.live.slot.AbsSlotWidget
import com.bytedance.android.live.slot.IFrameSlot
import com.bytedance.android.livesdk.model.message.TTLSLiveControlMessage
import com.bytedance.android.livesdkapi.depend.model.live.Room
import com.bytedance.mt.protector.impl.JSONObjectProtectorUtils
import com.ss.ugc.live.sdk.message.data.IMessage
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import org.json.JSONObject
import java.util.Collections

/**直播主播端
 */
class LiveBroadcasterExplanationCardWidget : AbsSlotWidget(), GiftEventListener {

    /**
     * Timestamp of the last accepted pin or unpin. It starts at 0, so the first pin with any
     * non-negative time passes the guard.
     */
    protected var lastPinedTime = 0L
    private var productCardCallback: ProductCardCallback? = null
    private var slotViewModel: IFrameSlot.SlotViewModel? = null
    private var room: Room? = null

    /**
     * Coroutine of the latest updateNormal request. It is replaced on each accepted pin and
     * cancelled on unpin, so an older request cannot finish after a newer one.
     */
    private var job: Job? = null

    override fun getSlotKey(): String {
        return "local_service"
    }

    override fun onMessage(message: IMessage) {
        if (message is TTLSLiveControlMessage) {
            // While room is null, room?.idStr is null, so a message is only handled once
            // prepareToShow has set a room with a matching id.
            if (message.roomId != room?.idStr) {
                return;
            }
            sendStepEvent("StepReceiveLiveMessage", JSONObject().apply {
                put("action_type", message.actionType)
            })

            when (message.actionType) {
                // unset the popped product
                2 -> {
                    unpinProduct(message.productUnpinTime)
                }
                // punishment; punish_type "2" hides the card
                6 -> {
                    // Parsing extra as JSON can throw on null or malformed text; runCatching
                    // swallows that, so the message is simply ignored.
                    kotlin.runCatching {
                        if (JSONObjectProtectorUtils.getString(JSONObject(message.extra), "punish_type") == "2") {
                            // Passing lastPinedTime always satisfies the >= check in unpinProduct,
                            // so the card is hidden whatever the message's timestamps.
                            unpinProduct(lastPinedTime)
                        }
                    }
                }
                // set the popped product
                1 -> {
                    pinProduct(message.productPinTime, message.productId, message.extra, "LS_ACTION_TYPE_SET_POP_PRODUCT")
                }
                // silent refresh of the visible card
                3 -> {
                    sendStepEvent("StepRequestData", JSONObject().apply {
                            put("source", "silenceUpdate")
                            put("pinTime", "")
                            put("lastPinedTime", lastPinedTime)
                            put("product_id", "")
                            put("extra", "")
                            put("byFilter", slotViewModel?.pinState?.value?.first != true)
                            //静默
                            put("silenceUpdate", 1)
                            put("isVisible", slotViewModel?.pinState?.value?.first != true)
                        })

                    // A silent refresh only happens while the first value of pinState is true;
                    // false is what unpin and close write.
                    if (slotViewModel?.pinState?.value?.first == true) {
                        slotViewModel?.viewModelScope?.launch {
                            productCardCallback?.updateSilence(room?.idStr ?: "")
                        }
                    }
                }
            }
        }
    }


    /**
     * Adds current_product_id to the given JSON in place. Room and author ids fall back to empty
     * strings before room is set.
     */
    private fun sendStepEvent(step: String, json: JSONObject) {
        val roomId = room?.idStr.orEmpty()
        val anchorId = room?.author()?.id?.toString().orEmpty();
        json.put("current_product_id", productCardCallback?.getCurrentProductId().orEmpty())
        AnchorEventReporter.reportStep(
            "ttls_rd_live_anchor_pin_card_step_event",
            json,
            step,
            roomId,
            anchorId
        )
    }

    /**
     * Example: with lastPinedTime at 100, a pin at 90 is only logged with byFilter true. A pin at
     * 100 or 120 is accepted, advances lastPinedTime and restarts the request.
     */
    fun pinProduct(
        pinTime: Long,
        productId: String? = null,
        itemParams: String? = null,
        source: String
    ) {

        sendStepEvent("StepRequestData", JSONObject().apply {
            put("source", source)
            put("pinTime", pinTime)
            put("lastPinedTime", lastPinedTime)
            put("product_id", productId ?: "")
            put("extra", itemParams ?: "")
            put("byFilter", pinTime < lastPinedTime)
        })

        if (pinTime >= lastPinedTime) {
            lastPinedTime = pinTime
            job?.cancel()
            job = slotViewModel?.viewModelScope?.launch {
                productCardCallback?.updateNormal(
                    room?.idStr ?: "",
                    productId,
                    itemParams,
                    source
                )
            }
        }
    }

    /**
     * An unpin older than the last pin is ignored. An accepted one cancels the pending request and
     * hides the slot.
     */
    fun unpinProduct(unpinTime: Long) {
        if (unpinTime >= lastPinedTime) {
            job?.cancel()
            job = null
            lastPinedTime = unpinTime
            slotViewModel?.pinState?.value = Pair(false, "local_service")
        }
    }

    /**
     * Builds the callback on first call and caches it. Its lambda opens the current goods for the
     * given room and ignores productId and extra.
     */
    override fun getCallback(): Any? {
        return productCardCallback ?: ProductCardCallback(
            false,
            ToolbarSlotType.SLOT_LIVE_ANCHOR_TOOLBAR,
        ) { roomId, productId, extra ->
            GoodsShowController.showCurrentGoods(
                this.context.asActivity<Activity>(), roomId, null, null
            )
        }.also { productCardCallback = it }
    }

    override fun getSlotType(): Enum<*> {
        return SlotType.SLOT_LIVE_BOTTOM_POP_L2_ANCHOR
    }

    override fun getMessageType(): MutableList<Int>? {
        return Collections.singletonList(MessageType.T_T_L_S_LIVE_CONTROL_MESSAGE.intType);
    }

    override fun onDestroy() {
        productCardCallback?.cardView?.recycleSparkView(true)
        productCardCallback?.cardView = null
        Js2NativeEventCenter.unregister("ttls_live_product_card_close", this)
    }

    /**
     * The view model must be stored before pinning, or no request is launched. Pin time 1 exceeds
     * the initial lastPinedTime of 0, so this first request is always accepted.
     */
    override fun onSlotCreated(model: IFrameSlot.SlotViewModel, w: SlotContext) {
        super.onSlotCreated(model, w)
        sendStepEvent("StepSlotCreated", JSONObject())
        slotViewModel = model
        pinProduct(1, source = "onSlotCreated")
        Js2NativeEventCenter.register("ttls_live_product_card_close", this)
    }

    override fun onEvent(event: Js2NativeEvent?) {
        if (event?.eventName == "ttls_live_product_card_close") {
            slotViewModel?.pinState?.value = Pair(false, "local_service")
        }
    }

    /**
     * room is overwritten even when the map holds no Room. The result treats each missing flag as
     * false.
     */
    override fun prepareToShow(data: MutableMap<String, Any?>?, callback: ShowCallback?) {
        room = data?.get("param_room") as? Room
        val jsonObject = JSONObject().apply {
            put("existedTtlsGoods", room?.existedTtlsGoods)
            put("hasTtlsLivePermission", room?.hasTtlsLivePermission)
            put("needShow", (room?.existedTtlsGoods ?: false) || (room?.hasTtlsLivePermission ?: false))
        }
        sendStepEvent("StepPrepareToShow", jsonObject)
        callback?.onResult((room?.existedTtlsGoods ?: false) || (room?.hasTtlsLivePermission ?: false))
    }
}
