/*
 * Spec binding ChartsBasicData to type id 50011, the id PoiChartsCardComponent registers its cell
 * under; merging keeps the base data.
 */
package app.ui;

import com.ss.android.ugc.aweme.poi.detail.container.newarchi.data.PoiDetailApi;
import com.ss.android.ugc.aweme.slash.component.BaseComponentData;

public final class PoiChartsDataType implements ComponentSpec2<PoiDetailApi.ChartsBasicData> {

    @Override
    public Class<PoiDetailApi.ChartsBasicData> getDataClass() {
        return PoiDetailApi.ChartsBasicData.class;
    }

    @Override
    public BaseComponentData merge(BaseComponentData baseComponentData, BaseComponentData exposedData) {
        return baseComponentData;
    }

    @Override
    public int getTypeId() {
        return 50011;
    }
}
