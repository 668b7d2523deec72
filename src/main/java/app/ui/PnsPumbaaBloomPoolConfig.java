/*
 * Keeps bloomPoolSize fixed at zero and registers a settings default for the bloom pool key.
 */
package app.ui;

public final class PnsPumbaaBloomPoolConfig {

    public static final int bloomPoolSize;

    static {
        bloomPoolSize = 0;

        SettingsCache.registerDefault("", "pns_pumbaa_bloom_pool_android");
    }
}
