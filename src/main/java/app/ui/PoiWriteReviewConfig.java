package app.ui;

import com.ss.android.ugc.aweme.poi.reviews.PoiReviewsApi;
import com.ss.android.ugc.aweme.slash.component.BaseComponentData;

/**
 * Data config for write review.
 */
public final class PoiWriteReviewConfig implements ComponentSpec2<PoiReviewsApi.PoiWriteReviewResponse> {

    /**
     * @return the new [data]; the old one is dropped.
     */
    @Override
    public BaseComponentData merge(BaseComponentData data,
                                   BaseComponentData data2) {
        // Keeps the first argument; the second is never read.
        return data;
    }

    @Override
    public Class<PoiReviewsApi.PoiWriteReviewResponse> getDataClass() {
        return PoiReviewsApi.PoiWriteReviewResponse.class;
    }

    @Override
    public int getTimeout() {
        // 60 * 1000 = 60000, one minute when read as milliseconds.
        return 60 * 1000;
    }
}
