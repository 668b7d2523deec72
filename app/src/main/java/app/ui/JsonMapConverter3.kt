/*
 * Turns a JSONObject into a nested Kotlin map. It recurses into child objects and keeps strings,
 * Int, Long, Double and Boolean values. All other values are stored as strings, and arrays are
 * handled by key.
 */
package app.ui

import com.bytedance.mt.protector.impl.JSONArrayProtectorUtils

import org.json.JSONArray
import org.json.JSONException
import org.json.JSONObject

object JsonMapConverter3 {
    @Throws(JSONException::class)
    fun toMapRecursive(json: JSONObject): Map<String, Any?> {
        val map = mutableMapOf<String, Any?>()
        val keys = json.keys()
        while (keys.hasNext()) {
            val key = keys.next()
            val value = json.get(key)
            when (value) {
                is JSONObject -> map[key] = toMapRecursive(value)
                is JSONArray -> {
                    // 只保存 direct_buffer_dims，其余数组忽略
                    if (key == "direct_buffer_dims") {
                        val list = mutableListOf<Int>()
                        for (i in 0 until value.length()) {
                            // Each element is read as an Int through the protector helper, so [1,
                            // 3, 224] becomes listOf(1, 3, 224).
                            list.add(JSONArrayProtectorUtils.getInt(value, i))
                        }
                        map[key] = list
                    }
                }
                is String, is Int, is Long, is Double, is Boolean -> map[key] = value
                else -> map[key] = value.toString()
            }
        }
        return map
    }
}
