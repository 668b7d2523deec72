/*
 * Reads numeric parameters lazily from an optional JSON object. Values come from the JSON when it
 * is present and otherwise from a parameter map that is built empty, so lookups without JSON
 * return null.
 */
package app.ui

import org.json.JSONObject

class ParamsReader(
        val name: String,
        val json: JSONObject?
) {

    companion object {
        const val defaultValue = 0

    }

    val lazyA: Lazy<Any?> = LazyFactory.create {
        if (json == null) {
            defaultValue
        } else {
            // A missing or unconvertible "a" gives defaultValue 0, and so does a null JSON.
            json.optInt("a", defaultValue)
        }
    }

    val lazyParamMap: Lazy<Any?> = LazyFactory.create {
        mapOf<String, Any?>()
    }

    @Suppress("UNCHECKED_CAST")
    fun getParamMap(): Map<String, Any?> = lazyParamMap.value as Map<String, Any?>

    fun getSubAsNumber(key: String): Number? {
        val number =  if (json != null) {
            json.opt(key)
        } else {
            // json为null时，从配置字典中读取默认
            getParamMap()[key]
        }
       // Numbers pass through unchanged, strings are parsed by FloatParser, and any other type or
       // a parse exception gives null.
       return  if (number == null) {
            null
        } else if (number is Number) {
            number
        } else {
            //字符串转数字
            try {
                if (number is String) {
                    FloatParser.parse(number)
                } else {
                    null
                }
            } catch (e: Exception) {
                null
            }
        }
    }
}
