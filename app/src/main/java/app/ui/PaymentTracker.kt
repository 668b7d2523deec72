package app.ui

import android.content.Context

/**
 * Tracks the payment flows. The companion holds the order page's shared tracking state (its scene,
 * load times, the product's and the page's common params) and sends the payment events through
 * [EventLogger], each with the base (product) params, the page's common params and the caller's
 * own; an event given a type carries it as `type`. An instance follows one purchase (built from
 * its enter params or its context) through its stage, contract and params.
 */
class PaymentTracker(val enterParams: Map<String, Any?>?) {
    var context: Context? = null
    var stage: Int = 0
    var contractCreated: Boolean = false
    var paramsReady: Boolean = false

    constructor(context: Context?) : this(null as Map<String, Any?>?) {
        this.context = context
    }

    companion object {
        @JvmStatic
        var scene: String? = null

        @JvmStatic
        var loadStartTime: Long = 0L

        @JvmStatic
        var loadDuration: Long = 0L

        @JvmStatic
        var lastRedirectTime: Long = 0L

        @JvmStatic
        var lastPreBindTime: Long = 0L

        @JvmStatic
        var lastBindRequestTime: Long = 0L

        /** The product's params (from the SKU panel), sent with each event. */
        @JvmStatic
        val baseTrackParams: MutableMap<String, Any?> = LinkedHashMap()

        /** The order page's common params, sent with each event. */
        @JvmStatic
        val commonParams: MutableMap<String, Any?> = LinkedHashMap()

        /** 0 for the page's first load, 1 for a reload. */
        private var pageLoadType: Int = 0

        @JvmStatic
        fun setLoadType(type: Int) {
            pageLoadType = type
        }

        @JvmStatic
        fun getLoadType(): Int = pageLoadType

        @JvmStatic
        fun trackSkuParams(params: Map<String, *>?) {
            if (params != null) {
                baseTrackParams.putAll(params)
            }
        }

        @JvmStatic
        fun trackWithParams(params: Map<String, *>?) {
            if (params != null) {
                commonParams.putAll(params)
            }
        }

        @JvmStatic
        @JvmOverloads
        fun trackEvent(eventName: String, params: Map<String, *>? = null) {
            send(eventName, params)
        }

        @JvmStatic
        fun trackEvent(eventName: String, type: String?, params: Map<String, *>?) {
            send(eventName, params, type = type)
        }

        @JvmStatic
        fun track(eventName: String, params: Map<String, *>?) {
            send(eventName, params)
        }

        @JvmStatic
        fun logEvent(eventName: String, params: Map<String, *>?) {
            send(eventName, params)
        }

        @JvmStatic
        fun reportEvent(eventName: String, params: Map<String, *>?) {
            send(eventName, params)
        }

        /** Sends the event; trackParams (a cell's own) come after the caller's params. */
        @JvmStatic
        @JvmOverloads
        fun send(eventName: String, params: Map<String, *>?, type: String? = null, trackParams: Map<String, *>? = null) {
            val all = LinkedHashMap<String, Any?>(baseTrackParams)
            all.putAll(commonParams)
            if (params != null) {
                all.putAll(params)
            }
            if (trackParams != null) {
                all.putAll(trackParams)
            }
            if (type != null) {
                all["type"] = type
            }
            EventLogger.trackEventAll(eventName, all)
        }
    }
}
