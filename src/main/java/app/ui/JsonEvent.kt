/*
 * Adapts a JSONObject into an event whose parameters map is built once, on first request, from the
 * object's keys.
 */
package app.ui

import org.json.JSONObject

/**
 * Wrap event with JSONObject
 */
class JsonEvent(
    private val name: String,
    private val json: JSONObject
) : EventDescriptor() {

    private val lazyParameters = LazyFactory2.of {
        // LinkedHashMap keeps the key order the JSON iterator yields.
        val map = LinkedHashMap<String, Any?>()
        json.keys().forEach { key -> map[key] = json.opt(key) }
        map as Map<String, Any?>
    }

    override fun getName(): String = name

    override fun getParameters(): Map<String, Any?> = lazyParameters.value
}
