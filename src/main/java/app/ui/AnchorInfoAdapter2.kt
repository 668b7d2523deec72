/*
 * Reads an AnchorInfo from a streaming JSON reader. It takes only the level field and skips every
 * other key, and parse forwards to read.
 */
package app.ui

import android.util.JsonReader
import android.util.JsonToken
import com.bytedance.android.livesdk.model.AnchorInfo

class AnchorInfoAdapter2 : JsonAdapter {
    companion object {
        fun read(reader: JsonReader): AnchorInfo? {
            if (reader.peek() === JsonToken.NULL) return null
            val result = AnchorInfo()
            reader.beginObject()
            while (reader.hasNext()) {
                when (reader.nextName()) {
                    "level" -> if (reader.peek() != JsonToken.NULL) {
                        // A level that cannot be read as a long, such as "high", makes nextLong
                        // throw.
                        result.level = reader.nextLong()
                    } else reader.nextNull()

                    else -> reader.skipValue()
                }
            }
            reader.endObject()
            return result
        }
    }

    override fun parse(reader: JsonReader): Any? {
        return read(reader)
    }
}
