/*
 * Returns a DiggRequesterImpl as this holder's operator; it is created once per instance and holds
 * a reference back to the holder. Also offers a static helper that reports feed_digg_api_monitor
 * events. release does nothing.
 */
package app.ui;

public final class FeedDiggMonitor implements OperatorHolder4 {
    public final DataSource13 dataSource = new DataSource13();
    public final DiggRequesterImpl diggRequester = new DiggRequesterImpl(this);


    @Override
    public final Operator2 getOperator() {
        return diggRequester;
    }

    @Override
    public final void release() {

    }

    /**
     * Every numeric argument is sent as its decimal string, and is_final_request is true on every
     * call. Example: diggType 1, status 0, retryCount 2 and duration 350 become "1", "0", "2" and
     * "350".
     */
    public static void logDiggMonitor(int diggType, int status, int retryCount, String enterFrom, long duration) {
        EventParams7 eventParams = new EventParams7();
        eventParams.putString("enter_from", enterFrom);
        eventParams.putString("digg_type", String.valueOf(diggType));
        eventParams.putString("status", String.valueOf(status));
        eventParams.putString("retry_count", String.valueOf(retryCount));
        eventParams.putString("duration_network", String.valueOf(duration));
        eventParams.putBoolean("is_final_request", true);
        EventTracker43.trackEventAll("feed_digg_api_monitor", eventParams.params);
    }
}
