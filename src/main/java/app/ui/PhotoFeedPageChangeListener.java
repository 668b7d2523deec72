/*
 * Handles page selection in the photo feed only when the view model has image monitoring enabled.
 * On a real page change it first collects events for the previously tracked page, then triggers a
 * report for the new one. It always records the selection in the component's lastPosition, which
 * the next call compares against. Scroll callbacks are ignored.
 */
package app.ui;

import com.ss.android.ugc.aweme.mob.PhotoFeedImageMonitorComponent;
import com.ss.android.ugc.aweme.ui.feed.photos.PhotoViewModelV2;

public final class PhotoFeedPageChangeListener implements LiveRoomPageListener {

    public final PhotoFeedImageMonitorComponent component;

    public PhotoFeedPageChangeListener(PhotoFeedImageMonitorComponent photoFeedImageMonitorComponent) {
        this.component = photoFeedImageMonitorComponent;
    }

    @Override
    public final void onPageScrollStateChanged(int i) {
    }

    @Override
    public final void onPageScrolled(int i, float f, int i2) {
    }

    @Override
    public final void onPageSelected(int i) {
        if (((PhotoViewModelV2) this.component.photoViewModel.getValue()).imageMonitorEnabled) {
            PhotoFeedImageMonitorComponent photoFeedImageMonitorComponent = this.component;
            int lastPosition = photoFeedImageMonitorComponent.lastPosition;
            // Selecting the same page again skips both calls but still stores the position.
            if (lastPosition != i) {
                photoFeedImageMonitorComponent.monitorState.collectEventsIfReady(lastPosition);
                this.component.monitorState.triggerReport(i);
            }
            this.component.lastPosition = i;
        }
    }
}
