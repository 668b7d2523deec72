/*
 * Spec binding PoiDetailResponse to type id 60000. Unlike the other specs here, merge does combine
 * data when both sides are detail responses.
 */
package app.ui;

import com.ss.android.ugc.aweme.poi.detail.container.PoiListApi;
import com.ss.android.ugc.aweme.slash.component.BaseComponentData;

public final class PoiDetailResponseDataType implements ComponentSpec2<PoiListApi.PoiDetailResponse> {

    @Override
    public Class<PoiListApi.PoiDetailResponse> getDataClass() {
        return PoiListApi.PoiDetailResponse.class;
    }

    @Override
    public BaseComponentData merge(BaseComponentData baseComponentData, BaseComponentData exposedData) {
        // Both values must be detail responses: with a null or differently typed exposedData, the
        // base data comes back unchanged.
        if (baseComponentData instanceof PoiListApi.PoiDetailResponse && exposedData instanceof PoiListApi.PoiDetailResponse) {
            // The result is whatever the response's own merge returns, given the exposed response
            // as its argument.
            return ((PoiListApi.PoiDetailResponse) baseComponentData).merge$poi_release((PoiListApi.PoiDetailResponse) exposedData);
        }
        return baseComponentData;
    }

    @Override
    public int getTypeId() {
        return 60000;
    }
}
