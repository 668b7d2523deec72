/*
 * Reads fan club membership data from a JSON object into FansClubData: status, anchor id, club
 * name, level, a badge and a list of gift ids. Scalars are read in place. The badge goes to
 * UserBadgeAdapter and the list to ListAdapter with a string element adapter, all consuming the
 * same reader. read returns the filled object after the closing brace.
 */
package app.ui;

import android.util.JsonReader;
import android.util.JsonToken;

import com.bytedance.android.livesdk.model.FansClubData;

import java.io.IOException;

final public class FansClubDataParser implements JsonTypeAdapter {
    public static FansClubData read(JsonReader reader) throws IOException {
        if (reader.peek() == JsonToken.NULL) {
            return null;
        }

        FansClubData result = new FansClubData();
        reader.beginObject();
        while (reader.hasNext()) {
            String name = reader.nextName();
            // A null name is mapped to an empty string, so the switch cannot throw and the value
            // is skipped.
            switch (name != null ? name : "") {
                case "user_fans_club_status":
                    if (reader.peek() != JsonToken.NULL) {
                        result.userFansClubStatus = reader.nextInt();
                    } else {
                        reader.nextNull();
                    }
                    break;
                case "anchor_id":
                    if (reader.peek() != JsonToken.NULL) {
                        // anchor_id uses nextLong, so an id such as 9000000000, past the int limit
                        // of 2147483647, is stored intact.
                        result.anchorId = reader.nextLong();
                    } else {
                        reader.nextNull();
                    }
                    break;
                case "club_name":
                    if (reader.peek() != JsonToken.NULL) {
                        result.clubName = reader.nextString();
                    } else {
                        reader.nextNull();
                    }
                    break;
                case "level":
                    if (reader.peek() != JsonToken.NULL) {
                        result.level = reader.nextInt();
                    } else {
                        reader.nextNull();
                    }
                    break;
                case "badge":
                    if (reader.peek() != JsonToken.NULL) {
                        result.badge = UserBadgeAdapter.read(reader);
                    } else {
                        reader.nextNull();
                    }
                    break;
                case "available_gift_ids":
                    if (reader.peek() != JsonToken.NULL) {
                        // ListAdapter walks the array and calls StringAdapter.STRING for each
                        // element, so element-level rules belong to those adapters.
                        result.availableGiftIds = ListAdapter.read(reader, StringAdapter.STRING);
                    } else {
                        reader.nextNull();
                    }
                    break;
                default:
                    // Unknown keys are skipped with their whole value so the loop stays on key
                    // boundaries.
                    reader.skipValue();
                    break;
            }
        }
        reader.endObject();
        return result;
    }

    /**
     * Delegates to read so the interface and the static entry point return the same object.
     */
    @Override
    public final Object parse(JsonReader reader) throws IOException {
        return read(reader);
    }
}
