/*
 * Describes the floating icon's data: its model class is LynxFloatIconModel, a merge keeps the
 * first data, and the cache time is 60000.
 */
package app.ui;

import com.ss.android.ugc.aweme.slash.component.BaseComponentData;
import com.ss.android.ugc.aweme.slash.component.lynx.icon.LynxFloatIconModel;

public final class LynxFloatComponentSpec implements ComponentSpec2<LynxFloatIconModel> {
    @Override
    public final Class<LynxFloatIconModel> getDataClass() {
        return LynxFloatIconModel.class;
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
