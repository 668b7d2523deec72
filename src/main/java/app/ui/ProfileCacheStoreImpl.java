/*
 * Backs ProfileCacheStore with the ProfilePreferences shared preferences. clearCache writes an
 * empty string under the post list key and leaves the key in place, and apply saves it
 * asynchronously.
 */
package app.ui;

import android.content.Context;
import android.content.SharedPreferences;

public final class ProfileCacheStoreImpl implements ProfileCacheStore {
    public final SharedPreferences prefs;

    public ProfileCacheStoreImpl(Context context) {
        this.prefs = SharedPrefsHelper.getSharedPreferences(context, 0, "ProfilePreferences");
    }

    @Override
    public void clearCache() {
        SharedPreferences.Editor editorEdit = prefs.edit();
        editorEdit.putString("profile_cache_post_list", "");
        editorEdit.apply();
    }
}
