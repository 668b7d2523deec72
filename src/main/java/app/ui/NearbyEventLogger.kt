/*
 * Adds nearby analytics parameters to an event, but only when enterFrom is homepage_nearby. Common
 * params and aweme params come from NearbyMobServiceProxy and are copied into the builder, which
 * can be a ParamsBuilder, a mutable map or a JSONObject; any other type gets nothing. Every
 * Throwable is swallowed, so a logging failure never reaches the caller.
 */
package app.ui

import com.ss.android.ugc.aweme.feed.model.Aweme
import org.json.JSONObject

/**
 * Appends nearby-specific params (nearby_inner_session_id, etc.)
 * to analytics events based on the enter_from.
 *
 * For homepage_nearby: fills common params + aweme params + nearby_inner_session_id
 */
object NearbyEventLogger {

    /**
     * append nearby parameters to analytics event based on enter_from.
     */
    @JvmStatic
    @Suppress("UNCHECKED_CAST")
    fun appendNearbyParams(aweme: Aweme?, builder: Any?, enterFrom: String?, sessionId: String?) {
        if (enterFrom != "homepage_nearby") return
        try {
            val commonMap = LinkedHashMap<String, String>()
            val service = NearbyMobServiceProxy.getInstance()
            service.fillCommonParams(sessionId, commonMap)

            val awemeMap = HashMap<String, String>()
            // With a null aweme, the aweme map holds only the session id.
            if (aweme != null) {
                service.fillAwemeParams(enterFrom, awemeMap, aweme, true)
            }
            awemeMap["nearby_inner_session_id"] = service.getSessionId().toString()

            when (builder) {
                is ParamsBuilder -> {
                    builder.putAllMap(commonMap)
                    builder.putAllHashMap(awemeMap)
                }
                is MutableMap<*, *> -> {
                    // The cast is unchecked, so a map with other key or value types still takes
                    // String entries.
                    val map = builder as? MutableMap<String, String>
                    // Common params go in first, so an aweme param with the same key replaces the
                    // common one.
                    map?.putAll(commonMap)
                    map?.putAll(awemeMap)
                }
                is JSONObject -> {
                    // Each put can throw, which stops the copy partway; entries already written
                    // stay.
                    try {
                        for ((key, value) in commonMap) builder.put(key, value)
                        for ((key, value) in awemeMap) builder.put(key, value)
                    } catch (_: Exception) { }
                }
                else -> {}
            }
        } catch (_: Throwable) { }
    }
}
