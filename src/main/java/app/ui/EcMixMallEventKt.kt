/*
 * Wraps EventCenter so that mall events are subscribed and sent through EcMallBridgeMethod and
 * each one is passed to MallTracker. Each sent event gets a fresh random id before dispatch.
 */
package app.ui

import java.util.UUID
import java.util.concurrent.CancellationException
import org.json.JSONObject

fun subscribeEvent(eventCenter: EventCenter, eventName: String, callback: BridgeEventCallback<BridgeContext, JSONObject, BridgeEventSender, Unit>): BridgeEventSubscriber {
    val subscriber = eventCenter.subscribe(eventName, EcMallBridgeMethod(eventName, callback))
    subscribe {
        MallTracker.trackMallEvent<Unit>(eventName, subscriber)
    }
    return subscriber
}

private fun sendWithEventId(eventCenter: EventCenter, eventName: String, map: MutableMap<String, Any?>?, dispatchInMainThread: Boolean = false) {
    val toEvents = map ?: mutableMapOf()
    // When the caller passes a map, the id is written into that same map, replacing any earlier
    // value under this key. Each send produces a new UUID, so two sends of one map carry different
    // ids.
    toEvents["ec_mix_mall_event_id"] = UUID.randomUUID().toString()
    eventCenter.sendEvent(eventName, toEvents, null, dispatchInMainThread)
    subscribe {
        MallTracker.trackMallEvent<Unit>(eventName, toEvents)
    }
}

fun sendEcMixMallEvent(eventCenter: EventCenter, eventName: String, map: MutableMap<String, Any?>?, dispatchInMainThread: Boolean = false) {
    // On the main thread, errors from sending reach the caller. On other threads they are passed
    // to ErrorReporter and swallowed. CancellationException is rethrown on other threads so
    // coroutine cancellation still propagates.
    if (AppContextHolder.isMainThread()) {
        sendWithEventId(eventCenter, eventName, map, dispatchInMainThread)
    } else {
        try {
            sendWithEventId(eventCenter, eventName, map, dispatchInMainThread)
        } catch (e: CancellationException) {
            throw e
        } catch (e: Throwable) {
            ErrorReporter.report(e)
        }
    }
}
