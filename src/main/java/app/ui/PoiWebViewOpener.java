/*
 * Builds a webview deep link for a rule page and opens it through SparkPageLauncher with
 * direction-aware animations. The base URL comes from the remote settings when present and from a
 * built-in default otherwise; enterFrom and entrance are appended as query parameters, and the
 * whole URL is encoded into the outer scheme.
 */
package app.ui;

import android.content.Context;
import android.net.Uri;

import com.bytedance.hybrid.spark.SparkContext;
import com.ss.android.ugc.aweme.poi.experiment.PoiWebViewGneSettings;

import java.util.Map;

// PoiWebViewOpener: opens the GNE rule page in a Spark-based WebView
public final class PoiWebViewOpener {
    public static final PoiWebViewOpener INSTANCE = new PoiWebViewOpener();

    public static void openGneRule(Context context, String enterFrom, String entrance) {
        String baseUrl = null;
        Map<String, PoiWebViewGneSettings.SchemaConfig> schemaMap = PoiWebViewGneSettings.getModel().schemaConfig;
        // A null map or a missing entry leaves baseUrl null, which falls through to the default.
        if (schemaMap != null) {
            PoiWebViewGneSettings.SchemaConfig config = schemaMap.get("poi_publish_gne_rule_url");
            if (config != null) {
                baseUrl = config.url;
            }
        }
        if (baseUrl == null) {
            baseUrl = "https://feedback.example/gne/rule?trans_status_bar=1&hide_nav_bar=1&use_spark=1&container_color_auto_dark=1&_pia_=1";
        }
        // Each parameter is joined with &, which fits the default base because it already has a
        // query string; enterFrom and entrance go in without encoding.
        StringBuilder mobParam = StringBuilderUtils.obtain()
                .append(baseUrl)
                .append("&enter_from=")
                .append(enterFrom)
                .append("&entrance=")
                .append(entrance);
        String urlWithMobParam = StringBuilderUtils.build(mobParam);
        StringBuilder logBuilder = StringBuilderUtils.obtain()
                .append("urlWithMobParam=")
                .append(urlWithMobParam)
                .append(", encoded=")
                .append(Uri.encode(baseUrl));
        StringBuilderUtils.build(logBuilder);
        SparkContext sparkContext = new SparkContext();
        StringBuilder openUrl = StringBuilderUtils.obtain()
                .append("aweme://webview/?url=")
                .append(Uri.encode(urlWithMobParam));
        String openUrlStr = StringBuilderUtils.build(openUrl);
        sparkContext.setScheme(openUrlStr);
        sparkContext.setAnimationProvider(new PoiSearchAnimationProvider(context));
        new SparkPageLauncher(context, sparkContext).open();
    }
}
