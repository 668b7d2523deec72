/*
 * Per-scene Keva store for fast-match config. readJsonConfig parses the cached JSON from disk, and
 * updateEventTypes replaces the in-memory event type set and persists their aliases.
 */
package app.ui

import com.bytedance.keva.Keva
import com.bytedance.keva.KevaImpl
import org.json.JSONObject

class FastMatchConfigStore(scene: String) {

    val keva: Keva = KevaImpl.getRepo(
        "applog_priority_origin@${scene}_config",
        0
    )

    val eventTypes by lazy {
        mutableSetOf<FastMatchEventType>()
    }

    fun readJsonConfig(): JSONObject? {
        val cacheData = keva.getStringJustDisk("data", "")
        // An empty or unparseable cache yields null.
        if (cacheData.isEmpty()) return null
        return try {
            JSONObject(cacheData)
        } catch (t: Throwable) {
            null
        }
    }

    fun updateEventTypes(config: FastMatchConfig) {
        eventTypes.clear()
        // Null or empty types leave the set cleared and the stored aliases unchanged.
        config.types?.takeIf { it.isNotEmpty() }?.let {
            eventTypes.addAll(it)
            keva.storeStringSetJustDisk("fast_match_event_types", eventTypes.map { it.alias }.toSet())
        }
    }
}
