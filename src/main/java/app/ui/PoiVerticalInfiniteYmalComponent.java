/*
 * A slash component factory for PoiDetailYmalModule data that is always enabled. It registers
 * PoiVerticalInfiniteYmalCell under the number 50004, supplies PoiVerticalInfiniteYmalSpec and
 * names PoiVerticalInfiniteYmalAssem as its component class. Card holder, service and name are all
 * null, and bindCell does nothing.
 */
package app.ui;

import com.ss.android.ugc.aweme.poi.detail.ymal.vertical.PoiDetailYmalModule;
import com.ss.android.ugc.aweme.poi.detail.ymal.vertical.PoiVerticalInfiniteYmalAssem;
import com.ss.android.ugc.aweme.poi.detail.ymal.vertical.PoiVerticalInfiniteYmalCell;
import com.ss.android.ugc.aweme.poi.mapdetail.model.PoiGeneralCard;
import com.ss.android.ugc.aweme.poi.mapmode.model.PoiDiscoveryCard;
import com.ss.android.ugc.aweme.slash.component.BaseComponentData;

import java.util.List;

public final class PoiVerticalInfiniteYmalComponent implements SlashComponentFactory, ComponentServiceHolder {
    @Override
    public final void registerCells(CellRegistry registry) {
        // 50004 here matches the priority returned by PoiVerticalInfiniteYmalSpec.
        registry.registerCellEntry(new CellEntry(50004, PoiVerticalInfiniteYmalCell.class));
    }

    @Override
    public final PoiComponentProvider getCardHolder() {
        // This hook, service and getName all return null.
        return null;
    }

    @Override
    public final BindableSlashItem service() {
        return null;
    }

    @Override
    public final ComponentSpec<?> getSpec() {
        // Each call builds a fresh spec.
        return new PoiVerticalInfiniteYmalSpec();
    }

    @Override
    public final String getName() {
        return null;
    }

    @Override
    public final boolean isEnabled() {
        // Reports true without looking at any data.
        return true;
    }

    // Accepts the module when either the legacy or the v2 POI list has entries.
    @Override
    public final boolean checkData(BaseComponentData baseComponentData, boolean z) {
        // poiList is tried before poiListV2. Non-module data, or a module whose two lists are both
        // null or empty, gives false, and the boolean argument is unused.
        if (baseComponentData instanceof PoiDetailYmalModule) {
            PoiDetailYmalModule poiDetailYmalModule = (PoiDetailYmalModule) baseComponentData;
            List<PoiDiscoveryCard> poiList = poiDetailYmalModule.getPoiList();
            if (poiList != null && !poiList.isEmpty()) {
                return true;
            }
            List<PoiGeneralCard> poiListV2 = poiDetailYmalModule.getPoiListV2();
            if (poiListV2 != null && !poiListV2.isEmpty()) {
                return true;
            }
        }
        return false;
    }

    @Override
    public final void bindCell(CellRegistry cellRegistry, ComponentItem componentItem) {
    }

    @Override
    public final KClassRef createComponent(BaseComponentData baseComponentData, PoiDataSource poiDataSource) {
        // The result depends on neither argument.
        return KClassFactory.createKClass(PoiVerticalInfiniteYmalAssem.class);
    }
}
