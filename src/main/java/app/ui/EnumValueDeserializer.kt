/*
 * Lets Gson read an ActionGroup from its string value field, mapping any unmatched string to
 * UNKNOWN instead of failing.
 */
package app.ui

import com.google.gson.JsonDeserializationContext
import com.google.gson.JsonDeserializer
import com.google.gson.JsonElement
import java.lang.reflect.Type

class EnumValueDeserializer : JsonDeserializer<ActionGroup> {
    override fun deserialize(json: JsonElement, typeOfT: Type, context: JsonDeserializationContext): ActionGroup {
        val value = json.asString
        return ActionGroup.values().firstOrNull { it.value == value } ?: ActionGroup.UNKNOWN
    }
}
