/*
 * Reads a User.EnigmaInfo from a streaming JSON reader. It sets only isEnigmaMaskOn from
 * is_enigma_mask_on and skips other keys, and parse forwards to read.
 */
package app.ui

import android.util.JsonReader
import android.util.JsonToken
import com.bytedance.android.live.base.model.user.User

class EnigmaInfoAdapter : JsonAdapter {
    companion object {
        fun read(reader: JsonReader): User.EnigmaInfo? {
            // A null object yields null rather than an empty EnigmaInfo, so callers must handle a
            // missing value.
            if (reader.peek() === JsonToken.NULL) return null
            val result = User.EnigmaInfo()
            reader.beginObject()
            while (reader.hasNext()) {
                when (reader.nextName()) {
                    "is_enigma_mask_on" -> if (reader.peek() != JsonToken.NULL) {
                        result.isEnigmaMaskOn = reader.nextBoolean()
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
