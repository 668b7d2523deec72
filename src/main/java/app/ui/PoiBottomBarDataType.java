/*
 * Spec binding PoiBottomBarModule to type id 60000; merging returns the base data unchanged.
 */
package app.ui;

import com.ss.android.ugc.aweme.poi.detail.container.bottom.PoiBottomBarModule;
import com.ss.android.ugc.aweme.slash.component.BaseComponentData;

public final class PoiBottomBarDataType implements ComponentSpec2<PoiBottomBarModule> {

    @Override
    public Class<PoiBottomBarModule> getDataClass() {
        return PoiBottomBarModule.class;
    }

    @Override
    public BaseComponentData merge(BaseComponentData baseComponentData, BaseComponentData exposedData) {
        return baseComponentData;
    }

    @Override
    public int getTypeId() {
        return 60000;
    }
}
