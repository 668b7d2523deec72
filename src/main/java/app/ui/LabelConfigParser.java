/*
 * Parses a label's text, font style and background from a JSON object into a LabelConfig, for
 * ProfileContentParser's label_config key. The font style and background go to FontStyleParser and
 * CombineBadgeBackgroundParser on the same reader.
 */
package app.ui;

import android.util.JsonReader;
import android.util.JsonToken;

import com.bytedance.android.live.base.model.user.LabelConfig;

import java.io.IOException;

final public class LabelConfigParser implements JsonTypeAdapter {
    /**
     * Returns null at a JSON null. Any other value must be an object, or beginObject throws.
     */
    public static LabelConfig read(JsonReader reader) throws IOException {
        if (reader.peek() == JsonToken.NULL) {
            return null;
        }

        LabelConfig result = new LabelConfig();
        reader.beginObject();
        while (reader.hasNext()) {
            String name = reader.nextName();
            switch (name != null ? name : "") {
                case "label":
                    if (reader.peek() != JsonToken.NULL) {
                        // label is stored as sent. nextString also accepts a number token and
                        // returns its text.
                        result.label = reader.nextString();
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
                    // Unknown keys are skipped whole.
                    reader.skipValue();
                    break;
            }
        }
        // Consumes the closing brace so ProfileContentParser continues at its next key.
        reader.endObject();
        return result;
    }

    @Override
    public final Object parse(JsonReader reader) throws IOException {
        return read(reader);
    }
}
