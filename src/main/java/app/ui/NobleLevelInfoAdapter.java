/*
 * Reads a NobleLevelInfo from a JsonReader and returns null for a JSON null. Of the nine
 * recognised keys, five hold nested objects parsed by BackgroundInfoParser. noble_name is a
 * string, and noble_level and expire_time are longs. noble_background_color is a list built by
 * ListAdapter3, with StringAdapter reading each element. The parse method forwards to the static
 * reader.
 */
package app.ui;

import android.util.JsonReader;
import android.util.JsonToken;

import com.bytedance.android.livesdk.model.NobleLevelInfo;

import java.io.IOException;

public final class NobleLevelInfoAdapter implements JsonTypeAdapter {

    /**
     * The reader must be positioned on the object or on a null. Keys may come in any order, and
     * unknown keys, nested or not, are skipped whole.
     */
    public static NobleLevelInfo readNobleLevelInfo(JsonReader reader) throws IOException {
        if (reader.peek() == JsonToken.NULL) {
            return null;
        }
        NobleLevelInfo nobleLevelInfo = new NobleLevelInfo();
        reader.beginObject();
        while (reader.hasNext()) {
            String name = reader.nextName();
            // -1 is the no-match marker; the final else-if sends it to skipValue.
            byte b = -1;
            if (name != null) {
                switch (name) {
                    case "noble_boarder":
                        b = 0;
                        break;
                    case "noble_icon_with_back":
                        b = 1;
                        break;
                    case "noble_background":
                        b = 2;
                        break;
                    case "noble_name":
                        b = 3;
                        break;
                    case "noble_level":
                        b = 4;
                        break;
                    case "noble_big_icon":
                        b = 5;
                        break;
                    case "expire_time":
                        b = 6;
                        break;
                    case "noble_background_color":
                        b = 7;
                        break;
                    case "noble_icon":
                        b = 8;
                        break;
                }
            }
            if (b == 0) {
                if (reader.peek() != JsonToken.NULL) {
                    // The JSON key and the field must stay in step. An unmatched key is silently
                    // skipped, leaving the field unset.
                    nobleLevelInfo.nobleBoarder = BackgroundInfoParser.parse(reader);
                } else {
                    reader.nextNull();
                }
            } else if (b == 1) {
                if (reader.peek() != JsonToken.NULL) {
                    nobleLevelInfo.nobleIconWithBack = BackgroundInfoParser.parse(reader);
                } else {
                    reader.nextNull();
                }
            } else if (b == 2) {
                if (reader.peek() != JsonToken.NULL) {
                    nobleLevelInfo.nobleBackground = BackgroundInfoParser.parse(reader);
                } else {
                    reader.nextNull();
                }
            } else if (b == 3) {
                if (reader.peek() != JsonToken.NULL) {
                    nobleLevelInfo.nobleName = reader.nextString();
                } else {
                    reader.nextNull();
                }
            } else if (b == 4) {
                if (reader.peek() != JsonToken.NULL) {
                    nobleLevelInfo.nobleLevel = reader.nextLong();
                } else {
                    reader.nextNull();
                }
            } else if (b == 5) {
                if (reader.peek() != JsonToken.NULL) {
                    nobleLevelInfo.nobleBigIcon = BackgroundInfoParser.parse(reader);
                } else {
                    reader.nextNull();
                }
            } else if (b == 6) {
                if (reader.peek() != JsonToken.NULL) {
                    // expire_time is stored as the raw long; no unit conversion happens here.
                    nobleLevelInfo.expireTime = reader.nextLong();
                } else {
                    reader.nextNull();
                }
            } else if (b == 7) {
                if (reader.peek() != JsonToken.NULL) {
                    // A JSON null for this key is consumed by the else branch and leaves the list
                    // field unset rather than empty.
                    nobleLevelInfo.nobleBackgroundColor = ListAdapter3.parseList(reader, StringAdapter.INSTANCE);
                } else {
                    reader.nextNull();
                }
            } else if (b != 8) {
                // Unknown keys land here. skipValue consumes a whole array or object, which keeps
                // the loop positioned on the next name.
                reader.skipValue();
            } else if (reader.peek() != JsonToken.NULL) {
                nobleLevelInfo.nobleIcon = BackgroundInfoParser.parse(reader);
            } else {
                reader.nextNull();
            }
        }
        reader.endObject();
        return nobleLevelInfo;
    }

    /**
     * Interface entry point forwarding to readNobleLevelInfo.
     */
    @Override
    public final Object parse(JsonReader reader) throws IOException {
        return readNobleLevelInfo(reader);
    }
}
