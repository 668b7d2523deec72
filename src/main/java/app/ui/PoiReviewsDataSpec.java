/*
 * Describes review list data to the component framework: its data class, a cache duration of
 * 60000, and a merge that keeps the first data and discards the second.
 */
package app.ui;

import com.ss.android.ugc.aweme.poi.reviews.PoiReviewsApi;
import com.ss.android.ugc.aweme.slash.component.BaseComponentData;

public final class PoiReviewsDataSpec implements ComponentSpec<PoiReviewsApi.PoiReviewListResponse> {
    @Override
    public final int getCacheDuration() {
        return 60000;
    }

    @Override
    public final Class<PoiReviewsApi.PoiReviewListResponse> getDataClass() {
        return PoiReviewsApi.PoiReviewListResponse.class;
    }

    @Override
    public final BaseComponentData merge(BaseComponentData baseComponentData, BaseComponentData baseComponentData2) {
        return baseComponentData;
    }
}
