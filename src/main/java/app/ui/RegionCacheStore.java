/*
 * Wraps the "pns_region_cache" preferences. saveRegion writes a value, or removes the key when the
 * value is null.
 */
package app.ui;

import android.content.Context;
import android.content.SharedPreferences;

public final class RegionCacheStore {
    public final SharedPreferences prefs;

    public RegionCacheStore(Context context) {
        this.prefs = SharedPrefsProvider2.getPrefs(context, 0, "pns_region_cache");
    }

    public final void saveRegion(String key, String value) {
        if (value != null) {
            // apply() persists asynchronously, while reads in the same process see the change at
            // once.
            this.prefs.edit().putString(key, value).apply();
        } else {
            this.prefs.edit().remove(key).apply();
        }
    }
}
