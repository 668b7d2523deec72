package app.ui;

public final class SearchResultReporter {
    public static final SearchResultReporter INSTANCE = new SearchResultReporter();
    public static long lastReportTime;
    public static int reportCount;
    public static int searchCount;

    /**
     * Every call bumps reportCount before logging. Rank and both statuses are sent exactly as
     * given.
     */
    public static void logResultSelect(int i, String str, int i2, String str2, int i3, String str3) {
        int i4;
        reportCount++;
        // Relation code derived from the follow and follower status
        if (i2 == 0 && i3 == 0) {
            i4 = 0;
        } else if (i2 == 2) {
            i4 = 4;
        } else if (i2 != 1) {
            if (i3 == 1) {
                i4 = 2;
            } else if (i2 == 4) {
                i4 = 3;
            } else {
                i4 = 0;
            }
        } else {
            i4 = 1;
        }
        EventParamsBuilder paramsBuilder = new EventParamsBuilder();
        paramsBuilder.putString("enter_from", str);
        paramsBuilder.putString("scene", "follower_following_list");
        paramsBuilder.putString("search_keyword", str2);
        paramsBuilder.putInt(i, "rank");
        paramsBuilder.putInt(i2, "follow_status");
        paramsBuilder.putInt(i3, "follower_status");
        paramsBuilder.putInt(i4, "relation");
        paramsBuilder.putString("item", str3);
        EventLogger.trackEventAll("social_search_result_select", paramsBuilder.params);
    }
}
