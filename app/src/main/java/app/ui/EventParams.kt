package app.ui

import android.graphics.Rect
import org.json.JSONObject

/**
 * Every field has a default, so callers pass only what they know; bounds stay null and heights
 * zero. It also holds an event name and its parameter map; the map is shared, not copied.
 */
data class EventParams(
    val aid: String? = "",
    val descBounds: Rect? = null,
    val imageBounds: Rect? = null,
    val imageLayoutBounds: Rect? = null,
    val bottomComponentHeight: Int = 0,
    val feedComponentBounds: Rect? = null,
    val estimatedTextHeight: Int = 0,
    val estimatedBelowTextHeight: Int = 0
) : SubscribeMarker {
    @JvmField
    var eventName: String? = null

    @JvmField
    var params: HashMap<String, Any?> = HashMap()

    constructor(eventName: String, params: HashMap<String, Any?>) : this() {
        this.eventName = eventName
        this.params = params
    }

    /** Puts one parameter; the value comes first, then its key. */
    fun put(value: Any?, key: String): EventParams {
        params[key] = value
        return this
    }

    /** The parameters as a JSON object. */
    val json: JSONObject
        get() = JSONObject(params as Map<*, *>)
}
