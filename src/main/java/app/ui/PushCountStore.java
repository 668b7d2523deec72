/*
 * Stores per-user push counts in the shared preferences of a RegionCacheStore, alongside a
 * PushFrequencyConfig.
 */
package app.ui;

import java.text.SimpleDateFormat;
import java.util.Locale;

public final class PushCountStore {
    public final RegionCacheStore cacheStore;
    public final PushFrequencyConfig frequencyConfig;

    public PushCountStore(RegionCacheStore regionCacheStore, PushFrequencyConfig pushFrequencyConfig) {
        this.cacheStore = regionCacheStore;
        this.frequencyConfig = pushFrequencyConfig;
        new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.getDefault());
    }

    public final void savePushCount(int count, String userId) {
        RegionCacheStore regionCacheStore = this.cacheStore;
        // A userId of "42" gives the key "push_count_42", and a null userId gives
        // "push_count_null". apply() writes asynchronously and overwrites any earlier count.
        String key = StringBuilderUtils.build(StringBuilderUtils.newBuilder().append("push_count_").append(userId));
        regionCacheStore.prefs.edit().putInt(key, count).apply();
    }
}
