/*
 * Reads the ecom_lynx_prefetch_opt setting once, at class load, as EcomLynxPrefetchData, with a
 * false-flagged instance as the default.
 */
package app.ui;

import com.ss.android.ugc.aweme.ecommerce.image.EcomLynxPrefetchData;

public final class EcomLynxPrefetchConfigHolder {
    public static final EcomLynxPrefetchData config;

    static {
        EcomLynxPrefetchData defaultData = new EcomLynxPrefetchData(false);
        EcomLynxPrefetchData settingsData = (EcomLynxPrefetchData)SettingsProvider.getInstance()
                .getValue(EcomLynxPrefetchData.class, defaultData, "ecom_lynx_prefetch_opt", true);
        // A null lookup falls back to defaultData, so config is never null.
        config = settingsData != null ? settingsData : defaultData;
    }
}
