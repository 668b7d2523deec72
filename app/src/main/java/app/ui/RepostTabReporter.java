/*
 * Builds and sends one network-session event for a list load. The event records whether the load
 * was a refresh or a load-more, the item count, the duration and whether the load succeeded.
 */
package app.ui;

public final class RepostTabReporter {
    public static final void reportLoad(int count, long duration, boolean isRefresh, boolean isSuccess) {
        String loadType;
        EventParamsBuilder paramsBuilder = new EventParamsBuilder();
        if (isRefresh) {
            loadType = "refresh";
        } else {
            loadType = "loadmore";
        }
        paramsBuilder.putSanitized("load_type", loadType);
        paramsBuilder.putInt(count, "count");
        paramsBuilder.putLong(duration, "duration");
        paramsBuilder.putSanitized("status", isSuccess ? "success" : "fail");
        EventTracker.trackEventAll("repost_tab_net_session", paramsBuilder.params);
    }
}
