/*
 * Factory for the "poi_charts_card_v3" component, built as PoiDetailChartsV3Assem. It registers
 * PoiChartsV3Cell under id 50012, the id PoiChartsV3DataType reports. It accepts the same
 * ChartsBasicData as the older charts card, under the same check, but it has no cell provider and
 * so does no layout preloading.
 */
package app.ui;

import com.ss.android.ugc.aweme.poi.detail.chartv3.PoiDetailChartsV3Assem;
import com.ss.android.ugc.aweme.poi.detail.chartv3.config.PoiChartsV3Cell;
import com.ss.android.ugc.aweme.poi.detail.container.newarchi.data.PoiDetailApi;
import com.ss.android.ugc.aweme.slash.component.BaseComponentData;

public final class PoiChartsV3Component implements SlashComponentFactory, ComponentFactory7 {

    @Override
    public void registerCells(CellRegistry cellRegistry) {
        // The id 50012 must stay equal to PoiChartsV3DataType.getTypeId, and it differs from the
        // 50011 used by the older charts cell.
        cellRegistry.registerEntry(new CellEntry(50012, PoiChartsV3Cell.class));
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
    public ComponentSpec2<PoiDetailApi.ChartsBasicData> getSpec() {
        return new PoiChartsV3DataType();
    }

    @Override
    public boolean acceptsData(BaseComponentData baseComponentData, boolean usePreloadData) {
        // The same test as PoiChartsCardComponent, so any data one of them accepts, the other
        // accepts too.
        return baseComponentData instanceof PoiDetailApi.ChartsBasicData
                && ((PoiDetailApi.ChartsBasicData) baseComponentData).hasChartsBasicData$poi_release();
    }

    @Override
    public String getComponentName() {
        return "poi_charts_card_v3";
    }

    @Override
    public BindableSlashItem service() {
        return null;
    }

    @Override
    public KClassRef2 createComponent(BaseComponentData data, SlashPageHost pageHost) {
        return ReflectionFactoryHolder.createKClass(PoiDetailChartsV3Assem.class);
    }
}
