/*
 * Classifies a tab or feed name by exact, case-sensitive comparison against fixed identifiers,
 * with one predicate per kind. Each predicate uses TextUtils.equals against a literal, so a null
 * name never matches and returns false rather than throwing. Because the identifiers are all
 * distinct, any given name satisfies at most one predicate.
 */
package app.ui;

import android.text.TextUtils;

public final class HomepageTabUtils {
    public static boolean isFriendsTab(String name) {
        return TextUtils.equals(name, "homepage_friends");
    }

    public static boolean isFollowTab(String name) {
        return TextUtils.equals(name, "homepage_follow");
    }

    public static boolean isPopularTab(String name) {
        return TextUtils.equals(name, "homepage_popular");
    }

    public static boolean isHotTab(String name) {
        return TextUtils.equals(name, "homepage_hot");
    }

    public static boolean isNearbyTab(String name) {
        return TextUtils.equals(name, "homepage_nearby");
    }

    public static boolean isRepostFeed(String name) {
        return TextUtils.equals(name, "repost_feed");
    }

    public static boolean isSeriesTab(String name) {
        return TextUtils.equals(name, "homepage_series") || TextUtils.equals(name, "homepage_series");
    }
}
