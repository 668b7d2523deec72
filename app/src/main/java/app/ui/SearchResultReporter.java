/*
 * Builds and sends the analytics event for choosing a result in the follower/following list
 * search. Static counters are shared across callers: reportCount grows here, and searchCount grows
 * through SearchCountIncrementer.
 */
package app.ui;

public final class SearchResultReporter {
    public static final SearchResultReporter INSTANCE = new SearchResultReporter();
    public static long lastReportTime;
    public static int reportCount;
    public static int searchCount;

    /**
     * Each call counts one report, turns the two status codes into a relation code, then tracks
     * every argument plus that code under one event name.
     */
    public static void logResultSelect(int rank, String enterFrom, int followStatus, String searchKeyword, int followerStatus, String item) {
        int relation;
        reportCount++;
        // Relation code derived from the follow and follower status
        if (followStatus == 0 && followerStatus == 0) {
            // Only when both statuses are 0; e.g. (0, 1) does not stop here and ends up as 2.
            relation = 0;
        } else if (followStatus == 2) {
            // followStatus 2 gives 4 whatever followerStatus is, e.g. (2, 1) gives 4.
            relation = 4;
        } else if (followStatus != 1) {
            // followerStatus 1 is checked before followStatus 4, so (4, 1) gives 2 while (4, 0)
            // gives 3.
            if (followerStatus == 1) {
                relation = 2;
            } else if (followStatus == 4) {
                relation = 3;
            } else {
                relation = 0;
            }
        } else {
            // followStatus 1 gives 1 whatever followerStatus is, e.g. (1, 1) gives 1.
            relation = 1;
        }
        EventParamsBuilder paramsBuilder = new EventParamsBuilder();
        paramsBuilder.putString("enter_from", enterFrom);
        paramsBuilder.putString("scene", "follower_following_list");
        paramsBuilder.putString("search_keyword", searchKeyword);
        // putInt takes the value first and the key second, the reverse of putString.
        paramsBuilder.putInt(rank, "rank");
        paramsBuilder.putInt(followStatus, "follow_status");
        paramsBuilder.putInt(followerStatus, "follower_status");
        paramsBuilder.putInt(relation, "relation");
        paramsBuilder.putString("item", item);
        // The builder's params map becomes the event payload.
        EventLogger.trackEventAll("social_search_result_select", paramsBuilder.params);
    }
}
