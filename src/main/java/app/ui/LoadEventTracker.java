/*
 * Times each load of a card view and reports it. onLoadStart stamps the start, and onLoadFinish or
 * onLoadErrorInfo turns the elapsed time into one dm_lynx_load_duration event through
 * logLoadedEvent. loadStartTime holds -1 whenever no load is being timed. Both end callbacks reset
 * it, so a second end callback without a new start reports nothing.
 */
package app.ui;

import android.os.SystemClock;

public final class LoadEventTracker extends KitNodeBase {
    public final DynamicCardView cardView;
    public long loadStartTime;

    public LoadEventTracker(DynamicCardView cardView) {
        super(0);
        this.loadStartTime = -1;
        this.cardView = cardView;
    }

    /**
     * A failure always fires the card view's onLoadFailed callback, but it reports a duration only
     * when a start was recorded.
     */
    @Override
    public final void onLoadErrorInfo(KitView kitView, String url, LoadError error) {
        StringBuilderUtils.logBuilder(
                StringBuilderUtils.newBuilder()
                        .append("onLoadFailed(").append(hashCode()).append(", ")
                        .append(cardView.uuid).append(") hybridKitError=")
                        .append(error.getType())
        );
        cardView.onLoadFailed.invoke();
        if (this.loadStartTime != -1) {
            this.logLoadedEvent(false, SystemClock.elapsedRealtime() - this.loadStartTime, error.errorCode);
        }
        this.loadStartTime = -1;
    }

    @Override
    public final void onLoadFinish(KitView kitView) {
        StringBuilderUtils.logBuilder(
                StringBuilderUtils.newBuilder()
                        .append("onLoadFinish(").append(hashCode()).append(", ")
                        .append(cardView.uuid).append(')')
        );
        // A finish is reported only while the card view says it is loaded; otherwise the timing is
        // dropped without an event. For example, a start at 1000 ms and a finish at 1350 ms report
        // duration 350 with load_status 1.
        if (this.loadStartTime != -1 && cardView.isLoaded()) {
            this.logLoadedEvent(true, SystemClock.elapsedRealtime() - this.loadStartTime, 0);
        }
        this.loadStartTime = -1;
    }

    @Override
    public final void onLoadStart(KitView kitView, String url) {
        StringBuilderUtils.logBuilder(
                StringBuilderUtils.newBuilder()
                        .append("onLoadStart(").append(hashCode()).append(", ")
                        .append(cardView.uuid).append(')')
        );
        this.loadStartTime = SystemClock.elapsedRealtime();
    }

    /**
     * error_code is written with String.valueOf, so a null errorCode is sent as the text null.
     * load_status is sent as 1 for success and 0 for failure.
     */
    public final void logLoadedEvent(boolean success, long duration, Integer errorCode) {
        StringBuilderUtils.logBuilder(
                StringBuilderUtils.newBuilder()
                        .append("onLoadedEvent(")
                        .append(cardView.hybridView != null ? cardView.hybridView.hashCode() : 0)
                        .append(", ")
                        .append(cardView.uuid)
                        .append(") duration=").append(duration)
                        .append(" isSuccess=").append(success)
        );
        ServiceLocator15.instance.flush();
        ParamsBuilder6 params = new ParamsBuilder6<>();
        params.put("load_duration", String.valueOf(duration));
        params.put("load_status", success ? "1" : "0");
        params.put("error_code", String.valueOf(errorCode));
        EventTracker43.trackEventAll("dm_lynx_load_duration", params.build());
    }
}
