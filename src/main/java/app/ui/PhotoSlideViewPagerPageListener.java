/*
 * Relays photo pager index events from a PhotoSlideViewPagerComponent to its photo view model, one
 * marker call per event kind. Settling also raises the play tracker's highest index, refreshes the
 * adapter's holder and reports the index to the photo cell ability.
 */
package app.ui;

import com.ss.android.ugc.aweme.ui.feed.photos.assem.PhotoSlideViewPagerComponent;

public final class PhotoSlideViewPagerPageListener implements PhotoIndexListener {
    public final PhotoSlideViewPagerComponent component;

    public PhotoSlideViewPagerPageListener(PhotoSlideViewPagerComponent component) {
        this.component = component;
    }

    @Override
    public void onIndexChanged(int index) {
        component.getPhotoViewModel().markPageExposed(index);
    }

    @Override
    public void onIndexLoadStarted(int index) {
        component.getPhotoViewModel().markPageLoadStarted(index);
    }

    @Override
    public void onIndexFailed(int index) {
        component.getPhotoViewModel().markPageFailed(index);
    }

    @Override
    public void onIndexRendered(int index) {
        component.getPhotoViewModel().markPageRendered(index);
    }

    @Override
    public void onIndexScrolled(int index) {
        component.getPhotoViewModel().markPageViewed(index);
    }

    @Override
    public void onIndexSettled(int index) {
        ImagePlayTracker tracker = component.getPhotoViewModel().playTracker;
        // Kept as a running maximum: with 2 recorded, settling at 5 gives 5, and a later settle at
        // 3 keeps 5.
        tracker.maxIndex = Math.max(tracker.maxIndex, index);
        PhotoModeAdapter adapter = component.photoModeAdapter;
        if (adapter != null) {
            adapter.refreshHolder(index);
        }
        // The index reaches the PhotoLayoutHost boxed; without a cell ability the tracker and
        // holder updates above still happen.
        PhotoLayoutHost photoCellAbility = component.getPhotoCellAbility();
        if (photoCellAbility != null) {
            photoCellAbility.setCurrentIndex(Integer.valueOf(index));
        }
    }
}
