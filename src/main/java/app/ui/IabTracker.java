/*
 * Reports two page events through EventTracker7, each built from string-valued pairs; int
 * arguments become decimal strings and the link flag becomes "1" or "0".
 */
package app.ui;

import java.util.Map;

import kotlin.Pair;

public final class IabTracker {
    public static final IabTracker INSTANCE = new IabTracker();

    /**
     * Loading-page event with scenario, url and is_hyperlink; from 3 with isLink true gives
     * scenario "3" and is_hyperlink "1".
     */
    public static final void reportLoadingPageShow(int from, String url, boolean isLink) {
        EventTracker7 tracker = EventTracker7.INSTANCE;

        Pair fromPair = new Pair("scenario", String.valueOf(from));
        Pair urlPair = new Pair("url", url);
        Pair linkPair = new Pair("is_hyperlink", isLink ? "1" : "0");

        Map<String, String> params = MapUtilsKt.mapOfPairs(
                new Pair[]{fromPair, urlPair, linkPair}
        );
        tracker.getClass();
        EventTracker7.trackEvent("IAB_loading_page_show", params);
    }

    /**
     * Click event adds page_type and the caller's action to the same three keys; type 2 becomes
     * page_type "2", and url and action pass through as given.
     */
    public static final void reportPageClick(int type, int from, String url, String action, boolean isLink) {
        EventTracker7 tracker = EventTracker7.INSTANCE;

        Pair typePair = new Pair("page_type", String.valueOf(type));
        Pair fromPair = new Pair("scenario", String.valueOf(from));
        Pair urlPair = new Pair("url", url);
        Pair linkPair = new Pair("is_hyperlink", isLink ? "1" : "0");
        Pair actionPair = new Pair("action", action);

        Map<String, String> params = MapUtilsKt.mapOfPairs(
                new Pair[]{typePair, fromPair, urlPair, linkPair, actionPair}
        );
        tracker.getClass();
        EventTracker7.trackEvent("IAB_page_click", params);
    }
}
