/*
 * Holds the fallback static-view config that AnchorSettings uses for ad videos when the lookup
 * gives nothing.
 */
package app.ui;

import com.ss.android.ugc.aweme.ecommerce.anchor.showcase.settings.AnchorStaticViewConfig;

public final class AdsStaticViewConfigHolder {
    public static final AnchorStaticViewConfig defaultConfig = 
        new AnchorStaticViewConfig(0, false, false);
}
