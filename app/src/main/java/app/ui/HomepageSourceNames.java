/*
 * Maps integer feed-source codes to string labels; any code without a case, such as 2, 3 or a
 * negative value, yields an empty string.
 */
package app.ui;

public final class HomepageSourceNames {
    /**
     * The code that sourceName maps to "homepage_hot".
     */
    public static final int HOMEPAGE_HOT = 0;

    public static String sourceName(int source) {
        switch (source) {
            case 0:
                return "homepage_hot";
            case 1:
                return "homepage_follow";
            case 5:
                return "challenge_from";
            case 7:
                return "homepage_nearby";
            case 9:
                return "general_search";
            case 26:
                return "homepage_long_video";
            case 31:
                return "homepage_friends";
            case 33:
                return "homepage_popular";
            case 34:
                return "homepage_now";
            case 35:
                return "homepage_explore";
            case 45:
                return "homepage_series";
            default:
                return "";
        }
    }
}
