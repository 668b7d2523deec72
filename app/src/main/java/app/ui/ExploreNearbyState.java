/*
 * Shared static state for the explore-nearby entry. PoiAnchorServiceImpl reads and counts it, and
 * LSFeedGPSCardServiceImpl resets it.
 */
package app.ui;

import kotlin.Pair;

public final class ExploreNearbyState {
    public static boolean hasExploreNearby;
    public static int exploreNearbyCount;
    public static String exploreNearbyText;
    public static Pair<String, Boolean> exploreNearbyBtnData;

    static {
        exploreNearbyBtnData = new Pair<>("", Boolean.FALSE);
    }
}
