/*
 * Fills JSON logging parameters for a favourite-song toast: apply copies the given map, then sets
 * toast_type from the first-toast flag.
 */
package app.ui;

import java.util.Map;

import org.json.JSONException;

public final class FavouriteSongFirstToastParams implements JsonCallbackTarget {
    public final Map<String, Object> params;
    public final boolean isFirstToast;

    @Override
    public final void apply(JsonParams json) throws JSONException {
        Map<String, Object> map = this.params;
        boolean z = this.isFirstToast;
        json.putAll(map);
        // Put after putAll, so this value replaces any toast_type already in the map.
        json.put("toast_type", z ? "favourite_song_first" : "favourite_song");
    }

    public FavouriteSongFirstToastParams(Map<String, ? extends Object> map, boolean z) {
        this.params = (Map<String, Object>) map;
        this.isFirstToast = z;
    }
}
