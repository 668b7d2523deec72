/*
 * Turns one Gson JsonElement into a plain Kotlin value. JsonNull becomes null, objects and arrays
 * become map and list wrapper views, and primitives become a Number, String or Boolean.
 */
package app.ui

import com.google.gson.JsonArray
import com.google.gson.JsonElement
import com.google.gson.JsonNull
import com.google.gson.JsonObject
import com.google.gson.JsonPrimitive

object JsonValueConverter {

    internal fun convertElement(element: JsonElement): Any? {
        // Any other element or primitive kind throws IllegalStateException through error.
        return when (element) {
            is JsonNull -> {
                null
            }
            is JsonObject -> {
                JsonObjectMap(element)
            }
            is JsonArray -> {
                JsonArrayList(element)
            }
            is JsonPrimitive -> {
                when {
                    // The result is a generic Number, so a JSON 3 is not guaranteed to be an Int.
                    element.isNumber -> element.asNumber
                    element.isString -> element.asString
                    element.isBoolean -> element.asBoolean
                    else -> error("Unknown JsonPrimitive type: ${element.javaClass.canonicalName}")
                }
            }
            else -> error("Unknown JsonElement type: ${element.javaClass.canonicalName}")
        }
    }
}
