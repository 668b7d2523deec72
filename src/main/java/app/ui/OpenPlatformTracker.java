/*
 * Reports one group_chat_open_platform_api_call event whose params carry the business line, scene,
 * action tag and source. The service locator's account service is initialized before tracking.
 */
package app.ui;

import java.util.Map;

import kotlin.Pair;

public final class OpenPlatformTracker {

    public static final int DEFAULT_FLAG = 0;

    public static void trackApiCall(String branch, String scenario, String provider, String tag) {
        // The provider argument is sent as open_platform_source and the tag as
        // open_platform_action, so the keys do not follow the argument order.
        Map routeMap = MapUtilsKt.mapOfPairs(
                new Pair("open_platform_biz_line", branch),
                new Pair("open_platform_biz_scene", scenario),
                new Pair("open_platform_action", tag),
                new Pair("open_platform_source", provider)
        );
        ServiceLocator15 locator = ServiceLocator15.instance;
        locator.initAccountService();
        EventTracker43.trackEventAll("group_chat_open_platform_api_call", routeMap);
    }
}
