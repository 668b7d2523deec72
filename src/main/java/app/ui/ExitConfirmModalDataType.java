/*
 * Spec binding ExitConfirmModalData to type id 60000; merging keeps the base data.
 */
package app.ui;

import com.ss.android.ugc.aweme.poi.osp.repo.model.ExitConfirmModalData;
import com.ss.android.ugc.aweme.slash.component.BaseComponentData;

public final class ExitConfirmModalDataType implements ComponentSpec2<ExitConfirmModalData> {

    @Override
    public Class<ExitConfirmModalData> getDataClass() {
        return ExitConfirmModalData.class;
    }

    @Override
    public BaseComponentData merge(BaseComponentData baseComponentData, BaseComponentData exposedData) {
        // exposedData is never read; the base value is returned as given, null included.
        return baseComponentData;
    }

    @Override
    public int getTypeId() {
        return 60000;
    }
}
