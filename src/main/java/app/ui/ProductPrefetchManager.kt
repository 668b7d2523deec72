/*
 * Turns caller-supplied values into typed JSON request parameters by following a list of rules,
 * and starts template prefetches for urls. In applyPrefetchParams, each rule names a query key, a
 * fallback default, a type and an output name. The local parse function converts the looked-up
 * value to an Int, Long, Double, String, Boolean, primitive or object array, or Gson JsonObject.
 * The rules loop then writes that value into params under the rule's name, using a branch chosen
 * by its runtime class. prefetch is independent of this: it only records the handle returned for
 * each started request.
 */
package app.ui

import android.os.Looper
import com.bytedance.bpea.transmit.delegate.BPEAHandler
import com.bytedance.mt.protector.impl.JSONArrayProtectorUtils
import com.google.gson.JsonArray
import com.google.gson.JsonElement
import com.google.gson.JsonObject
import com.google.gson.JsonParser
import com.zenlafen.tasm.TemplateBundle
import com.ss.android.ugc.aweme.ecommerce.mix.base.PrefetchParamsRuleItem
import com.tiktok.forestx.RequestParamsX
import org.json.JSONArray
import org.json.JSONObject

/** 预取数据Manager */
class ProductPrefetchManager {

    private val jsonParams = mutableMapOf<String, JsonObject>()
    /**
     * Handles of started prefetches; the only write, in prefetch, is done while synchronized on
     * this list.
     */
    private val cancellables = mutableListOf<Cancellable>()
    private val handler = BPEAHandler(Looper.getMainLooper())

    companion object {

        // Mutates params in place, and null or empty rules leave it untouched. Rules are applied
        // in list order, so for the addProperty and add branches a later rule with the same name
        // replaces the earlier property.
        fun applyPrefetchParams(
            params: JsonObject,
            rules: List<PrefetchParamsRuleItem>?,
            values: Map<String, Any?>
        ) {

            // Returns null when neither values nor the rule has a value, when the type matches no
            // ParamType, or when conversion fails or throws. For example, "12a" with type INT
            // gives null.
            fun parse(rule: PrefetchParamsRuleItem): Any? {
                var result: Any? = null

                val type = rule.type
                // A key that is present in values but mapped to null also falls back to default_.
                val value = values[rule.query] ?: rule.default_

                if (value != null) {
                    try {
                        when {
                            // Numbers are converted through their text, so a Double 3.0 with type
                            // INT becomes "3.0" and gives null.
                            type == ParamType.INT.type -> result = value.toString().toIntOrNull()

                            type == ParamType.LONG.type -> result = value.toString().toLongOrNull()

                            type == ParamType.DOUBLE.type -> result = value.toString().toDoubleOrNull()

                            type == ParamType.STRING.type -> result = value.toString()

                            // Only the exact strings "1" and "true" are true, and every other
                            // string is false; non-String, non-Boolean values such as the number 1
                            // leave the result null.
                            type == ParamType.BOOLEAN.type -> {
                                when (value) {
                                    is String -> result = value == "1" || value == "true"

                                    is Boolean -> result = value
                                }
                            }

                            // Only String values are parsed. The first element decides the array
                            // kind, so an empty array throws on index 0 and the result stays null,
                            // and [1, 2.5] takes the Int branch.
                            type == ParamType.ARRAY.type -> {
                                if (value is String) {
                                    val jsonArray = JSONArray(value)
                                    if (jsonArray[0] is Int) {
                                        result = IntArray(jsonArray.length()) { i ->
                                            JSONArrayProtectorUtils.getInt(jsonArray, i)
                                        }
                                    } else if (jsonArray[0] is Long) {
                                        result = LongArray(jsonArray.length()) { i ->
                                            JSONArrayProtectorUtils.getLong(jsonArray, i)
                                        }
                                    } else if (jsonArray[0] is Double) {
                                        result = DoubleArray(jsonArray.length()) { i ->
                                            JSONArrayProtectorUtils.getDouble(jsonArray, i)
                                        }
                                    } else if (jsonArray[0] is Boolean) {
                                        result = BooleanArray(jsonArray.length()) { i ->
                                            JSONArrayProtectorUtils.getBoolean(jsonArray, i)
                                        }
                                    } else if (jsonArray[0] is String) {
                                        result = Array(jsonArray.length()) { i ->
                                            JSONArrayProtectorUtils.getString(jsonArray, i)
                                        }
                                    } else {
                                        // elements that are not JSON objects become null
                                        result = Array<JsonElement?>(jsonArray.length()) { i ->
                                            val element = jsonArray[i]
                                            if (element is JSONObject) {
                                                // Converts the org.json object to a Gson JsonObject
                                                // by re-parsing the string from toJsonString.
                                                JsonParser().parse(element.toJsonString()).asJsonObject
                                            } else {
                                                null
                                            }
                                        }
                                    }
                                }
                            }

                            // The string must hold a JSON object; an array or primitive makes
                            // asJsonObject throw, which is caught, so the result stays null.
                            type == ParamType.JSON.type -> {
                                if (value is String) {
                                    result = JsonParser().parse(value).asJsonObject
                                }
                            }
                        }
                    } catch (e: Exception) {
                    }
                }
                return result
            }

            rules?.forEach {
                // Rules with an empty name are skipped completely, so their query is never looked
                // up.
                if (it.name.isNotEmpty()) {
                    val parsedValue = parse(it)
                    // Failures are caught per rule, so one bad value doesn't stop the remaining
                    // rules; a null parsedValue falls through to the else branch.
                    try {
                        when {
                            // Int, Long and Double results all match Number and are written as
                            // JSON numbers.
                            parsedValue is Number -> params.addProperty(it.name, parsedValue)
                            parsedValue is Boolean -> params.addProperty(it.name, parsedValue)
                            parsedValue is IntArray -> params.addIntArray(it.name, parsedValue)
                            // Empty Long, Double and Boolean arrays add nothing, so the key is
                            // left out rather than written as [].
                            parsedValue is LongArray -> {
                                if (parsedValue.isNotEmpty()) {
                                    val array = JsonArray()
                                    for (element in parsedValue) {
                                        array.add(element)
                                    }
                                    params.add(it.name, array)
                                }
                            }
                            parsedValue is DoubleArray -> {
                                if (parsedValue.isNotEmpty()) {
                                    val array = JsonArray()
                                    for (element in parsedValue) {
                                        array.add(element)
                                    }
                                    params.add(it.name, array)
                                }
                            }
                            parsedValue is BooleanArray -> {
                                if (parsedValue.isNotEmpty()) {
                                    val array = JsonArray()
                                    for (element in parsedValue) {
                                        array.add(element)
                                    }
                                    params.add(it.name, array)
                                }
                            }

                            // Matches both the String array and the JsonElement? array built by
                            // parse.
                            parsedValue is Array<*> -> params.addArray(it.name, parsedValue)
                            parsedValue is JsonElement -> params.addElement(it.name, parsedValue)
                            else -> params.addValue(parsedValue, it.name)
                        }
                    } catch (e: Throwable) {
                    }
                }
            }
        }
    }

    /**
     * A null url is ignored. Otherwise the url is requested as a LYNX_COMPONENT TemplateBundle,
     * and a non-null handle is appended to cancellables under its lock.
     */
    fun prefetch(url: String?) {
        if (url == null) return
        val cancellable = forest.acquire(
            url,
            RequestParamsX(ResourceType.LYNX_COMPONENT, TemplateBundle::class.java),
            null,
        )
        cancellable?.let {
            synchronized(cancellables) {
                cancellables.add(it)
            }
        }
    }
}
