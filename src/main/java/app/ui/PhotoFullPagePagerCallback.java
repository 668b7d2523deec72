/*
 * Marks the new slide as loading in the full-page monitor's shared state on each pager page
 * change; reset events do nothing.
 */
package app.ui;

import com.ss.android.ugc.aweme.mob.PhotoFullPageImageMonitorComponent;

public final class PhotoFullPagePagerCallback implements PhotoPageListener {

    public final PhotoFullPageImageMonitorComponent component;

    public PhotoFullPagePagerCallback(PhotoFullPageImageMonitorComponent photoFullPageImageMonitorComponent) {
        this.component = photoFullPageImageMonitorComponent;
    }

    @Override
    public final void onPageChanged(int i) {
        this.component.monitorState.markLoading(i);
    }

    @Override
    public final void onPageReset() {
    }
}
