/*
 * Keeps the state behind an end-of-live event card (viewer id, author id, half-screen flag, event
 * module and callback) and uses it to send analytics events, toggle subscription and open hybrid
 * pages. Call bind before the report methods, because they read the fields it sets. On a bind with
 * no module yet held, the controller registers for "live_event_update_result" bus events. Their
 * parsed results overwrite module.subscribed and notify the callback. toggleSubscription changes
 * the local flag only when the service reports success.
 */
package app.ui

import android.content.Context
import com.bytedance.android.live.browser.IHybridContainerService
import com.bytedance.android.livesdk.comp.api.event.ILiveEventService
import com.bytedance.android.livesdk.comp.api.event.api.data.LiveEventModule
import com.bytedance.android.livesdkapi.host.IHostCreativeTool
import com.bytedance.mt.protector.impl.collections.ListProtector

class LiveEventPanelController : GiftEventListener2 {

    var userId = ""
    var authorId = ""

    var isHalfScreen = false
    var module: LiveEventModule? = null
    var isLoading = false
    var callback: PaidEventCallback? = null

    /**
     * Null until bind supplies a module with an id.
     */
    fun getEventId(): String? {
        return module?.id
    }

    fun reportCardShow() {
        // 直播间活动卡片曝光事件
        LiveEventFactory.createEvent("livesdk_live_event_card_show").apply {
            value("end_live", "enter_from")
            value(authorId, "anchor_id")
            value(userId, "user_id")
            value(module?.id, "live_event_id")
            // is_free is 0 only for a paid module. A null module reports 1.
            value(if (module?.isPaidEvent == true) 0 else 1, "is_free")
            // has_registered is null when no module is bound, and otherwise 1 or 0 from
            // subscribed.
            value(module?.let { if (it.subscribed.orFalse()) 1 else 0 }, "has_registered")
            value(module?.eventType, "live_event_type")
            value(if (isHalfScreen) "1" else "0", "is_half_screen")
        }.send()
    }

    fun reportRegister() {
        // 直播间活动订阅事件
        LiveEventFactory.createEvent("livesdk_live_event_register").apply {
            value("end_live", "enter_from")
            value("end_live", "register_position")
            // The condition here is inverted compared with reportCardShow. A null module reports
            // is_free 0 here but 1 in reportCardShow.
            value(if (module?.isPaidEvent == false) 1 else 0, "is_free")
            // Uses the key author_id, while the card show, card click and cancel events use
            // anchor_id.
            value(authorId, "author_id")
            value(userId, "user_id")
            value(module?.id, "live_event_id")
            value(module?.eventType, "live_event_type")
        }.send()
    }


    fun reportRegisterCancel() {
        // 直播间活动取消订阅事件
        LiveEventFactory.createEvent("livesdk_live_event_register_cancel").apply {
            value("end_live", "enter_from")
            value("end_live", "register_position")
            value(if (module?.isPaidEvent == false) 1 else 0, "is_free")
            value(authorId, "anchor_id")
            value(userId, "user_id")
            value("upcoming", "event_status")
            value(module?.id, "live_event_id")
        }.send()
    }

    fun reportRegisterSuccess() {
        // 直播间活动订阅成功事件
        LiveEventFactory.createEvent("livesdk_live_event_register_success").apply {
            value("end_live", "enter_from")
            value("end_live", "register_position")
            value(if (module?.isPaidEvent == false) 1 else 0, "is_free")
            value(authorId, "author_id")
            value(userId, "user_id")
            value("upcoming", "event_status")
            value(module?.id, "live_event_id")
        }.send()
    }


    fun bind(
        userId: String,
        authorId: String,
        isHalfScreen: Boolean,
        module: LiveEventModule?,
        callback: PaidEventCallback
    ) {
        // Registration happens only while no module is held. Rebinding with a held module does not
        // register twice, but binding a null module leaves module null, so the next bind registers
        // again.
        if (this.module == null) {
            EventBus13.register("live_event_update_result", this)
        }
        this.userId = userId
        this.authorId = authorId
        this.module = module
        this.isHalfScreen = isHalfScreen
        this.callback = callback
    }


    override fun onLiveEventUpdate(event: Js2NativeEvent) {
        when(event.eventName) {
            "live_event_update_result" -> {
                event.data?.let {
                    // Data that cannot be parsed is dropped silently, with no state change and no
                    // callback.
                    val response = LiveEventParser.parseLiveEvent(it) ?: return
                    module?.subscribed = response.subscribed
                    // The callback is told the new state even when no module is bound to store it.
                    callback?.onPanelVisibilityChanged(response.subscribed)
                }
            }
        }
    }

    suspend fun toggleSubscription(): Boolean {
        // Returns false without a service call when there is no module or the module has no id.
        val event = module ?: return false
        val eventId = event.id ?: return false
        // Not subscribed leads to queryEventStatus to subscribe. Subscribed leads to
        // checkEventAvailable to unsubscribe.
        if (!event.subscribed) {
            // 执行订阅
            val success = ServiceLocator26.getService(ILiveEventService::class.java)
                .queryEventStatus(eventId)
            // A failed call leaves subscribed unchanged, so the card keeps its previous state.
            if (success) event.subscribed = true
            return success
        } else {
            // 执行取消订阅
            val success = ServiceLocator26.getService(ILiveEventService::class.java)
                .checkEventAvailable(eventId)
            if (success) event.subscribed = false
            return success
        }
    }

    suspend fun fetchNextEvent(eventId: String): LiveEventModule? {
        // 获取活动列表
        val result = ServiceLocator26.getService(ILiveEventService::class.java)
            .submitEventInfo(null, 2, eventId, 1, 2, 0) ?: return null
        val list = result.eventList
        if (list.isNullOrEmpty()) return null
        // Index 0 is safe to read because an empty or null list returned above.
        val nextEvent = ListProtector.get(result.eventList, 0)
        Logger26.log("Event", nextEvent.id)
        return nextEvent
    }

    fun reportCardClick(clickArea: String) {
        LiveEventFactory.createEvent("livesdk_live_event_card_click").apply {
            value("end_live", "enter_from")
            value(authorId, "anchor_id")
            value(userId, "user_id")
            value(module?.id, "live_event_id")
            // clickArea is sent as given by the caller.
            value(clickArea, "click_area")
            value(if (module?.isPaidEvent == true) 0 else 1, "is_free")
            value(module?.let { if (it.subscribed.orFalse()) 1 else 0 }, "has_registered")
            value(module?.eventType, "live_event_type")
            value(if (isHalfScreen) "1" else "0", "is_half_screen")
        }.send()
    }

    fun openHybridPage(context: Context, url: String, title: String) {
        val hybridService = ServiceLocator26.getService(IHybridContainerService::class.java)
        // Opens the URL in a spark container with an empty initializer.
        hybridService.createSparkContext(context, url) {

        }
    }

    companion object {
        fun getCreativeText(skuId: Long): String {
            val creativeTool =
                ServiceLocator26.getService(IHostCreativeTool::class.java)
            // Falls back to "" when the service or the text for skuId is missing.
            return creativeTool?.getText(skuId) ?: ""
        }
    }
}
