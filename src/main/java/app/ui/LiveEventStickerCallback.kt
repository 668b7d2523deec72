/*
 * Handles a countdown live-event sticker: register and cancel clicks, opening the event page, and
 * supplying tracking fields. onRegisterClick asks ILiveEventService on the default dispatcher and
 * runs the caller's success or failure callback on the main dispatcher. It sends analytics events
 * through LiveEventFactory along the way. openEventPage loads a configured schema through
 * IHybridContainerService, passing this callback along.
 */
package app.ui

import android.content.Context
import android.graphics.PointF
import androidx.lifecycle.lifecycleScope
import com.bytedance.android.live.browser.IHybridContainerService
import com.bytedance.android.livesdk.comp.api.event.ILiveEventService
import com.bytedance.android.livesdk.livesetting.broadcast.LiveEventPageLynxUrl
import com.ss.android.ugc.aweme.feed.model.Aweme
import com.ss.android.ugc.aweme.sticker.data.InteractStickerStruct
import com.ss.android.ugc.tiktok.lite.R
import kotlin.jvm.internal.AwS6S2100100_30
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import org.json.JSONObject

class LiveEventStickerCallback(
    val context: Context?,
    val shareParams: StickerContext2?,
    val aweme: Aweme?,
    val lifecycleOwner: HostActivity,
    val disabled: Boolean,
    val enterPosition: (() -> String)?,
) : LiveEventCountDownListener {
    override fun onRegisterClick(
        originStruct: InteractStickerStruct,
        isRegister: Boolean,
        onRegisterSuc: () -> Unit,
        onRegisterFail: () -> Unit,
    ) {
        // When disabled, only a toast is shown; no service call is made and neither callback runs.
        if (disabled) {
            ToastBuilder(lifecycleOwner).setText(R.string.uds).show()
        } else {
            // The lifecycleScope is cancelled when the host lifecycle is destroyed, which also
            // drops any pending callback.
            lifecycleOwner.lifecycleScope.launch(IHostDispatcher.defaultDispatcher) {
                val service = findServiceCompat<ILiveEventService>()
                val eventId = originStruct.countDownStickerStruct.eventId.toString()
                // A false isRegister means cancellation: a register_cancel event is sent, then
                // checkEventAvailable decides the result. Registration uses queryEventStatus
                // instead.
                val canRegister = if (!isRegister) {
                    LiveEventFactory.createEvent("livesdk_live_event_register_cancel").apply {
                        LiveEventStickerUtils.fillEventParams(
                            this,
                            originStruct,
                            shareParams,
                            false
                        )
                        // putValue takes the value first and the key second. register_position is
                        // "story" when isStory is set, otherwise "sticker".
                        putValue(if (originStruct.isStory) "story" else "sticker", "register_position")
                        putValue(1, "is_free")
                        putValue(
                            LiveEventStickerUtils.eventStatus(originStruct.countDownStickerStruct),
                            "event_status"
                        )
                    }.send()

                    service.checkEventAvailable(
                        eventId
                    )
                } else {
                    service.queryEventStatus(eventId)
                }

                // Both callbacks switch to the main dispatcher. The success event is then sent
                // back on the coroutine's dispatcher, and only for registration, not cancellation.
                if (canRegister) {
                    withContext(IHostDispatcher.mainDispatcher) {
                        onRegisterSuc()
                    }
                    if (isRegister) {
                        LiveEventFactory.createEvent("livesdk_live_event_register_success")
                            .apply {
                                LiveEventStickerUtils.fillEventParams(
                                    this,
                                    originStruct,
                                    shareParams,
                                    false
                                )
                                putValue(
                                    if (originStruct.isStory) "story" else "sticker",
                                    "register_position"
                                )
                                putValue(1, "is_free")
                                putValue(
                                    LiveEventStickerUtils.eventStatus(
                                        originStruct.countDownStickerStruct
                                    ),
                                    "event_status"
                                )
                            }
                            .send()
                    }
                } else {
                    withContext(IHostDispatcher.mainDispatcher) {
                        onRegisterFail()
                    }
                }
            }

        }

        // Sent synchronously on every click, before the coroutine finishes, even when disabled. In
        // that case disabled is passed on to fillEventParams.
        LiveEventFactory.createEvent("livesdk_live_event_register").apply {
            LiveEventStickerUtils.fillEventParams(this, originStruct, shareParams, disabled)
            putValue(if (originStruct.isStory) "story" else "sticker", "register_position")
            putValue(1, "is_free")
            putValue(
                LiveEventStickerUtils.eventStatus(originStruct.countDownStickerStruct),
                "event_status"
            )
        }.send()
    }

    /**
     * Always returns false, so touches on the sticker are never intercepted.
     */
    override fun shouldInterceptTouch(originStruct: InteractStickerStruct, point: PointF): Boolean {
        return false

    }


    override fun openEventPage(originStruct: InteractStickerStruct): Boolean {
        // The method returns false only when the sticker has no countdown struct. A missing
        // expiredTime becomes 0.
        val countDownStruct = originStruct.countDownStickerStruct ?: return false
        val eventId = countDownStruct.eventId.toString()
        val eventTime = countDownStruct.expiredTime ?: 0L
        // The position comes from comparing type with LIVE_EVENT_STORY, not from isStory as in
        // onRegisterClick.
        val fromPosition = if (originStruct.type == StickerType4.LIVE_EVENT_STORY.type) {
            "story"
        } else {
            "sticker"
        }
        val schema = LiveEventPageLynxUrl.liveEvent60PercentSchema
        // An empty schema opens nothing but still reports true. A null context does the same.
        if (schema.isEmpty()) {
            return true
        }
        context?.let {
            val service = findServiceCompat<IHybridContainerService>()
            // The event id, position, expiry time and this callback are handed to the page's
            // container context.
            service.createSparkContext(it, schema, AwS6S2100100_30(eventId, fromPosition, eventTime, this, 1))
        }
        return true
    }

    override fun getTrackingJson(): JSONObject {
        return JSONObject().apply {
            // org.json's put with a null value removes the key. So a missing enterFrom or
            // enterPosition leaves that field out instead of writing null.
            put("enter_from", shareParams?.enterInfo?.enterFrom)
            put("enter_position", enterPosition?.invoke())
        }
    }
}
