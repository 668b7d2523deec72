/*
 * Spec binding QuickNavBarModule to type id 60000; merging returns the base data unchanged.
 */
package app.ui;

import com.ss.android.ugc.aweme.slash.component.BaseComponentData;
import com.ss.android.ugc.aweme.slash.component.navigation.QuickNavBarModule;

public final class QuickNavDataType implements ComponentSpec2<QuickNavBarModule> {

    @Override
    public Class<QuickNavBarModule> getDataClass() {
        return QuickNavBarModule.class;
    }

    @Override
    public BaseComponentData merge(BaseComponentData baseComponentData, BaseComponentData exposedData) {
        // exposedData is never read, so the base value is returned even when it is null.
        return baseComponentData;
    }

    @Override
    public int getTypeId() {
        return 60000;
    }
}
