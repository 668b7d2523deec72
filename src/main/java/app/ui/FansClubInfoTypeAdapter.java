/*
 * Reads a User.FansClubInfo from a streaming JsonReader. parse walks the object's keys and fills
 * the matching fields. A field keeps its default when its JSON value is null, and keys it doesn't
 * recognise are skipped. read routes the JsonReaderAdapter entry point straight to parse.
 */
package app.ui;

import android.util.JsonReader;
import android.util.JsonToken;

import com.bytedance.android.live.base.model.user.User;

import java.io.IOException;

public final class FansClubInfoTypeAdapter implements JsonReaderAdapter {
    public static User.FansClubInfo parse(JsonReader in) throws IOException {
        // A JSON null at the top gives a null result instead of an empty info object.
        if (in.peek() == JsonToken.NULL) {
            return null;
        }
        User.FansClubInfo fc = new User.FansClubInfo();
        in.beginObject();
        while (in.hasNext()) {
            String fieldname = in.nextName();
            // Each case consumes exactly one value, using nextNull for JSON nulls, so the reader
            // stays on the next name; for example {"fans_level":5,"fans_score":null} sets
            // fansLevel to 5 and leaves fansScore unchanged.
            switch (fieldname) {
                case "badge":
                    if (in.peek() != JsonToken.NULL) {
                        // The nested badge object is handed to BackgroundInfoParser, which has to
                        // consume the whole value before the loop reads the next name.
                        fc.badge = BackgroundInfoParser.parse(in);
                    } else {
                        in.nextNull();
                    }
                    break;
                case "fans_count":
                    if (in.peek() != JsonToken.NULL) {
                        fc.fansCount = in.nextLong();
                    } else {
                        in.nextNull();
                    }
                    break;
                case "fans_level":
                    if (in.peek() != JsonToken.NULL) {
                        fc.fansLevel = in.nextLong();
                    } else {
                        in.nextNull();
                    }
                    break;
                case "fans_score":
                    if (in.peek() != JsonToken.NULL) {
                        fc.fansScore = in.nextLong();
                    } else {
                        in.nextNull();
                    }
                    break;
                case "fans_club_name":
                    if (in.peek() != JsonToken.NULL) {
                        fc.fansClubName = in.nextString();
                    } else {
                        in.nextNull();
                    }
                    break;
                case "is_sleeping":
                    if (in.peek() != JsonToken.NULL) {
                        fc.isSleeping = in.nextBoolean();
                    } else {
                        in.nextNull();
                    }
                    break;
                default:
                    // Unknown keys are skipped whole, including nested objects or arrays, so extra
                    // keys don't put the reader out of step.
                    in.skipValue();
                    break;
            }
        }
        in.endObject();
        return fc;
    }

    @Override
    public final Object read(JsonReader in) throws IOException {
        return parse(in);
    }
}
