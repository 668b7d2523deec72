/*
 * Lazily parses festival settings JSON into a FestivalEntity and caches it in a volatile static
 * field. An empty setting returns null without caching. A parse failure leaves the cache null, so
 * the next call reads the setting again. isInActivity is true only when a festival exists and its
 * inActivity flag is set.
 */
package app.ui;

import android.text.TextUtils;

import com.google.gson.Gson;
import com.ss.android.ugc.aweme.christmas.FestivalEntity;

public final class FestivalManager {
    public static int cacheVersion = 1;
    public static volatile FestivalEntity cachedFestival;

    public static FestivalEntity getFestival() {
        FestivalEntity festivalEntity = cachedFestival;
        if (festivalEntity != null) {
            return festivalEntity;
        }
        String str = (String) SettingsHolder.INSTANCE.getStore().getValue();
        if (TextUtils.isEmpty(str)) {
            return null;
        }
        try {
            cachedFestival = (FestivalEntity) new Gson().fromJson(str, FestivalEntity.class);
        } catch (Exception e) {
            cachedFestival = null;
        }
        return cachedFestival;
    }

    public static boolean isInActivity() {
        return getFestival() != null && getFestival().inActivity;
    }
}
