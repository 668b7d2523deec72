/*
 * Factory for the "osp_privacy" component. It registers PoiOrderSubmitPrivacyAssemCell with the
 * cell registry, describes its data through DisclaimerDataType, and accepts any non-null data. It
 * reports itself disabled, has no cell provider or service, and bindHooks adds nothing.
 */
package app.ui;

import com.ss.android.ugc.aweme.poi.osp.component.config.PoiOrderSubmitPrivacyAssemCell;
import com.ss.android.ugc.aweme.poi.osp.repo.model.DisclaimerInfoData;
import com.ss.android.ugc.aweme.slash.component.BaseComponentData;

public final class OspPrivacyComponent implements ComponentFactory7 {

    @Override
    public void registerCells(CellRegistry cellRegistry) {
        // Registers by cell class alone; no numeric type id is given here, unlike the charts
        // factories.
        cellRegistry.registerCellClass(PoiOrderSubmitPrivacyAssemCell.class);
    }

    @Override
    public boolean isEnabled() {
        return false;
    }

    @Override
    public void bindHooks(CellRegistry cellRegistry, ComponentItem item) {
    }

    @Override
    public PoiComponentProvider createCellProvider() {
        return null;
    }

    @Override
    public ComponentSpec2<DisclaimerInfoData> getSpec() {
        return new DisclaimerDataType();
    }

    @Override
    public String getComponentName() {
        return "osp_privacy";
    }

    @Override
    public boolean acceptsData(BaseComponentData baseComponentData, boolean usePreloadData) {
        // Any non-null data passes, including data of a type other than DisclaimerInfoData, since
        // the type is not checked.
        return baseComponentData != null;
    }

    @Override
    public BindableSlashItem service() {
        return null;
    }
}
