/*
 * Factory for the "header_info" component. It registers PoiHeaderCell, accepts only
 * PoiDetailResponse data, and merges updates through PoiDetailResponseDataType. When one of two
 * preload experiment instances is on, PoiCollectInfoCellProvider supplies page-based layouts. It
 * is the only factory here whose service returns an object, and it always builds
 * PoiDetailInfoAssem.
 */
package app.ui;

import com.ss.android.ugc.aweme.localservice.experiment.SlashComponentUIPreloadExp;
import com.ss.android.ugc.aweme.poi.detail.basicinfo.PoiDetailInfoAssem;
import com.ss.android.ugc.aweme.poi.detail.basicinfo.header.PoiHeaderCell;
import com.ss.android.ugc.aweme.poi.detail.container.PoiListApi;
import com.ss.android.ugc.aweme.slash.component.BaseComponentData;

public final class PoiHeaderInfoComponent implements SlashComponentFactory, ComponentFactory7 {

    @Override
    public void registerCells(CellRegistry cellRegistry) {
        cellRegistry.registerCellClass(PoiHeaderCell.class);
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
        // Either instance alone turns the provider on; with both off no preloading is offered.
        if (!SlashComponentUIPreloadExp.isInstanceEnabled("poi_head_info")
                && !SlashComponentUIPreloadExp.isInstanceEnabled("travel_head_info")) {
            return null;
        }
        return new PoiCollectInfoCellProvider();
    }

    @Override
    public ComponentSpec2<PoiListApi.PoiDetailResponse> getSpec() {
        return new PoiDetailResponseDataType();
    }

    @Override
    public boolean acceptsData(BaseComponentData baseComponentData, boolean usePreloadData) {
        // Null fails the instanceof test on its own, so in effect this is true only for a
        // PoiDetailResponse.
        return (baseComponentData == null || !(baseComponentData instanceof PoiListApi.PoiDetailResponse)) ? false : true;
    }

    @Override
    public String getComponentName() {
        return "header_info";
    }

    @Override
    public BindableSlashItem service() {
        // A new holder is created on each call; none is cached in the factory.
        return new PoiAnchorHolder2();
    }

    @Override
    public KClassRef2 createComponent(BaseComponentData data, SlashPageHost pageHost) {
        return ReflectionFactoryHolder.createKClass(PoiDetailInfoAssem.class);
    }
}
