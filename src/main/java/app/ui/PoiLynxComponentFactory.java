/*
 * Factory that registers the "poi_detail_lynx" slash component. It supplies a
 * PoiLynxResponseMerger as the spec for combining responses and a PoiLynxEmptyComponentData
 * provider. It creates a PoiDetailLynxAssem for each component and registers PoiLynxCell. Only
 * responses that carry lynx data pass validation.
 */
package app.ui;

import X._0zLX;
import X._12uz;

import com.ss.android.ugc.aweme.poi.detail.container.newarchi.data.PoiDetailApi;
import com.ss.android.ugc.aweme.poi.detail.lynx.PoiDetailLynxAssem;
import com.ss.android.ugc.aweme.poi.detail.lynx.PoiLynxCell;
import com.ss.android.ugc.aweme.slash.component.BaseComponentData;

public final class PoiLynxComponentFactory implements SlashComponentFactory, ComponentFactory7 {

    @Override
    public final ComponentSpec2<PoiDetailApi.PoiDetailLynxResponse> getSpec() {
        // A new merger is created on every call. The merger holds no fields, so instances are
        // interchangeable.
        return new PoiLynxResponseMerger();
    }

    @Override
    public final BindableSlashItem service() {
        return null;
    }

    @Override
    public final PoiComponentProvider getProvider() {
        return new PoiLynxEmptyComponentData();
    }

    @Override
    public final void bindComponent(CellRegistry cellRegistry, ComponentItem componentItem) {
    }

    @Override
    public final _12uz createComponent(BaseComponentData currentData, SlashPageHost slashPageHost) {
        // The component is built from the assem class only. currentData and slashPageHost are not
        // passed on.
        return _0zLX.LIZ(PoiDetailLynxAssem.class);
    }

    @Override
    public final void registerCells(CellRegistry cellRegistry) {
        cellRegistry.registerCell(PoiLynxCell.class);
    }

    @Override
    public final String getTypeName() {
        return "poi_detail_lynx";
    }

    @Override
    public final boolean isFallback() {
        // Returning false means this type is never the fallback for data that no other component
        // accepts.
        return false;
    }

    @Override
    public final boolean isValidData(BaseComponentData baseComponentData, boolean z) {
        // Accepts only a PoiDetailLynxResponse whose hasLynxData is true. null, other types and
        // empty lynx responses all fail, and the boolean argument does not affect the result.
        return baseComponentData instanceof PoiDetailApi.PoiDetailLynxResponse &&
                ((PoiDetailApi.PoiDetailLynxResponse) baseComponentData).hasLynxData();
    }
}
