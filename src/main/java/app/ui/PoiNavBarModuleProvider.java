/*
 * Data spec for PoiNavBarModule with a 60000 ms timeout.
 */
package app.ui;

import com.ss.android.ugc.aweme.poi.detail.container.navbar.normal.PoiNavBarModule;
import com.ss.android.ugc.aweme.slash.component.BaseComponentData;

public final class PoiNavBarModuleProvider implements ComponentSpec<PoiNavBarModule> {
    @Override
    public final Class<PoiNavBarModule> getDataClass() {
        return PoiNavBarModule.class;
    }

    @Override
    public final int getTimeoutMs() {
        return 60000;
    }

    @Override
    public final BaseComponentData merge(BaseComponentData baseComponentData, BaseComponentData baseComponentData2) {
        // Merge returns the first argument unchanged and ignores the second.
        return baseComponentData;
    }
}
