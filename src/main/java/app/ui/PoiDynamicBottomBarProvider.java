/*
 * Data spec for PoiStableBottomBarModule with a 60000 ms timeout.
 */
package app.ui;

import com.ss.android.ugc.aweme.poi.detail.container.bottom.stable.PoiStableBottomBarModule;
import com.ss.android.ugc.aweme.slash.component.BaseComponentData;

public final class PoiDynamicBottomBarProvider implements ComponentSpec<PoiStableBottomBarModule> {
    @Override
    public final Class<PoiStableBottomBarModule> getDataClass() {
        return PoiStableBottomBarModule.class;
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
