/*
 * Singleton preload handler for the search entrance config. preload looks up the source for a
 * preload key in a lazily loaded settings map and hands it to the preload manager, whose callback
 * fills configCache. isPreloaded only checks the keys of that same map.
 */
package app.ui;

import android.os.Bundle;

import com.bytedance.hybrid.spark.SparkContext;
import com.ss.android.ugc.aweme.ecommerce.search.entrance.api.EcSearchEntranceConfigPreload;

import java.util.LinkedHashMap;
import java.util.Map;

public final class EntranceConfigPreloader implements PopupHandler {
    public static final EntranceConfigPreloader INSTANCE = new EntranceConfigPreloader();
    /**
     * Filled by EntranceConfigCallback, keyed by source and kept in insertion order.
     */
    public static final Map<String, Map<String, Object>> configCache = new LinkedHashMap<>();

    @Override
    public final boolean isPreloaded(String source) {
        return ((Map) EmptySettingsMapA.lazyMap.getValue()).containsKey(source);
    }

    @Override
    public final void preload(SparkContext container, String priorityType, String preloadKey) {
        String str = (String) ((Map) EmptySettingsMapA.lazyMap.getValue()).get(preloadKey);
        Bundle bundle = new Bundle();
        ViewUtils5.putString("source", str, bundle);
        EntranceStoreProvider.getPreloadManager().preload(bundle, EcSearchEntranceConfigPreload.class, new EntranceConfigCallback(str), Boolean.FALSE);
    }
}
