/*
 * Loads the banner config once at class load from the primary settings provider and caches it in a
 * static field.
 */
package app.ui;

import com.ss.android.ugc.aweme.poi.search.PoiSearchTopBanner;

// PoiSearchBannerHolder: holds PoiSearchTopBanner config
public final class PoiSearchBannerHolder {
    public static final PoiSearchTopBanner banner;

    static {
        Object value = SettingsManager.getPrimaryProvider()
                .getValue(PoiSearchTopBanner.class, null, "poi_search_page_banner_config", false);
        banner = (PoiSearchTopBanner) value;
    }
}
