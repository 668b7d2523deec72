/*
 * Sends set, unset and move requests for a live event sticker through
 * ILiveEventStickerApi.configLiveEventSticker, with subclasses supplying the action type codes and
 * an optional id. Each request reads the sticker's fields, then runs the call on Dispatchers.IO
 * inside the owner's lifecycleScope. Set and unset switch to Dispatchers.Main to run their success
 * or failure callback, while move ignores the result. The companion handles the JS side: it turns
 * a display-sticker event into a sticker and reports when display has finished.
 */
package app.ui

import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.lifecycleScope
import com.bytedance.android.livesdk.comp.impl.liveeventsticker.network.ILiveEventStickerApi
import com.bytedance.android.livesdk.userservice.UserService
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import org.json.JSONObject

abstract class BaseLiveEventStickerDelegate(lifecycleOwner: LifecycleOwner) {

    /**
     * Every request is launched in this owner's lifecycleScope, so each request is tied to that
     * owner's lifecycle.
     */
    val lifecycleOwner = lifecycleOwner

    /**
     * Passed as the first argument of every call, and null unless a subclass overrides it.
     */
    open fun getOptionalId(): Long? = null
    abstract fun getSetActionType(): Int
    abstract fun getUnsetActionType(): Int
    abstract fun getMoveActionType(): Int

    fun requestSetSticker(
        liveEventSticker: LiveEventSticker,
        onSuccess: (sticker: LiveEventSticker) -> Unit,
        onFailed: AddStickerFailedFunction
    ) {
        // The fields are read before launching because posX and posY are mutable, so the values
        // sent are the ones present at call time.
        val anchorId = liveEventSticker.liveEventId
        val anchorX = liveEventSticker.posX
        val anchorY = liveEventSticker.posY
        lifecycleOwner.lifecycleScope.launch(Dispatchers.IO) {
            val result =
                ILiveEventStickerApi.configLiveEventSticker(
                    getOptionalId(),
                    anchorId,
                    UserService.getInstance()?.user()?.currentUserId ?: 0,
                    anchorX,
                    anchorY,
                    getSetActionType()
                )
            // Callbacks always run on the main thread, whichever thread made the request.
            withContext(Dispatchers.Main) {
                if (result) {
                    onSuccess.invoke(liveEventSticker)
                } else {
                    onFailed.invoke()
                }
            }
        }
    }

    fun requestUnsetSticker(
        liveEventSticker: LiveEventSticker,
        onSuccess: () -> Unit,
        onFailed: DeleteStickerFailedFunction
    ) {
        val eventId = liveEventSticker.liveEventId
        lifecycleOwner.lifecycleScope.launch(Dispatchers.IO) {
            val result =
                ILiveEventStickerApi.configLiveEventSticker(
                    getOptionalId(),
                    eventId,
                    UserService.getInstance()?.user()?.currentUserId ?: 0,
                    null,
                    null,
                    getUnsetActionType()
                )
            withContext(Dispatchers.Main) {
                if (result) {
                    onSuccess.invoke()
                } else {
                    onFailed.invoke()
                }
            }
        }
    }

    fun requestMoveSticker(liveEventSticker: LiveEventSticker) {
        val anchorId = liveEventSticker.liveEventId
        // Move sends the x percentage computed from the on-screen xPosition, while set sends the
        // stored posX unchanged.
        val anchorX = liveEventSticker.getProgressPercent()
        val anchorY = liveEventSticker.yPercent
        lifecycleOwner.lifecycleScope.launch(Dispatchers.IO) {
            // The boolean result is discarded, and no callback exists, so a failed move is never
            // reported to the caller.
            ILiveEventStickerApi.configLiveEventSticker(
                getOptionalId(),
                anchorId,
                UserService.getInstance()?.user()?.currentUserId ?: 0,
                anchorX.toString(),
                anchorY.toString(),
                getMoveActionType()
            )
        }
    }

    companion object {
        fun parseDisplayStickerResult(
            jsEvent: Js2NativeEvent,
            onSuccess: (sticker: LiveEventSticker) -> Unit,
            onFailed: () -> Unit
        ) {
            // Any other event name returns without calling either callback.
            if (jsEvent.eventName != "live_event_display_sticker") {
                return
            }
            // Null event data also returns silently.
            val data = jsEvent.eventData ?: return
            // A missing "result" key defaults to 0, which leads to onFailed.
            val result = JsonUtils19.getInt(data, "result", 0)
            if (result == 1) {
                val liveEventJson =
                    JsonUtils19.getObject(data, "live_event") ?: return
                val liveEvent = LiveEventParser3.parseLiveEvent(liveEventJson)
                onSuccess.invoke(liveEvent)
            } else {
                onFailed.invoke()
            }
        }

        fun reportStickerDisplayFinish(liveEventId: String,success: Boolean){
            val obj=JSONObject()
            obj.put("live_event_id",liveEventId)
            // The success flag is sent as 1 or 0, not as a boolean.
            obj.put("success",if(success)1 else 0)
            EventSender2.dispatchEvent("live_event_display_sticker_finish",obj,System.currentTimeMillis(),false)
        }

    }


}
