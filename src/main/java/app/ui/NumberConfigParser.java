/*
 * Parses a NumberConfig, a number with its font style and background, for ProfileContentParser's
 * number_config key. The two nested objects go to FontStyleParser and CombineBadgeBackgroundParser
 * on the shared reader.
 */
package app.ui;

import android.util.JsonReader;
import android.util.JsonToken;

import com.bytedance.android.live.base.model.user.NumberConfig;

import java.io.IOException;

final public class NumberConfigParser implements JsonTypeAdapter {
    public static NumberConfig read(JsonReader reader) throws IOException {
        if (reader.peek() == JsonToken.NULL) {
            return null;
        }

        NumberConfig result = new NumberConfig();
        reader.beginObject();
        while (reader.hasNext()) {
            String name = reader.nextName();
            switch (name != null ? name : "") {
                case "number":
                    if (reader.peek() != JsonToken.NULL) {
                        // number is read as a long. nextLong also accepts a quoted integer such as
                        // "120", and throws NumberFormatException for 12.5.
                        result.number = reader.nextLong();
                    } else {
                        reader.nextNull();
                    }
                    break;
                case "font_style":
                    if (reader.peek() != JsonToken.NULL) {
                        result.fontStyle = FontStyleParser.read(reader);
                    } else {
                        reader.nextNull();
                    }
                    break;
                case "background":
                    if (reader.peek() != JsonToken.NULL) {
                        result.background = CombineBadgeBackgroundParser.read(reader);
                    } else {
                        reader.nextNull();
                    }
                    break;
                default:
                    // Unknown keys are skipped with their full value.
                    reader.skipValue();
                    break;
            }
        }
        // Consumes the closing brace before returning to the caller.
        reader.endObject();
        return result;
    }

    @Override
    public final Object parse(JsonReader reader) throws IOException {
        return read(reader);
    }
}
