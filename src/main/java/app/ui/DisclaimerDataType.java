/*
 * Spec that ties a component to DisclaimerInfoData under type id 60000, the same id several other
 * specs here report.
 */
package app.ui;

import com.ss.android.ugc.aweme.poi.osp.repo.model.DisclaimerInfoData;
import com.ss.android.ugc.aweme.slash.component.BaseComponentData;

public final class DisclaimerDataType implements ComponentSpec2<DisclaimerInfoData> {

    @Override
    public Class<DisclaimerInfoData> getDataClass() {
        return DisclaimerInfoData.class;
    }

    @Override
    public BaseComponentData merge(BaseComponentData baseComponentData, BaseComponentData exposedData) {
        // The exposed data is ignored, so the base data comes back unchanged, even when it is
        // null.
        return baseComponentData;
    }

    @Override
    public int getTypeId() {
        return 60000;
    }
}
