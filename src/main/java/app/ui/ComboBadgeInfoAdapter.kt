/*
 * Builds a User.ComboBadgeInfo from a JSON object, reading "icon" through BackgroundInfoParser and
 * "combo_count" as a long, and skipping anything else. parse simply forwards to the static read,
 * so Java code can call read without an instance.
 */
package app.ui

import android.util.JsonReader
import android.util.JsonToken

import com.bytedance.android.live.base.model.user.User

import java.io.IOException

class ComboBadgeInfoAdapter : JsonAdapter<User.ComboBadgeInfo> {

    override fun parse(reader: JsonReader): User.ComboBadgeInfo? {
        return read(reader);
    }

    companion object {
        @JvmStatic
        @Throws(IOException::class)
        fun read(reader: JsonReader): User.ComboBadgeInfo? {
            if (reader.peek() == JsonToken.NULL) {
                return null;
            } else {
                val obj = User.ComboBadgeInfo();
                reader.beginObject();
                while (reader.hasNext()) {
                    val _key = reader.nextName();
                    val _value = reader;
                    // Every branch consumes exactly one value from the shared reader; for example
                    // {"combo_count":3,"icon":null,"x":[1]} sets comboCount to 3, consumes the
                    // null, skips the array and leaves icon as constructed.
                    when (_key) {
                        "icon" -> {
                            if (_value.peek() != JsonToken.NULL) {
                                obj.icon = BackgroundInfoParser.read(_value);
                            } else {
                                _value.nextNull();
                            }
                        }
                        "combo_count" -> {
                            if (_value.peek() != JsonToken.NULL) {
                                // nextLong also accepts a numeric string such as "3", and throws
                                // NumberFormatException for a value that is not a whole number in
                                // long range.
                                obj.comboCount = _value.nextLong();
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
}
