/*
 * Data spec for the dynamic nav bar: it binds the data to PoiDynamicNavBarModule, reports 60000 as
 * the refresh interval, and merges two data objects by delegating to the module's own merge when
 * both are modules.
 */
package app.ui;

import com.ss.android.ugc.aweme.poi.detail.container.navbar.dynamic.PoiDynamicNavBarModule;
import com.ss.android.ugc.aweme.slash.component.BaseComponentData;

public final class PoiDynamicNavBarMerger implements ComponentSpec2<PoiDynamicNavBarModule> {
    @Override
    public final int getRefreshInterval() {
        return 60000;
    }

    @Override
    public final Class<PoiDynamicNavBarModule> getDataClass() {
        return PoiDynamicNavBarModule.class;
    }

    @Override
    public final BaseComponentData merge(BaseComponentData baseComponentData, BaseComponentData baseComponentData2) {
        // If either argument is not a PoiDynamicNavBarModule (null included), the first is
        // returned unchanged; for example, merge(module, null) returns module. Otherwise the first
        // module merges in the second through merge$poi_release, and that result is returned.
        return (!(baseComponentData instanceof PoiDynamicNavBarModule) || !(baseComponentData2 instanceof PoiDynamicNavBarModule)) ? baseComponentData : ((PoiDynamicNavBarModule) baseComponentData).merge$poi_release((PoiDynamicNavBarModule) baseComponentData2);
    }
}
