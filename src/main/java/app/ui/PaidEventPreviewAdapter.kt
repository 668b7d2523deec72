/*
 * Reads a PaidEventPreview from a streaming JSON reader. It fills allowPreview and
 * allowPreviewTime as longs and skips unknown keys, and parse forwards to read.
 */
package app.ui

import android.util.JsonReader
import android.util.JsonToken
import webcast.data.PaidEventPreview

class PaidEventPreviewAdapter : JsonAdapter {
    companion object {
        fun read(reader: JsonReader): PaidEventPreview? {
            if (reader.peek() === JsonToken.NULL) return null
            val result = PaidEventPreview()
            reader.beginObject()
            while (reader.hasNext()) {
                // Keys may come in any order. A null value for either key is consumed and leaves
                // that field at its default, e.g. {"allow_preview":1,"allow_preview_time":null}
                // sets only allowPreview to 1.
                when (reader.nextName()) {
                    "allow_preview" -> if (reader.peek() != JsonToken.NULL) {
                        result.allowPreview = reader.nextLong()
                    } else reader.nextNull()

                    "allow_preview_time" -> if (reader.peek() != JsonToken.NULL) {
                        result.allowPreviewTime = reader.nextLong()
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
