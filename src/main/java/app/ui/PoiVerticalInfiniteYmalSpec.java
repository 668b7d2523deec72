/*
 * Binds the vertical infinite Ymal component to PoiDetailYmalModule data with priority 50004.
 */
package app.ui;

import com.ss.android.ugc.aweme.poi.detail.ymal.vertical.PoiDetailYmalModule;
import com.ss.android.ugc.aweme.slash.component.BaseComponentData;

public final class PoiVerticalInfiniteYmalSpec implements ComponentSpec<PoiDetailYmalModule> {
    @Override
    public final int getPriority() {
        return 50004;
    }

    @Override
    public final Class<PoiDetailYmalModule> getDataClass() {
        return PoiDetailYmalModule.class;
    }

    @Override
    public final BaseComponentData mergeData(BaseComponentData baseComponentData, BaseComponentData baseComponentData2) {
        // Keeps the first module and ignores the second when two are merged.
        return baseComponentData;
    }
}
