/*
 * Data spec for the guides card. It types its data as PoiGuidesBasicData, keeps the first of the
 * two values passed to merge, and reports a timeout of 60 * 1000 = 60,000.
 */
package app.ui;

import com.ss.android.ugc.aweme.poi.detail.container.newarchi.data.PoiDetailApi;
import com.ss.android.ugc.aweme.slash.component.BaseComponentData;

/**
 * 攻略卡片数据配置
 */
public final class PoiGuidesDataConfig implements ComponentSpec2<PoiDetailApi.PoiGuidesBasicData> {

    /**
     * @return the new [data]; the old one is dropped.
     */
    @Override
    public BaseComponentData merge(BaseComponentData data,
                                   BaseComponentData data2) {
        return data;
    }

    /**
     * The same class that PoiGuidesCardComponent.checkData accepts.
     */
    @Override
    public Class<PoiDetailApi.PoiGuidesBasicData> getDataClass() {
        return PoiDetailApi.PoiGuidesBasicData.class;
    }

    @Override
    public int getTimeout() {
        return 60 * 1000;
    }
}
