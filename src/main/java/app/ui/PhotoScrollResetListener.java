/*
 * Callback that sets the collection photo-scroll view model to the paused state on every event. It
 * reads the view model from the component at event time.
 */
package app.ui;

import com.ss.android.ugc.aweme.ui.feed.collection.PhotoScrollControlInCollectionComponent;

public final class PhotoScrollResetListener implements SimpleCallback {
    public final PhotoScrollControlInCollectionComponent component;

    public PhotoScrollResetListener(PhotoScrollControlInCollectionComponent scrollComponent) {
        this.component = scrollComponent;
    }

    @Override
    public final void onEvent() {
        this.component.getScrollViewModel().setPausedState(true);
    }
}
