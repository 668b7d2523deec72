/*
 * Sets each review tab's label from the tab infos in a loaded review list response, matching tabs
 * by index.
 */
package app.ui;

import com.ss.android.ugc.aweme.poi.reviews.PoiReviewsApi;

import java.util.List;

public final class PoiReviewsTabResolver implements ResultCallback37 {
    public final LoadState3<PoiReviewsApi.PoiReviewListResponse> state;

    public PoiReviewsTabResolver(LoadState3<PoiReviewsApi.PoiReviewListResponse> loadState) {
        this.state = loadState;
    }

    @Override
    public final void onConfigureTab(Tab2 tab2, int i) {
        String reviewTabName;
        // This only works once the state is a Success4; the cast throws for any other state.
        PoiReviewsApi.PoiReviewListResponse poiReviewListResponse = (PoiReviewsApi.PoiReviewListResponse) ((Success4) this.state).value;
        List<PoiReviewsApi.PoiReviewsTabInfoModel> reviewTabInfos;
        PoiReviewsApi.PoiReviewsTabInfoModel poiReviewsTabInfoModel;
        // A null response, a null tab list or an index past the end gives a null label. For
        // example, index 2 with two tab infos sets null.
        if (poiReviewListResponse != null && (reviewTabInfos = poiReviewListResponse.getReviewTabInfos()) != null
                && (poiReviewsTabInfoModel = (PoiReviewsApi.PoiReviewsTabInfoModel) ListUtils17.getOrNull(i, reviewTabInfos)) != null) {
            reviewTabName = poiReviewsTabInfoModel.getReviewTabName();
        } else {
            reviewTabName = null;
        }
        tab2.setText(reviewTabName);
    }
}
