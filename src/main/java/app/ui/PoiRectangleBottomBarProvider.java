/*
 * Data spec for PoiRectangleBottomBarModule with a 60000 ms timeout.
 */
package app.ui;

import com.ss.android.ugc.aweme.poi.detail.container.bottom.rectangle.PoiRectangleBottomBarModule;
import com.ss.android.ugc.aweme.slash.component.BaseComponentData;

public final class PoiRectangleBottomBarProvider implements ComponentSpec<PoiRectangleBottomBarModule> {
    @Override
    public final Class<PoiRectangleBottomBarModule> getDataClass() {
        return PoiRectangleBottomBarModule.class;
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
