/*
 * ILSFeedGPSCardService whose clearExploreNearbyBtnData does nothing, so no data is cleared.
 */
package app.ui;

import com.ss.android.ugc.aweme.poi.feedcard.ILSFeedGPSCardService;

public final class NoOpFeedGpsCardService implements ILSFeedGPSCardService {
    @Override
    public final void clearExploreNearbyBtnData() {
    }
}
