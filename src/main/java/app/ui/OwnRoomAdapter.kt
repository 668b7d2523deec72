/*
 * Reads a User.OwnRoom from a JSON object where only "room_ids" is used, passing its value to
 * ListAdapter.readList with StringAdapter.LIST_ITEM as the item reader and storing the result in
 * roomIdList. parse forwards to the static read.
 */
package app.ui

import android.util.JsonReader
import android.util.JsonToken

import com.bytedance.android.live.base.model.user.User

import java.io.IOException

class OwnRoomAdapter : JsonAdapter<User.OwnRoom> {

    override fun parse(reader: JsonReader): User.OwnRoom? {
        return read(reader);
    }

    companion object {
        @JvmStatic
        @Throws(IOException::class)
        fun read(reader: JsonReader): User.OwnRoom? {
            if (reader.peek() == JsonToken.NULL) {
                return null;
            } else {
                val obj = User.OwnRoom();
                reader.beginObject();
                while (reader.hasNext()) {
                    val _key = reader.nextName();
                    val _value = reader;
                    when (_key) {
                        "room_ids" -> {
                            if (_value.peek() != JsonToken.NULL) {
                                // A JSON null for room_ids is consumed below and leaves roomIdList
                                // as constructed, so a null and a missing key end the same way.
                                obj.roomIdList = ListAdapter
                                .readList(_value, StringAdapter.LIST_ITEM);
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
