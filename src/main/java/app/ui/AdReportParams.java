/*
 * Supplies the event name and parameter map for ad report events, with the name defaulting to
 * "draw_ad" when ColorParser8 holds none.
 */
package app.ui;

import com.ss.android.ugc.aweme.feed.model.AwemeRawAd;

import java.util.Map;

import kotlin.Pair;

public final class AdReportParams {
    public static final String getEventName() {
        String str = ColorParser8.eventName;
        return str == null ? "draw_ad" : str;
    }

    public static final Map buildParams(AwemeRawAd rawAd, String str) {
        Map mutableMapOf = MapUtilsKt.mutableMapOf(new Pair<>("appstore_type", AdTypeChecker.getAppStoreType(rawAd)), new Pair<>("package_name", str));
        String str2 = ColorParser8.appStoreEventName;
        // App-store and download parameters are added only when ColorParser8 supplies an app-store
        // event name; otherwise the map holds just appstore_type and package_name.
        if (str2 != null) {
            ColorParser8.addAppStoreParams(rawAd, str2, mutableMapOf, false);
            ColorParser8.addDownloadParams(rawAd, str2, mutableMapOf, false);
        }
        return mutableMapOf;
    }
}
