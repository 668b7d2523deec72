/*
 * Reads and writes start-up settings. The "4130_app_init_preload_opt" integer comes either live
 * from SettingsProvider or, memoized in a static field, from ColdBootValueStore. The setters each
 * write one integer entry into ColdBootValueStore, storing booleans as 1 for true and 0 for false.
 */
package app.ui;

import android.os.Build;

public final class AppInitPreloadSettings {
    public static Integer cachedPreloadOpt;

    /**
     * Queries SettingsProvider anew on every call; nothing is cached here.
     */
    public static int getPreloadOpt() {
        return SettingsProvider.getPrimaryProvider().getIntValue(31744, 0, "4130_app_init_preload_opt", true);
    }

    /**
     * The first call fills cachedPreloadOpt from ColdBootValueStore; later calls return that value
     * and ignore option, so a first call with true and a second with false both yield the first
     * result.
     */
    public static int getCachedPreloadOpt(boolean option) {
        Integer value = cachedPreloadOpt;
        if (value == null) {
            value = ColdBootValueStore.getInt(0, "4130_app_init_preload_opt", option);
            cachedPreloadOpt = value;
        }
        return value;
    }

    public static void setPreloadWebviewPackage(boolean enabled) {
        ColdBootValueStore.putInt("app_init_CAN_DO_PRELOAD_WEBVIEW_PACKAGE", enabled ? 1 : 0);
    }

    public static void setLessMadviseWebviewPackage(boolean enabled) {
        ColdBootValueStore.putInt("app_init_LESS_MADVISE_WEBVIEW_PACKAGE", enabled ? 1 : 0);
    }

    public static void setClassPreloadDexImageSizeThreshold(int threshold) {
        ColdBootValueStore.putInt("class_preload_dex_image_size_threshold", threshold);
    }

    public static void setColdBootClassRecordDelayDuration(int duration) {
        ColdBootValueStore.putInt("cold_boot_class_record_delay_duration", duration);
    }

    public static void setColdBootGsonRecordDelayDuration(int duration) {
        ColdBootValueStore.putInt("cold_boot_gson_record_delay_duration", duration);
    }

    public static void setColdBootClassMarkNoCinit(int selected) {
        ColdBootValueStore.putInt("cold_boot_class_mark_no_cinit", selected);
    }

    public static void setPreloadWebviewPackageWithResFix(boolean enabled) {
        // Writes only on API level 35 or higher; on older devices the call does nothing and any
        // stored entry stays as it was.
        if (Build.VERSION.SDK_INT >= 35) {
            ColdBootValueStore.putInt("app_init_PRELOAD_WEBVIEW_PACKAGE_WITH_RES_FIX", enabled ? 1 : 0);
        }
    }
}
