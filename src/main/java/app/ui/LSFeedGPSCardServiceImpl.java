/*
 * Resets all four explore-nearby fields in ExploreNearbyState to their initial values. This also
 * restarts the show counter that PoiAnchorServiceImpl.shouldAddNearbyExplore caps.
 */
package app.ui;

import com.ss.android.ugc.aweme.poi.feedcard.ILSFeedGPSCardService;

import kotlin.Pair;

public final class LSFeedGPSCardServiceImpl implements ILSFeedGPSCardService {
    @Override // com.ss.android.ugc.aweme.poi.feedcard.ILSFeedGPSCardService
    public final void clearExploreNearbyBtnData() {
        ExploreNearbyState.hasExploreNearby = false;
        ExploreNearbyState.exploreNearbyCount = 0;
        ExploreNearbyState.exploreNearbyBtnData = new Pair<>("", Boolean.FALSE);
        ExploreNearbyState.exploreNearbyText = null;
    }
}
