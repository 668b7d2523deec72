/*
 * Reads an Author's three video counters (favorites, plays, total) from a JsonReader as longs,
 * returning null for a JSON null and skipping other keys. Key matching switches on the name's hash
 * code, then confirms the match with equals.
 */
package app.ui;

import android.util.JsonReader;
import android.util.JsonToken;

import com.bytedance.android.livesdk.model.Author;

import java.io.IOException;

public final class AuthorAdapter implements JsonTypeAdapter {

    public static Author readAuthor(JsonReader reader) throws IOException {

        if (reader.peek() == JsonToken.NULL) {
            return null;
        }

        Author author = new Author();
        reader.beginObject();

        while (reader.hasNext()) {
            String name = reader.nextName();

            // Each case checks equals after the hash match, so another name that shares a case's
            // hash code keeps -1 and is skipped.
            byte b = -1;
            if (name != null) {
                switch (name.hashCode()) {
                    case -1174262709:
                        if (name.equals("video_total_favorite_count")) {
                            b = 0;
                        }
                        break;
                    case -869006493:
                        if (name.equals("video_total_play_count")) {
                            b = 1;
                        }
                        break;
                    case 381984400:
                        if (name.equals("video_total_count")) {
                            b = 2;
                        }
                        break;
                }
            }
            if (b == 0) {
                if (reader.peek() != JsonToken.NULL) {
                    author.videoTotalFavoriteCount = reader.nextLong();
                    // continue only starts the next name early. The null and skip branches reach
                    // the loop end anyway, so every path consumes exactly one value per name.
                    continue;
                } else {
                    reader.nextNull();
                }
            } else if (b == 1) {
                if (reader.peek() != JsonToken.NULL) {
                    author.videoTotalPlayCount = reader.nextLong();
                    continue;
                } else {
                    reader.nextNull();
                }
            } else if (b != 2) {
                reader.skipValue();
            } else if (reader.peek() != JsonToken.NULL) {
                // A fractional or out-of-range video_total_count makes nextLong throw, which ends
                // the parse.
                author.videoTotalCount = reader.nextLong();
                continue;
            } else {
                reader.nextNull();
            }
        }
        reader.endObject();
        return author;
    }

    /**
     * Interface entry point forwarding to readAuthor.
     */
    @Override
    public final Object parse(JsonReader reader) throws IOException {
        return readAuthor(reader);
    }
}
