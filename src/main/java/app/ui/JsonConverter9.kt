/*
 * Recursively converts org.json objects and arrays into JavaOnlyMap and JavaOnlyArray. The two
 * functions call each other for nested containers and turn JSONObject.NULL into a real null.
 */
package app.ui

import com.zenlafen.react.bridge.JavaOnlyArray
import com.zenlafen.react.bridge.JavaOnlyMap
import org.json.JSONArray
import org.json.JSONObject

object JsonConverter9 {
    /**
     * json array 转 JavaOnlyArray
     */
    fun toJavaOnlyArray(jsonArray: JSONArray): JavaOnlyArray {
        val onlyArray = JavaOnlyArray()
        for (i in 0 until jsonArray.length()) {
            // Nested containers are converted depth first, so each level of nesting adds one stack
            // frame.
            val value = jsonArray.opt(i)
            when (value) {
                is JSONArray -> {
                    onlyArray.add(toJavaOnlyArray(value))
                }
                is JSONObject -> {
                    onlyArray.add(toJavaOnlyMap(value))
                }
                // JSONObject.NULL is not a JSONObject instance, so it reaches this equality branch
                // instead of the is checks. Strings, numbers and booleans fall through to else
                // unchanged.
                JSONObject.NULL -> {
                    onlyArray.add(null)
                }
                else -> {
                    onlyArray.add(value)
                }
            }
        }
        return onlyArray
    }

    /**
     * json转JavaOnlyMap
     */
    fun toJavaOnlyMap(jsonObject: JSONObject): JavaOnlyMap {
        val keys = jsonObject.keys()
        val onlyMap = JavaOnlyMap()
        while (keys.hasNext()) {
            val key = keys.next()
            val value = jsonObject.opt(key)
            when (value) {
                is JSONObject -> {
                    onlyMap.put(key, toJavaOnlyMap(value))
                }
                is JSONArray -> {
                    onlyMap.put(key, toJavaOnlyArray(value))
                }
                JSONObject.NULL -> {
                    onlyMap.put(key, null)
                }
                else -> {
                    onlyMap.put(key, value)
                }
            }
        }
        return onlyMap
    }

}
