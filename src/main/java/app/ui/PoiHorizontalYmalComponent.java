/*
 * A slash component factory for PoiDetailYmalModule data. It registers PoiHorizontalYmalCell,
 * supplies PoiHorizontalYmalSpec as its spec and names PoiHorizontalYmalAssem as the component
 * class. checkData decides whether a module qualifies, while the other hooks return null or false,
 * or do nothing.
 */
package app.ui;

import com.ss.android.ugc.aweme.poi.detail.ymal.horizontal.PoiHorizontalYmalAssem;
import com.ss.android.ugc.aweme.poi.detail.ymal.horizontal.PoiHorizontalYmalCell;
import com.ss.android.ugc.aweme.poi.detail.ymal.vertical.PoiDetailYmalModule;
import com.ss.android.ugc.aweme.poi.mapmode.model.PoiDiscoveryCard;
import com.ss.android.ugc.aweme.slash.component.BaseComponentData;

import java.util.List;

public final class PoiHorizontalYmalComponent implements SlashComponentFactory, ComponentServiceHolder {
    @Override
    public final void registerCells(CellRegistry registry) {
        registry.registerCell(PoiHorizontalYmalCell.class);
    }

    @Override
    public final PoiComponentProvider getCardHolder() {
        // Card holder, service and name are all absent here; callers get null from each of these
        // three hooks.
        return null;
    }

    @Override
    public final BindableSlashItem service() {
        return null;
    }

    @Override
    public final ComponentSpec<?> getSpec() {
        // A new spec object is created on every call.
        return new PoiHorizontalYmalSpec();
    }

    @Override
    public final String getName() {
        return null;
    }

    @Override
    public final boolean isEnabled() {
        // Reports false whatever data is involved.
        return false;
    }

    @Override
    public final boolean checkData(BaseComponentData baseComponentData, boolean z) {
        // Only a PoiDetailYmalModule whose poiList is non-null and non-empty passes; any other
        // data type gives false, and the boolean argument plays no part.
        if (baseComponentData instanceof PoiDetailYmalModule) {
            List<PoiDiscoveryCard> poiList = ((PoiDetailYmalModule) baseComponentData).getPoiList();
            if (poiList != null && !poiList.isEmpty()) {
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
        // Returns the same assem class regardless of the data or data source passed in.
        return KClassFactory.createKClass(PoiHorizontalYmalAssem.class);
    }
}
