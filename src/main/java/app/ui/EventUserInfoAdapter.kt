/*
 * Reads an EventUserInfo from one JSON object, taking "avatar_uri" as a string and "user_id" as a
 * long and skipping other keys. All logic lives directly in parse with no static entry point, so
 * callers need an instance.
 */
package app.ui

import android.util.JsonReader
import android.util.JsonToken

import webcast.data.EventUserInfo

class EventUserInfoAdapter : JsonAdapter<EventUserInfo> {

    override fun parse(reader: JsonReader): EventUserInfo? {
        if (reader.peek() == JsonToken.NULL) {
            return null;
        } else {
            val obj = EventUserInfo();
            reader.beginObject();
            while (reader.hasNext()) {
                val _key = reader.nextName();
                val _value = reader;
                when (_key) {
                    "avatar_uri" -> {
                        if (_value.peek() != JsonToken.NULL) {
                            // nextString also returns a number token in its text form, so a
                            // numeric avatar_uri still parses.
                            obj.avatarUri = _value.nextString();
                        } else {
                            _value.nextNull();
                        }
                    }
                    "user_id" -> {
                        if (_value.peek() != JsonToken.NULL) {
                            // A JSON null here is consumed, and userId keeps its constructed
                            // value.
                            obj.userId = _value.nextLong();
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
