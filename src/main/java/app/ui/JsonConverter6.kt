/*
 * Converts between org.json trees and Kotlin maps and lists in both directions, recursing into
 * nested objects and arrays, and serializes any object to a string through a shared Gson. Reading
 * maps JSON values to Boolean, Int, Double, Long, String, nested Map or List, or null for
 * JSONObject.NULL. Anything else becomes its toString text. Writing stores Long and Float as
 * Double and unwraps IDLXDynamic to its raw value. Values of other types, and nested containers
 * whose conversion throws, are silently left out.
 */
package app.ui

import com.bytedance.mt.protector.impl.GsonProtectorUtils
import com.bytedance.mt.protector.impl.JSONArrayProtectorUtils
import com.bytedance.sdk.xbridge.registry.core.model.idl.IDLXDynamic
import com.google.gson.Gson
import org.json.JSONArray
import org.json.JSONException
import org.json.JSONObject

@Suppress("UNUSED")
object JsonConverter {

    val GSON: Gson = Gson()

    fun toJson(instance: Any?): String {
        return GsonProtectorUtils.toJson(GSON, instance)
    }

    /**
     * Element order is preserved, and nested objects and arrays become Maps and Lists recursively.
     */
    fun jsonArrayToList(array: JSONArray): List<Any?> {
        val list = mutableListOf<Any?>()
        for (i in 0 until array.length()) {
            val value = array.opt(i)

            when (value) {
                is Boolean -> {
                    list.add(array.optBoolean(i))
                }

                is Int -> {
                    list.add(JSONArrayProtectorUtils.getInt(array, i))
                }

                is Double -> {
                    list.add(array.optDouble(i))
                }

                is Long -> {
                    list.add(array.optLong(i))
                }

                is String -> {
                    list.add(array.optString(i))
                }

                is JSONObject -> {
                    val valueMap = jsonObjectToMap(array.optJSONObject(i))
                    list.add(valueMap)
                }

                is JSONArray -> {
                    val valueArray = jsonArrayToList(array.optJSONArray(i))
                    list.add(valueArray)
                }

                else -> {
                    // JSONObject.NULL becomes a real null, while any other unmatched value is kept
                    // as its string form.
                    if (array.opt(i) == JSONObject.NULL) {
                        list.add(null)
                    } else {
                        list.add(array.opt(i).toString())
                    }
                }
            }
        }
        return list
    }

    fun jsonObjectToMap(obj: JSONObject): Map<String?, Any?> {
        // LinkedHashMap keeps entries in the order the key iterator returns them.
        val map = LinkedHashMap<String?, Any?>()
        val keys = obj.keys()

        while (keys.hasNext()) {
            val key = keys.next()
            val value = obj.opt(key)

            when (value) {
                is Boolean -> {
                    map[key] = obj.optBoolean(key)
                }

                is Int -> {
                    map[key] = obj.optInt(key)
                }

                is Double -> {
                    map[key] = obj.optDouble(key)
                }

                is Long -> {
                    map[key] = obj.optLong(key)
                }

                is String -> {
                    map[key] = obj.optString(key)
                }

                is JSONObject -> {
                    val valueMap = jsonObjectToMap(obj.optJSONObject(key))
                    map[key] = valueMap
                }

                is JSONArray -> {
                    val valueArray = jsonArrayToList(obj.optJSONArray(key))
                    map[key] = valueArray
                }

                else -> {
                    if (obj.opt(key) == JSONObject.NULL) {
                        map[key] = null
                    } else {
                        map[key] = obj.opt(key)?.toString()
                    }
                }
            }
        }
        return map
    }

    @Throws(JSONException::class)
    fun jsonArrayFromList(list: List<*>): JSONArray {
        val array = JSONArray()

        for (item in list) {
            when (item) {
                is Boolean -> {
                    array.put(item)
                }

                is Int -> {
                    array.put(item)
                }

                is Long -> {
                    array.put(item.toDouble())
                }

                is Double -> {
                    array.put(item)
                }

                is Float -> {
                    array.put(item.toDouble())
                }

                is String -> {
                    array.put(item)
                }

                is Map<*, *> -> {
                    // A nested map that fails to convert is skipped entirely rather than stored as
                    // an element.
                    try {
                        array.put(jsonObjectFromMap(item))
                    } catch (e: Exception) {

                    }
                }

                is List<*> -> {
                    try {
                        array.put(jsonArrayFromList(item))
                    } catch (e: Exception) {

                    }
                }
                
                is IDLXDynamic -> {
                    array.put(item.toRawValue())
                }
            }
        }

        return array
    }

    fun jsonObjectFromMap(map: Map<*, *>): JSONObject {
        val json = JSONObject()

        for ((rawKey, value) in map) {
            // A key that is not a String makes this cast throw, aborting the whole conversion.
            val key = rawKey as String?
            when (value) {
                is Boolean -> {
                    json.put(key, value)
                }

                is Int -> {
                    json.put(key, value)
                }

                is Long -> {
                    // As with arrays, Long and Float are stored as Double, and values of unmatched
                    // types leave their key out.
                    json.put(key, value.toDouble())
                }

                is Double -> {
                    json.put(key, value)
                }

                is Float -> {
                    json.put(key, value.toDouble())
                }

                is String -> {
                    json.put(key, value)
                }

                is Map<*, *> -> {
                    try {
                        json.put(key, jsonObjectFromMap(value))
                    } catch (e: Exception) {

                    }
                }

                is List<*> -> {
                    try {
                        json.put(key, jsonArrayFromList(value))
                    } catch (e: Exception) {

                    }
                }
                
                is IDLXDynamic -> {
                    json.put(key, value.toRawValue())
                }
            }
        }

        return json
    }
}
