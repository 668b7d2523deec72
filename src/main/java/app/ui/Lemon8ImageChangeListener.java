/*
 * Network-state observer that reloads the image assem's current image when connectivity becomes
 * AVAILABLE and the cover has not yet loaded successfully; other transitions do nothing.
 */
package app.ui;

import com.ss.android.ugc.aweme.feed.model.PhotoModeImageUrlModel;
import com.ss.android.ugc.aweme.search.pages.result.common.searchlemon8photo.core.ui.assem.Lemon8ImageAssem;

public final class Lemon8ImageChangeListener implements StateObserver {
    public final Lemon8ImageAssem assem;

    @Override
    public final void onChange(NetworkState2 oldState, NetworkState2 newState) {
        // A null new state is ignored, and only the AVAILABLE case acts.
        if (newState != null) {
            switch(newState) {
            case AVAILABLE:
                // Retry the cover once the network comes back
                if (oldState != NetworkState2.AVAILABLE) {
                    PhotoModeImageUrlModel current = assem.currentImage;
                    // A null old state also counts as a transition into AVAILABLE; the reload is
                    // skipped when no image is set or its cover already loaded.
                    if (current != null && !current.isCoverLoadSuccess()) {
                        assem.loadImage();
                    }
                }
                break;
            default:
                break;
            }
        }

    }

    public Lemon8ImageChangeListener(Lemon8ImageAssem assem) {
        this.assem = assem;
    }
}
