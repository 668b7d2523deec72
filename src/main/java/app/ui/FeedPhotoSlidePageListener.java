/*
 * Relays photo pager index events from a FeedPhotoSlideAssem to its view model, one marker call
 * per event kind. On settle it also updates the play tracker, refreshes the adapter's holder and
 * sets the assem's current index.
 */
package app.ui;

import com.ss.android.ugc.aweme.ui.feed.photos.assem.FeedPhotoSlideAssem;

public final class FeedPhotoSlidePageListener implements PhotoIndexListener {
    public final FeedPhotoSlideAssem assem;

    public FeedPhotoSlidePageListener(FeedPhotoSlideAssem assem) {
        this.assem = assem;
    }

    @Override
    public void onIndexChanged(int index) {
        assem.getViewModel().markPageExposed(index);
    }

    @Override
    public void onIndexLoadStarted(int index) {
        assem.getViewModel().markPageLoadStarted(index);
    }

    @Override
    public void onIndexFailed(int index) {
        assem.getViewModel().markPageFailed(index);
    }

    @Override
    public void onIndexRendered(int index) {
        assem.getViewModel().markPageRendered(index);
    }

    @Override
    public void onIndexScrolled(int index) {
        assem.getViewModel().markPageViewed(index);
    }

    @Override
    public void onIndexSettled(int index) {
        ImagePlayTracker tracker = assem.getViewModel().playTracker;
        // maxIndex only grows: with 4 recorded, settling at 2 keeps 4 and settling at 6 stores 6.
        tracker.maxIndex = Math.max(tracker.maxIndex, index);
        PhotoModeAdapter adapter = assem.photoModeAdapter;
        if (adapter != null) {
            // With no adapter attached the holder refresh is skipped, but the current index is
            // still set below.
            adapter.refreshHolder(index);
        }
        assem.setCurrentIndex(index);
    }
}
