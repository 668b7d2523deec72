/*
 * Reads an IconConfig from a JSON object, sending "icon" to BackgroundInfoParser and "background"
 * to BadgeBackgroundParser through their static read methods and skipping every other key. All
 * logic is in parse itself, with no static entry point.
 */
package app.ui

import android.util.JsonReader
import android.util.JsonToken

import com.bytedance.android.live.base.model.user.IconConfig

class IconConfigAdapter : JsonAdapter<IconConfig> {

    override fun parse(reader: JsonReader): IconConfig? {
        if (reader.peek() == JsonToken.NULL) {
            return null;
        } else {
            val obj = IconConfig();
            reader.beginObject();
            while (reader.hasNext()) {
                val _key = reader.nextName();
                val _value = reader;
                // If a key repeats, the later value overwrites the earlier one; a missing key
                // leaves that field as constructed.
                when (_key) {
                    "icon" -> {
                        if (_value.peek() != JsonToken.NULL) {
                            obj.icon = BackgroundInfoParser.read(_value);
                        } else {
                            _value.nextNull();
                        }
                    }
                    "background" -> {
                        if (_value.peek() != JsonToken.NULL) {
                            obj.background = BadgeBackgroundParser.read(_value);
                        } else {
                            _value.nextNull();
                        }
                    }
                    else -> {
                        _value.skipValue();
                    }
                }
            }
            reader.endObject();
            return obj;
        }
    }

}
