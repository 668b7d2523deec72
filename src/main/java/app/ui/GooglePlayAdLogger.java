/*
 * Reports two draw-ad events, open_google_play and open_google_play_success, each carrying the
 * package name and click id; both methods share the same guards and parameter shape.
 */
package app.ui;

import com.ss.android.ugc.aweme.feed.model.AwemeRawAd;

import java.util.Map;

import kotlin.Pair;

public final class GooglePlayAdLogger {
    public static final int DEFAULT_FLAG = 0;

    public static void logOpenGooglePlay(AwemeRawAd awemeRawAd, String pageId, String packageName, String clickId) {
        // The log switch is checked first; when it is off, nothing is reported even for a valid
        // ad.
        boolean enabled = AdLogSwitch.isEnabled();
        if (!enabled) {
            return;
        }
        if (awemeRawAd == null) {
            return;
        }
        // A null page id is sent as an empty string, so the reporter always receives a non-null
        // value.
        String orDefault = pageId == null ? "" : pageId;
        Map map = MapUtilsKt.mutableMapOf(new Pair("package_name", packageName), new Pair("click_id", clickId));
        AdEventReporter2.reportDrawAdEvent("open_google_play", orDefault, awemeRawAd, map);
    }

    public static void logOpenGooglePlaySuccess(AwemeRawAd awemeRawAd, String pageId, String packageName, String clickId) {
        boolean enabled = AdLogSwitch.isEnabled();
        if (!enabled) {
            return;
        }
        if (awemeRawAd == null) {
            return;
        }
        String orDefault = pageId == null ? "" : pageId;
        Map map = MapUtilsKt.mutableMapOf(new Pair("package_name", packageName), new Pair("click_id", clickId));
        AdEventReporter2.reportDrawAdEvent("open_google_play_success", orDefault, awemeRawAd, map);
    }
}
