/*
 * Builds an ArrowConfig from one streaming JSON object, reading only the "icon" field through
 * BackgroundInfoParser and skipping every other key. The instance parse and the static read share
 * one code path, so Kotlin and Java callers can use either.
 */
package app.ui

import android.util.JsonReader
import android.util.JsonToken

import com.bytedance.android.live.base.model.user.ArrowConfig

import java.io.IOException

class ArrowConfigAdapter : JsonAdapter<ArrowConfig> {

    override fun parse(reader: JsonReader): ArrowConfig? {
        return read(reader);
    }

    companion object {
        @JvmStatic
        @Throws(IOException::class)
        fun read(reader: JsonReader): ArrowConfig? {
            // A JSON null at this position yields null instead of an object; an empty object {}
            // yields a new ArrowConfig with icon as constructed.
            if (reader.peek() == JsonToken.NULL) {
                return null;
            } else {
                val obj = ArrowConfig();
                reader.beginObject();
                while (reader.hasNext()) {
                    val _key = reader.nextName();
                    val _value = reader;
                    when (_key) {
                        "icon" -> {
                            if (_value.peek() != JsonToken.NULL) {
                                obj.icon = BackgroundInfoParser.read(_value);
                            } else {
                                _value.nextNull();
                            }
                        }
                        else -> {
                            // Unknown keys must be consumed whole, nested content included, or the
                            // next nextName call would land on a value.
                            _value.skipValue();
                        }
                    }
                }
                reader.endObject();
                return obj;
            }
        }
    }
}
