/*
 * Reads one BorderInfo from a streaming JSON reader, filling its fields from known keys and
 * skipping all other keys. The static parser does the work, and the adapter method only delegates
 * to it, so other code can call the parser directly. The reader must sit at the start of an object
 * or at a null.
 */
package app.ui;

import android.util.JsonReader;
import android.util.JsonToken;

import com.bytedance.android.livesdk.model.BorderInfo;

import java.io.IOException;

public final class BorderInfoTypeAdapter
implements JsonAdapter {
    /**
     * Each known key is read with a null check first: a JSON null is consumed and the field keeps
     * the default from new BorderInfo(). For example {"name":"a","level":null,"x":5} sets name to
     * "a", leaves level unchanged, and skips x.
     */
    public static BorderInfo parseBorderInfo(JsonReader jsonReader) throws IOException {
        // A top-level null returns null without reading the token, so the reader still sits on
        // that null after the call.
        if (jsonReader.peek() == JsonToken.NULL) {
            return null;
        }
        // Each call starts from a new object, so fields missing from the JSON keep their defaults.
        BorderInfo borderInfo = new BorderInfo();
        jsonReader.beginObject();
        // Keys are read in whatever order they arrive; if a key repeats, its last non-null value
        // wins.
        while (jsonReader.hasNext()) {
            String name = jsonReader.nextName();
            if (name != null) {
                switch (name) {
                    // An unknown key breaks out of the switch and falls through to skipValue
                    // below; known keys use continue so they never reach it.
                    default: {
                        break;
                    }
                    // This key fills borderLogExtra, and profile_privilege_log_extra below fills
                    // ribbonLogExtra; both are read by the same nested parser.
                    case "border_privilege_log_extra": {
                        if (jsonReader.peek() == JsonToken.NULL) {
                            jsonReader.nextNull();
                            continue;
                        }
                        borderInfo.borderLogExtra = LogExtraParser.parse(jsonReader);
                        continue;
                    }
                    case "desc_starling_key": {
                        if (jsonReader.peek() == JsonToken.NULL) {
                            jsonReader.nextNull();
                            continue;
                        }
                        borderInfo.descStarlingKey = jsonReader.nextString();
                        continue;
                    }
                    // icon and profile_decoration_ribbon are both read as nested objects by the
                    // same background parser.
                    case "icon": {
                        if (jsonReader.peek() == JsonToken.NULL) {
                            jsonReader.nextNull();
                            continue;
                        }
                        borderInfo.icon = BackgroundInfoParser.parse(jsonReader);
                        continue;
                    }
                    case "description": {
                        if (jsonReader.peek() == JsonToken.NULL) {
                            jsonReader.nextNull();
                            continue;
                        }
                        borderInfo.description = jsonReader.nextString();
                        continue;
                    }
                    case "profile_privilege_log_extra": {
                        if (jsonReader.peek() == JsonToken.NULL) {
                            jsonReader.nextNull();
                            continue;
                        }
                        borderInfo.ribbonLogExtra = LogExtraParser.parse(jsonReader);
                        continue;
                    }
                    case "name_starling_key": {
                        if (jsonReader.peek() == JsonToken.NULL) {
                            jsonReader.nextNull();
                            continue;
                        }
                        borderInfo.nameStarlingKey = jsonReader.nextString();
                        continue;
                    }
                    case "name": {
                        if (jsonReader.peek() == JsonToken.NULL) {
                            jsonReader.nextNull();
                            continue;
                        }
                        borderInfo.name = jsonReader.nextString();
                        continue;
                    }
                    case "level": {
                        if (jsonReader.peek() == JsonToken.NULL) {
                            jsonReader.nextNull();
                            continue;
                        }
                        // nextLong also accepts a numeric string; a value that is not a number
                        // makes the reader throw.
                        borderInfo.level = jsonReader.nextLong();
                        continue;
                    }
                    case "avatar_background_color": {
                        if (jsonReader.peek() == JsonToken.NULL) {
                            jsonReader.nextNull();
                            continue;
                        }
                        borderInfo.avatarBackgroundColor = jsonReader.nextString();
                        continue;
                    }
                    case "profile_decoration_ribbon": {
                        if (jsonReader.peek() == JsonToken.NULL) {
                            jsonReader.nextNull();
                            continue;
                        }
                        borderInfo.profileDecorationRibbon = BackgroundInfoParser.parse(jsonReader);
                        continue;
                    }
                    case "source": {
                        if (jsonReader.peek() == JsonToken.NULL) {
                            jsonReader.nextNull();
                            continue;
                        }
                        borderInfo.source = jsonReader.nextString();
                        continue;
                    }
                    case "avatar_background_border_color": {
                        if (jsonReader.peek() == JsonToken.NULL) {
                            jsonReader.nextNull();
                            continue;
                        }
                        borderInfo.avatarBackgroundBorderColor = jsonReader.nextString();
                        continue;
                    }
                }
            }
            // Skips the whole value, nested objects included, so the reader stays aligned on the
            // next key.
            jsonReader.skipValue();
        }
        // Closes the object only after every key is used, which leaves the reader just past this
        // object for the caller.
        jsonReader.endObject();
        return borderInfo;
    }

    @Override
    public final Object parse(JsonReader jsonReader) throws IOException {
        return parseBorderInfo(jsonReader);
    }
}
