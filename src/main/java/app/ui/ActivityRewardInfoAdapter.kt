/*
 * Reads an ActivityRewardInfo object from a streaming JSON reader and hands the Badge and StoryTag
 * sub-objects to BackgroundInfoParser. parse exposes read through the JsonAdapter interface.
 */
package app.ui

import android.util.JsonReader
import android.util.JsonToken
import com.bytedance.android.livesdk.model.ActivityRewardInfo

class ActivityRewardInfoAdapter : JsonAdapter {
    companion object {
        fun read(reader: JsonReader): ActivityRewardInfo? {
            if (reader.peek() === JsonToken.NULL) return null
            val result = ActivityRewardInfo()
            reader.beginObject()
            while (reader.hasNext()) {
                // An explicit null is consumed and leaves its field unset. Unknown keys are
                // skipped so the reader lands on the next name, e.g. {"Badge":null,"x":1} yields a
                // result with nothing set.
                when (reader.nextName()) {
                    "Badge" -> if (reader.peek() != JsonToken.NULL) {
                        result.mBage = BackgroundInfoParser.read(reader)
                    } else reader.nextNull()

                    "StoryTag" -> if (reader.peek() != JsonToken.NULL) {
                        result.mStoryTag = BackgroundInfoParser.read(reader)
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
