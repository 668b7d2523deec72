/*
 * Slot factory for the guides card. It names the component type "poi_guides_card" and maps it to
 * PoiDetailGuidesAssem. It also supplies PoiGuidesDataConfig as the data spec and registers
 * PoiGuidesCell. Data is accepted only when it is guides data that reports having basic content.
 */
package app.ui;

import com.ss.android.ugc.aweme.poi.detail.container.newarchi.data.PoiDetailApi;
import com.ss.android.ugc.aweme.poi.detail.guides.PoiDetailGuidesAssem;
import com.ss.android.ugc.aweme.poi.detail.guides.PoiGuidesCell;
import com.ss.android.ugc.aweme.slash.component.BaseComponentData;

/**
 * 攻略卡片槽位
 */
public final class PoiGuidesCardComponent implements SlashComponentFactory, ComponentFactory7 {

    @Override
    public String getComponentType() {
        return "poi_guides_card";
    }

    @Override
    public KClassRef2 createComponent(BaseComponentData data,
                                      SlashPageHost host) {
        // Data and host are ignored; every call yields a reference to the same assem class.
        return ReflectionFactoryHolder.createKClass(PoiDetailGuidesAssem.class);
    }

    @Override
    public ComponentSpec2<PoiDetailApi.PoiGuidesBasicData> getSpec() {
        // A new config object is returned on each call.
        return new PoiGuidesDataConfig();
    }

    @Override
    public void registerCells(CellRegistry registry) {
        registry.register(PoiGuidesCell.class);
    }

    @Override
    public boolean checkData(BaseComponentData data, boolean isPreload) {
        // isPreload does not affect the check. Any other data type, or guides data without basic
        // content, is rejected.
        return data instanceof PoiDetailApi.PoiGuidesBasicData
                && ((PoiDetailApi.PoiGuidesBasicData) data).hasGuidesBasicData$poi_release();
    }

    /**
     * No service, provider or binding step is used: service and getProvider return null, isLazy is
     * false and bindComponent does nothing.
     */
    @Override
    public BindableSlashItem service() {
        return null;
    }

    @Override
    public boolean isLazy() {
        return false;
    }

    @Override
    public PoiComponentProvider getProvider() {
        return null;
    }


    @Override
    public void bindComponent(CellRegistry componentRegistry, ComponentItem item) {

    }
}
