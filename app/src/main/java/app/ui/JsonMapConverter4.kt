/*
 * Converts org.json objects and arrays recursively into plain Kotlin maps and lists, turning
 * JSONObject.NULL into null.
 */
package app.ui

import org.json.JSONArray
import org.json.JSONObject
import java.util.concurrent.CopyOnWriteArraySet

val keySet = CopyOnWriteArraySet<String>()

fun JSONObject.toMap(): Map<String, Any?> {
    val map = mutableMapOf<String, Any?>()
    val iterator = keys()
    while (iterator.hasNext()) {
        val key = iterator.next()
        // Each value goes through convertValue, so nested objects and arrays are converted too.
        map[key] = convertValue(get(key))
    }
    return map
}

fun convertValue(value: Any?): Any? {
    // JSONObject.NULL is checked first so JSON nulls become Kotlin null instead of the sentinel
    // object.
    if (value == JSONObject.NULL) return null
    return when (value) {
        is JSONObject -> value.toMap()
        is JSONArray -> {
            val list = ArrayList<Any?>()
            for (i in 0 until value.length()) {
                list.add(convertValue(value.get(i)))
            }
            list
        }
        else -> value
    }
}
