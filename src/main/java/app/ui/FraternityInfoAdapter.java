/*
 * Streams a FraternityInfo out of JSON with Android's JsonReader, one object field by field. parse
 * delegates to the static read, which maps name, font_color, background and level onto the model.
 * Nested background objects go to BackgroundInfoParser.
 */
package app.ui;

import android.util.JsonReader;
import android.util.JsonToken;

import com.bytedance.android.livesdk.model.FraternityInfo;

import java.io.IOException;

public final class FraternityInfoAdapter implements JsonTypeAdapter {
    public final Object parse(JsonReader jsonReader) throws IOException {
        return read(jsonReader);
    }

    public static FraternityInfo read(JsonReader jsonReader) throws IOException {
        // A JSON null in place of the object yields null instead of an empty model.
        if (jsonReader.peek() == JsonToken.NULL) {
            return null;
        }
        FraternityInfo fraternityInfo = new FraternityInfo();
        jsonReader.beginObject();
        while (jsonReader.hasNext()) {
            String nextName = jsonReader.nextName();
            if (nextName != null) {
                // Each known key either reads its value or consumes an explicit null with
                // nextNull, which leaves that field at its constructor default. continue then
                // skips the skipValue below.
                switch (nextName) {
                    case "name":
                        if (jsonReader.peek() != JsonToken.NULL) {
                            fraternityInfo.name = jsonReader.nextString();
                            continue;
                        } else {
                            jsonReader.nextNull();
                            continue;
                        }
                    case "font_color":
                        if (jsonReader.peek() != JsonToken.NULL) {
                            fraternityInfo.fontColor = jsonReader.nextString();
                            continue;
                        } else {
                            jsonReader.nextNull();
                            continue;
                        }
                    case "background":
                        if (jsonReader.peek() != JsonToken.NULL) {
                            fraternityInfo.background = BackgroundInfoParser.read(jsonReader);
                            continue;
                        } else {
                            jsonReader.nextNull();
                            continue;
                        }
                    case "level":
                        if (jsonReader.peek() != JsonToken.NULL) {
                            // level is read as a long, so a non-numeric value makes nextLong
                            // throw.
                            fraternityInfo.level = jsonReader.nextLong();
                            continue;
                        } else {
                            jsonReader.nextNull();
                            continue;
                        }
                    default:
                        break;
                }
            }
            // Unknown keys and null names fall through to here, so their values are skipped and
            // the reader stays on the next name.
            jsonReader.skipValue();
        }
        jsonReader.endObject();
        return fraternityInfo;
    }
}
