/*
 * Reads a GradeIcon from a JsonReader in its single parse method, returning null for a JSON null.
 * level_str becomes a string, icon becomes a nested object via BackgroundInfoParser, and
 * icon_diamond and level become ints; other keys are skipped.
 */
package app.ui;

import android.util.JsonReader;
import android.util.JsonToken;

import com.bytedance.android.livesdk.model.GradeIcon;

import java.io.IOException;

public final class GradeIconAdapter implements JsonTypeAdapter {
    @Override
    public final Object parse(JsonReader jsonReader) throws IOException {
        if (jsonReader.peek() == JsonToken.NULL) {
            return null;
        }
        GradeIcon gradeIcon = new GradeIcon();
        jsonReader.beginObject();
        while (jsonReader.hasNext()) {
            String nextName = jsonReader.nextName();
            // -1 means no match. It reaches the skipValue branch, which discards the value
            // whatever its shape.
            byte b = -1;
            if (nextName != null) {
                switch (nextName) {
                    case "level_str":
                        b = 0;
                        break;
                    case "icon":
                        b = 1;
                        break;
                    case "icon_diamond":
                        b = 2;
                        break;
                    case "level":
                        b = 3;
                        break;
                }
            }
            if (b == 0) {
                if (jsonReader.peek() != JsonToken.NULL) {
                    gradeIcon.levelStr = jsonReader.nextString();
                } else {
                    jsonReader.nextNull();
                }
            } else if (b == 1) {
                if (jsonReader.peek() != JsonToken.NULL) {
                    gradeIcon.icon = BackgroundInfoParser.parse(jsonReader);
                } else {
                    jsonReader.nextNull();
                }
            } else if (b == 2) {
                if (jsonReader.peek() != JsonToken.NULL) {
                    // nextInt throws for values outside int range or with a fraction, such as 2.5,
                    // and that aborts the whole parse.
                    gradeIcon.iconDiamond = jsonReader.nextInt();
                } else {
                    jsonReader.nextNull();
                }
            } else if (b != 3) {
                jsonReader.skipValue();
            } else if (jsonReader.peek() != JsonToken.NULL) {
                gradeIcon.level = jsonReader.nextInt();
            } else {
                jsonReader.nextNull();
            }
        }
        // Closes the object; endObject requires that each name above has consumed exactly one
        // value.
        jsonReader.endObject();
        return gradeIcon;
    }
}
