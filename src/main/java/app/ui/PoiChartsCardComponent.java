/*
 * Factory for the "poi_charts_card" component. It registers PoiChartsCell under id 50011, the same
 * id PoiChartsDataType reports, so the cell and the spec line up. Data is accepted only when it is
 * ChartsBasicData holding charts data, and the same check gates PoiChartsCellProvider. A preload
 * cell provider is created only when one of two experiment instances is on, and the built
 * component is always PoiDetailChartsAssem.
 */
package app.ui;

import com.ss.android.ugc.aweme.localservice.experiment.SlashComponentUIPreloadExp;
import com.ss.android.ugc.aweme.poi.detail.charts.PoiChartsCell;
import com.ss.android.ugc.aweme.poi.detail.charts.PoiDetailChartsAssem;
import com.ss.android.ugc.aweme.poi.detail.container.newarchi.data.PoiDetailApi;
import com.ss.android.ugc.aweme.slash.component.BaseComponentData;

public final class PoiChartsCardComponent implements SlashComponentFactory, ComponentFactory7 {

    @Override
    public void registerCells(CellRegistry cellRegistry) {
        // The id 50011 must stay equal to PoiChartsDataType.getTypeId.
        cellRegistry.registerEntry(new CellEntry(50011, PoiChartsCell.class));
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
        // Either instance alone is enough: with "poi_charts_card" off and "poi_tab_charts" on, a
        // provider is still returned; with both off the result is null.
        if (!SlashComponentUIPreloadExp.isInstanceEnabled("poi_charts_card")
                && !SlashComponentUIPreloadExp.isInstanceEnabled("poi_tab_charts")) {
            return null;
        }
        return new PoiChartsCellProvider();
    }

    @Override
    public ComponentSpec2<PoiDetailApi.ChartsBasicData> getSpec() {
        return new PoiChartsDataType();
    }

    @Override
    public boolean acceptsData(BaseComponentData baseComponentData, boolean usePreloadData) {
        // A null argument fails the instanceof test, so it is rejected without calling the data
        // method.
        return baseComponentData instanceof PoiDetailApi.ChartsBasicData
                && ((PoiDetailApi.ChartsBasicData) baseComponentData).hasChartsBasicData$poi_release();
    }

    @Override
    public String getComponentName() {
        return "poi_charts_card";
    }

    @Override
    public BindableSlashItem service() {
        return null;
    }

    @Override
    public KClassRef2 createComponent(BaseComponentData data, SlashPageHost pageHost) {
        return ReflectionFactoryHolder.createKClass(PoiDetailChartsAssem.class);
    }
}
