/*
 * Holds a single shared schema model, built once from a fixed in-app webview link with its display
 * options.
 */
package app.ui;

import com.ss.android.ugc.aweme.creatortools.TrendingH5SchemaModel;

public final class CreatorTrendsSchemaHolder {

    public static final TrendingH5SchemaModel SCHEMA = new TrendingH5SchemaModel("aweme://webview/?url=https://inapp.vendor.example/creator-trends/settings&hide_nav_bar=1&__status_bar=true&should_full_screen=0&container_color_auto_dark=1&use_spark=1");
}
