/*
 * Collects live-room events for registered sticker listeners and delivers them in batches on the
 * main looper. registerEvents maps each event type to proxies that pair a listener with its
 * filter. dispatchEvents appends the event's payload to pendingEvents for each matching listener,
 * and schedules a message 100 ms later if none is already queued. handleMessage sends each
 * listener one JSONArray of its queued events and clears the queue. It keeps rescheduling itself
 * every 100 ms while any listener stays registered.
 */
package app.ui

import android.os.Handler
import android.os.Looper
import android.os.Message
import com.bytedance.android.livesdk.gift.base.platform.business.effect.model.LiveRoomEvent
import com.bytedance.android.livesdk.livesetting.gift.GiftEffectObserveLiveRoomEventSetting
import com.bytedance.bpea.transmit.delegate.BPEAHandler
import org.json.JSONArray
import org.json.JSONObject

object LiveRoomEventRegistry : Handler.Callback {
        val handler = BPEAHandler(Looper.getMainLooper(), this)
        val listenersByEventType: MutableMap<Int, MutableSet<EventCallbackProxy>> = mutableMapOf()
        /**
         * Queue of payloads waiting for the next flush, keyed by listener and then by event type;
         * emptied after every flush.
         */
        val pendingEvents: MutableMap<StickerEventListener, MutableMap<Int, MutableList<JSONObject>>> = mutableMapOf()
        /**
         * True while a flush message is queued on handler, so repeated dispatches schedule only
         * one.
         */
        var dispatchScheduled = false
        var lastEventTimeMs = 0L

        /**
         * 注册直播间事件
         */
        fun registerEvents(events: List<LiveRoomEvent>,listener : FilterEventSender
        ) {
            // When the setting is off nothing is registered. Proxies are set entries, so
            // registering the same listener with the same filter twice adds one entry.
            if (!GiftEffectObserveLiveRoomEventSetting.enable()) return
            events.forEach { count ->
                val set = listenersByEventType.getOrPut(count.eventType) { mutableSetOf() }
                set += EventCallbackProxy(listener, count.filter)
            }
        }

        /**
         * Drops the listener from each given event type and deletes types left without proxies. It
         * also discards the listener's queued payloads, and once no type remains the whole queue
         * is cleared.
         */
        fun removeListeners(eventTypes: List<Int>, listener: StickerEventListener) {
            eventTypes.forEach { count ->
                val set = listenersByEventType[count]
                set?.removeAll { it.callback == listener }
                if (set?.isEmpty() == true) {
                    listenersByEventType.remove(count)
                }
            }
            pendingEvents.remove(listener)
            if (listenersByEventType.isEmpty()) {
                pendingEvents.clear()
            }
        }

        fun removeAllListeners(listener: StickerEventListener) {
            if (!GiftEffectObserveLiveRoomEventSetting.enable()) return
            // Keys are copied to a list first because removeListeners removes entries from the
            // same map.
            val eventTypes = listenersByEventType.keys.toList()
            removeListeners(eventTypes, listener)
        }

        fun dispatchEvents(eventType: Int, giftId: Long, payload: () -> JSONObject?) {
            // payload is evaluated lazily and only when some proxy matches, then reused unless it
            // returned null; e.g. three matching listeners share one JSONObject built on the first
            // match.
            var payloadCache: JSONObject? = null

            fun addPendingEvent(proxy: EventCallbackProxy) {
                val perType = pendingEvents.getOrPut(proxy.callback) { mutableMapOf() }
                val payloads = perType.getOrPut(eventType) { mutableListOf() }
                if (payloadCache == null) {
                    payloadCache = payload()
                }
                val element = payloadCache
                if (element != null) {
                    payloads.add(element)
                }
                SystemExecutors.execute(PendingEventTask())
            }

            // Event types with no registered proxies add nothing, but a flush may still be
            // scheduled below.
            listenersByEventType[eventType]?.forEach { proxy ->
                // 类型 0 的事件带过滤条件时，只分发给礼物 id 匹配的监听
                if (eventType == 0) {
                    val filter = proxy.filter
                    if (filter != null) {
                        if (filter.id == giftId.toString()) {
                            addPendingEvent(proxy)
                        }
                        // A filtered proxy that doesn't match skips the unconditional add below.
                        // The gift id is compared as a string, so filter id 42 matches giftId 42L.
                        return@forEach
                    }
                }
                addPendingEvent(proxy)
            }
            if (!dispatchScheduled) {
                dispatchScheduled = true
                HandlerHelper.sendEmptyMessageDelayed(1, 100L, handler)
            }
        }

        override fun handleMessage(message: Message): Boolean {
            if (pendingEvents.isNotEmpty()) {
                // Iterates a snapshot of the entries, so a callback that changes pendingEvents
                // doesn't disturb this loop. For example, two queued type-0 payloads become
                // [{event_type:0, payload:[p1,p2]}].
                pendingEvents.toList().forEach { (listener, eventMap) ->
                    val payloads = JSONArray()
                    eventMap.forEach { (type, payloadList) ->
                        val eventPayload = JSONObject().apply { put("event_type", type) }.apply { put("payload", JSONArray().also { array -> payloadList.forEach {
                            array.put(it)
                        } }) }

                        payloads.put(eventPayload)
                    }
                    listener.onEvent(payloads)
                }
                pendingEvents.clear()
            }
            // With no listeners left, the loop stops and dispatchScheduled resets, so the next
            // dispatchEvents can restart it. Otherwise it polls again in 100 ms even if nothing is
            // queued.
            if (listenersByEventType.isEmpty()) {
                dispatchScheduled = false
                return true
            }
            HandlerHelper.sendEmptyMessageDelayed(1, 100L, handler)
            return true
        }
    }
