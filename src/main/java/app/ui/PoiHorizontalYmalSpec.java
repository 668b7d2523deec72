/*
 * Binds the horizontal Ymal component to PoiDetailYmalModule data with priority 60000.
 */
package app.ui;

import com.ss.android.ugc.aweme.poi.detail.ymal.vertical.PoiDetailYmalModule;
import com.ss.android.ugc.aweme.slash.component.BaseComponentData;

public final class PoiHorizontalYmalSpec implements ComponentSpec<PoiDetailYmalModule> {
    @Override
    public final int getPriority() {
        return 60000;
    }

    @Override
    public final Class<PoiDetailYmalModule> getDataClass() {
        return PoiDetailYmalModule.class;
    }

    @Override
    public final BaseComponentData mergeData(BaseComponentData baseComponentData, BaseComponentData baseComponentData2) {
        // Merging keeps the first module and discards the second, so the earlier data wins.
        return baseComponentData;
    }
}
