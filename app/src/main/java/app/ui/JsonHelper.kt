/*
 * Adds extension helpers for org.json and Gson objects: copyAll is built on forEachEntry, so it
 * copies only entries whose value is non-null; optLong and optString return null rather than
 * throwing.
 */
package app.ui

import com.google.gson.JsonObject
import org.json.JSONObject

object JsonHelper {
    fun JSONObject.copyAll(source: JSONObject) = source.forEachEntry { key, value ->
        put(key, value)
    }

    fun JSONObject.forEachEntry(block: (String, Any) -> Unit) {
        // names() gives null for an object with no keys, so the block is never called.
        val names = names() ?: return
        for (i in 0 until names.length()) {
            val key = names[i] as String
            val value = opt(key) ?: continue
            block(key, value)
        }
    }

    fun JsonObject.optLong(key: String): Long? {
        val element = try { get(key) } catch (e: Exception) { null }
        // A missing key or a value that cannot convert to a long, such as an object, yields null.
        return if (element != null) try { element.asLong } catch (e: Exception) { null } else null
    }

    fun JsonObject.optString(key: String): String? {
        val element = try { get(key) } catch (e: Exception) { null }
        return if (element != null) try { element.asString } catch (e: Exception) { null } else null
    }

}
