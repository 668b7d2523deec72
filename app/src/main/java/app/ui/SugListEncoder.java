/*
 * Turns the items list into a JSON array of their toString values, then percent-encodes it with
 * Uri.encode; a shared instance is handed out by the provider.
 */
package app.ui;

import android.net.Uri;

import java.util.List;

import org.json.JSONArray;

public final class SugListEncoder {
    public static SugListEncoder cached;
    public static final SugListEncoderProvider provider = new SugListEncoderProvider();
    public List<?> items;

    public final String encode() {
        final JSONArray json = new JSONArray();
        if (items != null) {
            for (Object item : items) {
                // Each element must be non-null, because toString is called on it; a null items
                // list yields an encoded empty array.
                json.put(item.toString());
            }
        }
        return Uri.encode(json.toString());
    }
}
