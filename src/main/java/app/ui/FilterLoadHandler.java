/*
 * Filter-change listener bound to a SearchLiveCore that restarts the live stream only when a
 * filter change reports failure. Successful changes and onFailed do nothing.
 */
package app.ui;

import com.bytedance.android.livesdk.live.model.FilterInfoData;

public final class FilterLoadHandler implements FilterChangeListener {

    public final SearchLiveCore host;

    public FilterLoadHandler(SearchLiveCore host) {
        this.host = host;
    }

    @Override
    public void onFailed() {
    }

    @Override
    public void onFilterChanged(FilterInfoData filterInfo, boolean success) {
        if (!success) {
            this.host.restartLive();
        }

    }
}
