/*
 * Data spec for PoiScrollBottomBarModule with a 60000 ms timeout.
 */
package app.ui;

import com.ss.android.ugc.aweme.poi.detail.container.bottom.dynamicscroll.PoiScrollBottomBarModule;
import com.ss.android.ugc.aweme.slash.component.BaseComponentData;

public final class PoiScrollBottomBarProvider implements ComponentSpec<PoiScrollBottomBarModule> {
    @Override
    public final Class<PoiScrollBottomBarModule> getDataClass() {
        return PoiScrollBottomBarModule.class;
    }

    @Override
    public final int getTimeoutMs() {
        return 60000;
    }

    @Override
    public final BaseComponentData merge(BaseComponentData baseComponentData, BaseComponentData baseComponentData2) {
        // Merge keeps the first argument and drops the second, even when the first is null.
        return baseComponentData;
    }
}
