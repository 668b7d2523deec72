/*
 * Delivers one named event to a single target: a bridge context, an event callback or a native
 * handler, depending on which secondary constructor built it. dispatch prefers the bridge context
 * and converts the event's params and data to JSON through wrapDataAsJson before sending. Without
 * a bridge context, dispatch passes the raw data to the callback. invokeNative works only on the
 * handler path.
 */
package app.ui

import org.json.JSONArray
import org.json.JSONObject

class BridgeEventSubscriber private constructor(
    val eventName: String,
    val callback: EventCallback?,
    val bridgeContext: BridgeSdkContext?,
    val handler: BridgeHandler?
) : MethodSubscriber {
    val createdAt: Long = System.currentTimeMillis()

    /**
     * Each secondary constructor sets exactly one of bridgeContext, callback and handler and
     * leaves the other two null.
     */
    constructor(bridgeContext: BridgeSdkContext, eventName: String) : this(eventName, null, bridgeContext, null)

    constructor(eventName: String, callback: EventCallback?) : this(eventName, callback, null, null)

    constructor(eventName: String, handler: BridgeHandler?) : this(eventName, null, null, handler)

    override fun hasNativeSubscriber(): Boolean = handler != null

    override fun hasBridgeContext(): Boolean = bridgeContext != null

    override fun getName(): String = eventName

    /**
     * This is plain equality, so passing null matches any subscriber built without a bridge
     * context.
     */
    override fun isBoundTo(context: BridgeSdkContext?): Boolean = bridgeContext == context

    override fun dispatch(event: TTKECMixKitData, params: Map<String, Any?>) {
        val bridge = bridgeContext
        if (bridge != null) {
            val payload = JSONObject()
            // The monitor bean is optional; when present, its sendTime and callbackTime are
            // stamped before and after the JSON is built.
            val monitorBean = params["dynamic_params_monitor_bean"] as? DynamicParamsMonitorBean
            monitorBean?.sendTime = System.currentTimeMillis()
            if (event.params.isNotEmpty()) {
                for ((key, value) in event.params) {
                    payload.put(key, wrapDataAsJson(value))
                }
            }
            // This is written after the params loop, so a param keyed "data" is replaced by the
            // wrapped event data.
            payload.put("data", wrapDataAsJson(event.data))
            monitorBean?.callbackTime = System.currentTimeMillis()
            bridge.sendEvent(event.name, payload)
            return
        } else {
            val eventCallback = callback
            if (eventCallback != null) {
                eventCallback.onEvent(event.data, params)
                return
            }
            return
        }
    }

    override fun invokeNative(
        event: TTKECMixKitData,
        params: Map<String, Any?>,
        callback: BridgeCallback5
    ) {
        val methodHandler = handler
        if (methodHandler == null) {
            callback.fail(0, "subscriber native method callback not implemented", null)
        } else {
            methodHandler.handle(event.data, params, callback)
        }
    }

    companion object {
        @JvmStatic
        fun wrapDataAsJson(data: Any?): Any? {
            // Lists and arrays become JSONArray and maps become JSONObject; other values pass
            // through unchanged. Any exception during conversion flushes the logger and returns
            // null.
            if (data == null) return null
            try {
                when (data) {
                    is List<*> -> return JSONArray(data as Collection<*>?)
                    is Array<*> -> return JSONArray(data as Array<*>?)
                    is Map<*, *> -> return JSONObject(data)
                    else -> return data
                }
            } catch (e: Exception) {
                // Message is built but not passed to the logger
                val message = "wrapDataAsJSON, exception=${e.message}, data=$data"
                PerfLogger.instance.flush()
                return null
            }
        }
    }
}
