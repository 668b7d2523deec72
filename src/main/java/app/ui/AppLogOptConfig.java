/*
 * Singleton opt store that holds the Keva key names app_log_opt_enable and app_log_opt_map, plus a
 * lazy lookup of the tt_applog_downgrade_opt_v2 AB value.
 */
package app.ui;

public final class AppLogOptConfig extends OptStoreBase {
    public static final AppLogOptConfig INSTANCE;
    public static final DeferredValue2 degradeAbLazy;
    public static final String ENABLE_KEY;
    public static final String MAP_KEY;

    static {
        AppLogOptConfig appLogOptConfig = new AppLogOptConfig();
        INSTANCE = appLogOptConfig;
        degradeAbLazy = LazyFactory2.create(new DegradeAbProvider());
        ENABLE_KEY = "app_log_opt_enable";
        MAP_KEY = "app_log_opt_map";
    }
}
