/*
 * Reads a FollowInfo from a JsonReader and returns null for a JSON null. The four keys
 * following_count, push_status, follow_status and follower_count are all read as longs. Unknown
 * keys are skipped, and JSON nulls leave the matching field untouched.
 */
package app.ui;

import android.util.JsonReader;
import android.util.JsonToken;

import com.bytedance.android.live.base.model.user.FollowInfo;

import java.io.IOException;

public final class FollowInfoAdapter implements JsonTypeAdapter {

    public static FollowInfo readFollowInfo(JsonReader reader) throws IOException {
        if (reader.peek() == JsonToken.NULL) {
            return null;
        }
        FollowInfo info = new FollowInfo();
        reader.beginObject();
        while (reader.hasNext()) {
            String name = reader.nextName();
            // -1 means no key matched; the final else-if sends that case to skipValue.
            byte b = -1;
            if (name != null) {
                switch (name) {
                    case "following_count":
                        b = 0;
                        break;
                    case "push_status":
                        b = 1;
                        break;
                    case "follow_status":
                        b = 2;
                        break;
                    case "follower_count":
                        b = 3;
                        break;
                }
            }
            if (b == 0) {
                if (reader.peek() != JsonToken.NULL) {
                    info.followingCount = reader.nextLong();
                } else {
                    reader.nextNull();
                }
            } else if (b == 1) {
                if (reader.peek() != JsonToken.NULL) {
                    // The status values are read as numbers. A string token is accepted only if it
                    // parses as a long, such as "2"; otherwise nextLong throws.
                    info.pushStatus = reader.nextLong();
                } else {
                    reader.nextNull();
                }
            } else if (b == 2) {
                if (reader.peek() != JsonToken.NULL) {
                    info.followStatus = reader.nextLong();
                } else {
                    reader.nextNull();
                }
            } else if (b != 3) {
                reader.skipValue();
            } else if (reader.peek() != JsonToken.NULL) {
                // A follower_count above Long.MAX_VALUE or with a fraction, such as 1.5, makes
                // nextLong throw and ends the parse.
                info.followerCount = reader.nextLong();
            } else {
                reader.nextNull();
            }
        }
        reader.endObject();
        return info;
    }

    /**
     * Interface entry point forwarding to readFollowInfo.
     */
    @Override
    public final Object parse(JsonReader reader) throws IOException {
        return readFollowInfo(reader);
    }
}
