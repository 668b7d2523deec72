/*
 * Reads one top-level field of a JSON object as a string, returning null for null or empty input,
 * a missing field, or any parse error.
 */
package app.ui

import android.util.JsonReader
import java.io.StringReader

object JsonUtils3 {

    fun extractJsonField(json: String?, fieldName: String?): String? {
        if (json == null || json.isEmpty()) {
            return null
        }

        return try {
            JsonReader(StringReader(json)).use { jsonReader ->
                jsonReader.beginObject()

                while (jsonReader.hasNext()) {
                    val name = jsonReader.nextName()
                    if (name == fieldName) {
                        // Returns on the first matching name; numbers come back as text, and other
                        // value types throw, which the catch turns into null.
                        return jsonReader.nextString()
                    } else {
                        jsonReader.skipValue()
                    }
                }
                jsonReader.endObject()
                null
            }
        } catch (e: Exception) {
            null
        }
    }

    const val DEFAULT_VALUE = 0
}
