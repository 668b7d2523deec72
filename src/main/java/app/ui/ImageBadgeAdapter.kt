/*
 * Reads an ImageBadge from a JSON object, mapping "display_type" to badgeDisplayType and "image"
 * to imageModel, so the JSON names differ from the field names. parse forwards to the static read,
 * which Java can call directly through @JvmStatic.
 */
package app.ui

import android.util.JsonReader
import android.util.JsonToken

import com.bytedance.android.live.base.model.user.ImageBadge

import java.io.IOException

class ImageBadgeAdapter : JsonAdapter<ImageBadge> {

    override fun parse(reader: JsonReader): ImageBadge? {
        return read(reader);
    }

    companion object {
        @JvmStatic
        @Throws(IOException::class)
        fun read(reader: JsonReader): ImageBadge? {
            if (reader.peek() == JsonToken.NULL) {
                return null;
            } else {
                val obj = ImageBadge();
                reader.beginObject();
                while (reader.hasNext()) {
                    val _key = reader.nextName();
                    val _value = reader;
                    when (_key) {
                        "display_type" -> {
                            if (_value.peek() != JsonToken.NULL) {
                                // nextInt accepts a number or a numeric string that fits an int,
                                // so 2 or "2" both give 2, while 2.5 throws NumberFormatException.
                                obj.badgeDisplayType = _value.nextInt();
                            } else {
                                _value.nextNull();
                            }
                        }
                        "image" -> {
                            if (_value.peek() != JsonToken.NULL) {
                                obj.imageModel = BackgroundInfoParser.read(_value);
                            } else {
                                _value.nextNull();
                            }
                        }
                        else -> {
                            // Unknown keys are skipped whole, nested content included, so the loop
                            // stays on key boundaries.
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
