/*
 * Reads a CombineBadgeBackground object: two colour codes kept as raw strings and three image
 * values handed to other parsers. The static read method does the work and is called directly by
 * the CombineBadgeStruct, LabelConfig and NumberConfig parsers. parse wraps it for use through the
 * JsonTypeAdapter interface.
 */
package app.ui;

import android.util.JsonReader;
import android.util.JsonToken;

import com.bytedance.android.live.base.model.user.CombineBadgeBackground;

import java.io.IOException;

final public class CombineBadgeBackgroundParser implements JsonTypeAdapter {
    /**
     * Returns null at a JSON null token. The callers in this document check peek first and consume
     * a null themselves with nextNull.
     */
    public static CombineBadgeBackground read(JsonReader reader) throws IOException {
        if (reader.peek() == JsonToken.NULL) {
            return null;
        }

        CombineBadgeBackground result = new CombineBadgeBackground();
        reader.beginObject();
        while (reader.hasNext()) {
            String name = reader.nextName();
            switch (name != null ? name : "") {
                case "background_color_code":
                    if (reader.peek() != JsonToken.NULL) {
                        // Colour codes are stored exactly as sent; no format check or conversion
                        // happens here.
                        result.backgroundColorCode = reader.nextString();
                    } else {
                        reader.nextNull();
                    }
                    break;
                case "image":
                    if (reader.peek() != JsonToken.NULL) {
                        // image and left_side_image both use BackgroundInfoParser, so both fields
                        // hold the same type and differ only in which key filled them.
                        result.image = BackgroundInfoParser.read(reader);
                    } else {
                        reader.nextNull();
                    }
                    break;
                case "border_color_code":
                    if (reader.peek() != JsonToken.NULL) {
                        result.borderColorCode = reader.nextString();
                    } else {
                        reader.nextNull();
                    }
                    break;
                case "stretchable_background_image":
                    if (reader.peek() != JsonToken.NULL) {
                        // The stretchable image comes from a separate adapter, so its layout is
                        // unrelated to the two BackgroundInfoParser fields.
                        result.stretchableBackgroundImage = StretchableBackgroundImageAdapter.read(reader);
                    } else {
                        reader.nextNull();
                    }
                    break;
                case "left_side_image":
                    if (reader.peek() != JsonToken.NULL) {
                        result.leftSideImage = BackgroundInfoParser.read(reader);
                    } else {
                        reader.nextNull();
                    }
                    break;
                default:
                    reader.skipValue();
                    break;
            }
        }
        // Consumes the closing brace so the calling parser resumes at its own next key.
        reader.endObject();
        return result;
    }

    /**
     * Delegates to read so both entry points give the same result, typed as Object for the
     * interface.
     */
    @Override
    public final Object parse(JsonReader reader) throws IOException {
        return read(reader);
    }
}
