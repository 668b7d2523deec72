/*
 * Loads, once at class initialization, a set of image cache keys from a setting string delimited
 * by commas.
 */
package app.ui;

import com.bytedance.ies.abmock.SettingsManager;

import java.util.Set;

import kotlin.text.a0;

public final class EcomImageSimpleCacheKeyList {
    public static final Set<String> simpleCacheKeyList;

    static {
        SettingsManager.getInstance().getClass();
        String value = SettingsManager.getString("ecom_image_simple_cachekey_list", "");
        // An empty setting gives EmptySet. Otherwise the pieces are collected into a set, so
        // repeated keys collapse into one.
        simpleCacheKeyList = value.length() == 0 ? EmptySet.INSTANCE : ListUtils17.toSet(a0.LJJL(value, new char[]{','}, false, 0, 6));
    }
}
