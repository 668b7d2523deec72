/*
 * Drives a pinned product card slot from live control messages for the current room. onMessage
 * routes them by action type to pinProduct, unpinProduct, a re-request or a silent refresh.
 * lastPinedTime orders pins and unpins so that older messages are dropped. Each card request waits
 * a random delay below a configured bound before calling ProductCardCallback, and the single job
 * field keeps only the newest pending request. Hiding the card, by unpin or by a close event, also
 * restarts the shop bag animation. prepareToShow sets room and onSlotCreated stores the view
 * model, so both are needed before requests can go out.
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
import com.ss.android.ugc.aweme.localservice.live.common.config.TtlsLiveConfigSettings
import com.ss.ugc.live.sdk.message.data.IMessage
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import org.json.JSONObject
import java.util.Collections
import java.util.Random

class LiveProductCardWidget : AbsSlotWidget(), GiftEventListener {
    /**
     * Timestamp of the last accepted pin or unpin, starting at 0.
     */
    private var lastPinedTime = 0L
    private val pinCardStateHolder = PinCardStateHolder()
    /**
     * The Random instance is only created when the first delay is computed.
     */
    private val randomLazy = lazy { Random() }
    private var productCardCallback: ProductCardCallback? = null
    private var slotViewModel: IFrameSlot.SlotViewModel? = null
    private var room: Room? = null
    /**
     * Pending pin request; cancelling it during its delay drops the request before updateNormal
     * runs.
     */
    private var job: Job? = null

    override fun getSlotKey(): String? {
        return "local_service"
    }

    override fun onMessage(message: IMessage) {
        if (message is TTLSLiveControlMessage) {
            // While room is null, room?.idStr is null, so messages wait for prepareToShow to set a
            // matching room.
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
                    // A null or malformed extra makes the JSON parse throw; runCatching swallows
                    // it and nothing happens.
                    kotlin.runCatching {
                        if (JSONObjectProtectorUtils.getString(JSONObject(message.extra), "punish_type") == "2") {
                            unpinProduct(lastPinedTime)
                        }
                    }
                }
                // room banned state changed, request the card again
                7 -> {
                    // lastPinedTime + 1 always passes the pin guard, and it moves the stored time
                    // forward. For example, 100 becomes 101, so a later unpin stamped 100 is
                    // ignored.
                    pinProduct(lastPinedTime + 1, source = "setRoomBannedState")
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

                    if (slotViewModel?.pinState?.value?.first == true) {
                        // The delay is uniform from 0 up to one below requestDelayRange
                        // milliseconds, or 0 to 999 ms without config, and nextInt needs a
                        // positive bound. This coroutine is not kept in job, so later pins do not
                        // cancel it.
                        val delayTime = randomLazy.value.nextInt(
                            TtlsLiveConfigSettings.getConfig().popCardConfig?.requestDelayRange ?: 1000
                        ).toLong()
                        slotViewModel?.viewModelScope?.launch {
                            delay(delayTime)
                            productCardCallback?.updateSilence(room?.idStr ?: "")
                        }
                    }

                }
            }
        }
    }


    /**
     * Adds current_product_id to the JSON in place and reports it with room and author ids, which
     * are empty before room is set.
     */
    private fun sendStepEvent(step: String, json: JSONObject) {
        val roomId = room?.idStr.orEmpty()
        val anchorId = room?.author()?.id?.toString().orEmpty();
        json.put("current_product_id", productCardCallback?.getCurrentProductId().orEmpty())
        LiveEventReporter.reportStep(
            "ttls_rd_live_audience_pin_card_step_event",
            json,
            step,
            roomId,
            anchorId
        )
    }

    /**
     * 固定的推送时间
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
            //非静默
            put("silenceUpdate", "0")
        })

        // Example: with lastPinedTime at 100, a pin at 90 is only logged with byFilter true. A pin
        // at 100 is accepted, so a repeated time still refreshes.
        if (pinTime >= lastPinedTime) {
            lastPinedTime = pinTime
            job?.cancel()
            // Each accepted pin draws a fresh random delay, which spreads requests from many
            // viewers over the configured range.
            val delayTime = randomLazy.value.nextInt(
                TtlsLiveConfigSettings.getConfig().popCardConfig?.requestDelayRange ?: 1000
            ).toLong()
            // delay sits inside the coroutine, so a newer pin cancelling job during the wait means
            // only the latest updateNormal runs.
            job = slotViewModel?.viewModelScope?.launch {
                delay(delayTime)
                productCardCallback?.updateNormal(
                    room?.idStr ?: "", productId, itemParams, source
                )
            }
        }
    }

    /**
     * Uses the same ordering guard as pinProduct. An accepted unpin cancels the pending request,
     * hides the slot and restarts the shop bag animation.
     */
    fun unpinProduct(unpinTime: Long) {
        if (unpinTime >= lastPinedTime) {
            job?.cancel()
            job = null
            lastPinedTime = unpinTime
            slotViewModel?.pinState?.value = Pair(false, "local_service")
            ShopBagAnimController.restartAnim()
        }
    }

    /**
     * Builds the callback on first call and caches it. Its lambda opens the current goods for the
     * room and ignores productId and extra.
     */
    override fun getCallback(): Any? {
        return productCardCallback ?: ProductCardCallback(
            true,
            ToolbarSlotType.SLOT_LIVE_WATCHER_TOOLBAR,
        ) { roomId, productId, extra ->
            GoodsShowController.showCurrentGoods(
                this.context.asActivity<Activity>(), roomId, null, null
            )
        }.also { productCardCallback = it }
    }

    /**
     * The view model is stored before the first pin so that its launch is not skipped. Pin time 1
     * beats the initial 0, so this request always goes through.
     */
    override fun onSlotCreated(model: IFrameSlot.SlotViewModel, w: SlotContext) {
        super.onSlotCreated(model, w)
        sendStepEvent("StepSlotCreated", JSONObject())
        slotViewModel = model
        pinProduct(1, source = "onSlotCreated")
        Js2NativeEventCenter.register("ttls_live_product_card_close", this)
    }

    override fun getSlotType(): Enum<*> {
        return SlotType.SLOT_LIVE_BOTTOM_POP_L2_AUDIENCE
    }

    /**
     * A close event hides the slot and restarts the animation but leaves lastPinedTime and job as
     * they are.
     */
    override fun onEvent(event: Js2NativeEvent?) {
        if (event?.eventName == "ttls_live_product_card_close") {
            slotViewModel?.pinState?.value = Pair(false, "local_service")
            ShopBagAnimController.restartAnim()
        }
    }

    override fun getMessageType(): MutableList<Int> {
        return Collections.singletonList(MessageType.T_T_L_S_LIVE_CONTROL_MESSAGE.intType);
    }

    /**
     * Frees the callback's card view and unregisters the close listener added in onSlotCreated.
     */
    override fun onDestroy() {
        productCardCallback?.cardView?.recycleSparkView(true)
        productCardCallback?.cardView = null
        Js2NativeEventCenter.unregister("ttls_live_product_card_close", this)
    }

    override fun prepareToShow(data: MutableMap<String, Any?>?, callback: ShowCallback?) {
        val newRoom = data?.get("param_room") as? Room
        // A missing or non-Room param_room reports false and leaves room and the state holder
        // unchanged.
        if (newRoom == null) {
            callback?.onResult(false);
            return
        }
        room = newRoom
        pinCardStateHolder.update(data)
        // The slot is shown when the room either has goods or has live permission.
        callback?.onResult(newRoom.existedTtlsGoods || newRoom.hasTtlsLivePermission)
    }
}
