/*
 * Describes the bottom-space component data: its model class is BottomSpaceModule, a merge keeps
 * the first data, and the cache time is 60000.
 */
package app.ui;

import com.ss.android.ugc.aweme.poi.detail.bottomspace.BottomSpaceModule;
import com.ss.android.ugc.aweme.slash.component.BaseComponentData;

public final class BottomSpaceComponentSpec implements ComponentSpec2<BottomSpaceModule> {
    @Override
    public final Class<BottomSpaceModule> getDataClass() {
        return BottomSpaceModule.class;
    }

    @Override
    public final BaseComponentData merge(BaseComponentData baseComponentData, BaseComponentData baseComponentData2) {
        return baseComponentData;
    }

    @Override
    public final int getCacheTime() {
        return 60000;
    }
}
