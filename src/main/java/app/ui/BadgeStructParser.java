/*
 * Builds a BadgeStruct from one JSON object read off an Android JsonReader. Each key is matched
 * against a fixed set of names and its value is copied into the matching field. Scalar fields are
 * read directly. Nested objects go to the static read methods of other parsers, such as
 * CombineBadgeStructParser and TextBadgeParser, which advance the same reader through the nested
 * value. Unknown keys are skipped, and a JSON null for a known key is consumed and leaves the
 * field untouched. A BadgeStruct is produced only through the instance parse method of
 * JsonTypeAdapter.
 */
package app.ui;

import android.util.JsonReader;
import android.util.JsonToken;

import com.bytedance.android.live.base.model.user.BadgeStruct;

import java.io.IOException;

final public class BadgeStructParser implements JsonTypeAdapter {
    /**
     * Returns Object because this is the JsonTypeAdapter entry point. There is no static typed
     * read here, so a BadgeStruct can be obtained only through this method. At a JSON null it
     * returns null before any object is built.
     */
    @Override
    public final Object parse(JsonReader reader) throws IOException {
        if (reader.peek() == JsonToken.NULL) {
            return null;
        }

        BadgeStruct result = new BadgeStruct();
        reader.beginObject();
        while (reader.hasNext()) {
            String name = reader.nextName();
            // Switching on a null String would throw NullPointerException, so a null name is
            // mapped to an empty string. That matches no case and goes to skipValue.
            switch (name != null ? name : "") {
                case "display":
                    // Every key follows the same pattern. A non-null value is read with the reader
                    // method that fits the field's type. A JSON null is consumed with nextNull so
                    // the reader moves past it, and the field keeps the value the new BadgeStruct
                    // was built with. A key repeated in the object overwrites the earlier value.
                    if (reader.peek() != JsonToken.NULL) {
                        result.display = reader.nextBoolean();
                    } else {
                        reader.nextNull();
                    }
                    break;
                case "is_customized":
                    if (reader.peek() != JsonToken.NULL) {
                        result.isCustomized = reader.nextBoolean();
                    } else {
                        reader.nextNull();
                    }
                    break;
                case "scene_type":
                    if (reader.peek() != JsonToken.NULL) {
                        // nextInt also accepts a quoted numeric string such as "3". It throws
                        // NumberFormatException for a value like 3.5 or one beyond the int range,
                        // and that exception ends the whole parse.
                        result.badgeScene = reader.nextInt();
                    } else {
                        reader.nextNull();
                    }
                    break;
                case "display_type":
                    if (reader.peek() != JsonToken.NULL) {
                        result.badgeDisplayType = reader.nextInt();
                    } else {
                        reader.nextNull();
                    }
                    break;
                case "exhibition_type":
                    if (reader.peek() != JsonToken.NULL) {
                        result.exhibitionType = reader.nextInt();
                    } else {
                        reader.nextNull();
                    }
                    break;
                case "priority_type":
                    if (reader.peek() != JsonToken.NULL) {
                        result.badgePriorityType = reader.nextInt();
                    } else {
                        reader.nextNull();
                    }
                    break;
                case "privilege_log_extra":
                    if (reader.peek() != JsonToken.NULL) {
                        // Nested values go to other adapters that consume the entire nested value
                        // from the same reader, so the loop resumes at the next key of this
                        // object.
                        result.logExtra = LogExtraParser.read(reader);
                    } else {
                        reader.nextNull();
                    }
                    break;
                case "OpenWebURL":
                    if (reader.peek() != JsonToken.NULL) {
                        result.schemaUrl = reader.nextString();
                    } else {
                        reader.nextNull();
                    }
                    break;
                case "str":
                    if (reader.peek() != JsonToken.NULL) {
                        result.stringBadge = StringBadgeAdapter.read(reader);
                    } else {
                        reader.nextNull();
                    }
                    break;
                case "image":
                    if (reader.peek() != JsonToken.NULL) {
                        result.imageBadge = ImageBadgeAdapter.read(reader);
                    } else {
                        reader.nextNull();
                    }
                    break;
                case "position":
                    if (reader.peek() != JsonToken.NULL) {
                        result.position = reader.nextInt();
                    } else {
                        reader.nextNull();
                    }
                    break;
                case "greyed_by_client":
                    if (reader.peek() != JsonToken.NULL) {
                        // greyed_by_client is read as a long, so a value above 2147483647, the int
                        // maximum, is kept instead of failing as nextInt would.
                        result.greyedByClient = reader.nextLong();
                    } else {
                        reader.nextNull();
                    }
                    break;
                case "combine":
                    if (reader.peek() != JsonToken.NULL) {
                        result.combineBadgeStruct = CombineBadgeStructParser.read(reader);
                    } else {
                        reader.nextNull();
                    }
                    break;
                case "text":
                    if (reader.peek() != JsonToken.NULL) {
                        result.textBadge = TextBadgeParser.read(reader);
                    } else {
                        reader.nextNull();
                    }
                    break;
                case "display_status":
                    if (reader.peek() != JsonToken.NULL) {
                        result.displayStatus = reader.nextInt();
                    } else {
                        reader.nextNull();
                    }
                    break;
                default:
                    // skipValue consumes the whole value, including any nested object or array, so
                    // an unknown key never leaves the reader partway through a value.
                    reader.skipValue();
                    break;
            }
        }
        // Consumes the closing brace. Without it, an enclosing parser would see END_OBJECT where
        // it expects its next name.
        reader.endObject();
        return result;
    }
}
