/*
 * Reads a FansClubMember from a JSON object, where "data" goes through FansClubDataParser.read and
 * "prefer_data" is read as a map with StringAdapter.INSTANCE for keys and a FansClubDataParser for
 * values. Other keys are skipped, and parse forwards to the static read.
 */
package app.ui

import android.util.JsonReader
import android.util.JsonToken

import com.bytedance.android.livesdk.model.FansClubMember

import java.io.IOException

class FansClubMemberAdapter : JsonAdapter<FansClubMember> {

    override fun parse(reader: JsonReader): FansClubMember? {
        return read(reader)
    }

    companion object {
        @JvmStatic
        @Throws(IOException::class)
        fun read(reader: JsonReader): FansClubMember? {
            if (reader.peek() == JsonToken.NULL) {
                return null
            } else {
                val obj = FansClubMember()
                reader.beginObject()
                while (reader.hasNext()) {
                    val _key = reader.nextName()
                    val _value = reader
                    when (_key) {
                        "data" -> {
                            if (_value.peek() != JsonToken.NULL) {
                                obj.data = FansClubDataParser.read(_value)
                            } else {
                                _value.nextNull()
                            }
                        }
                        "prefer_data" -> {
                            if (_value.peek() != JsonToken.NULL) {
                                // A fresh FansClubDataParser is built each time this key appears
                                // and is handed to MapAdapter.readMap as the value reader, the
                                // same type used for "data" above.
                                obj.preferData = MapAdapter.readMap(_value, StringAdapter.INSTANCE, FansClubDataParser())
                            } else {
                                _value.nextNull()
                            }
                        }
                        else -> {
                            // Skipping keeps the reader aligned on the next name, so fields this
                            // adapter does not know do not break parsing.
                            _value.skipValue()
                        }
                    }
                }
                reader.endObject()
                return obj
            }
        }
    }
}
