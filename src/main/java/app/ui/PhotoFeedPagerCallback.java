/*
 * Marks the new slide as loading in the feed monitor's shared state on each pager page change;
 * reset events are ignored.
 */
package app.ui;

import com.ss.android.ugc.aweme.mob.PhotoFeedImageMonitorComponent;

public final class PhotoFeedPagerCallback implements PhotoPageListener {

    public final PhotoFeedImageMonitorComponent component;

    public PhotoFeedPagerCallback(PhotoFeedImageMonitorComponent photoFeedImageMonitorComponent) {
        this.component = photoFeedImageMonitorComponent;
    }

    @Override
    public final void onPageChanged(int i) {
        this.component.monitorState.markLoading(i);
    }

    @Override
    public final void onPageReset() {
    }
}
