/*
 * Configures the order submit footer component under the key "osp_footer". It reports itself
 * disabled and accepts any non-null data. It creates the component as a class reference to
 * PoiOrderSubmitFooterAssem and builds its spec with OrderSummaryDataMerger. It supplies no card
 * holder and no service.
 */
package app.ui;

import com.ss.android.ugc.aweme.poi.osp.component.PoiOrderSubmitFooterAssem;
import com.ss.android.ugc.aweme.poi.osp.repo.model.OrderSummaryData;
import com.ss.android.ugc.aweme.slash.component.BaseComponentData;

public final class FooterComponentConfig implements SlashComponentFactory {
    @Override
    public String getKey() {
        return "osp_footer";
    }

    @Override
    public boolean isEnabled() {
        return false;
    }

    @Override
    public boolean checkData(BaseComponentData data, boolean isSslhd) {
        // The isSslhd flag is ignored; only nullness decides validity.
        return (data != null);
    }

    @Override
    public KClassRef2 createComponent(BaseComponentData data, PoiDataSource sourceType) {
        return ReflectionFactoryHolder.createKClass(PoiOrderSubmitFooterAssem.class);
    }

    @Override
    public ComponentSpec2<OrderSummaryData> createSpec() {
        return new OrderSummaryDataMerger();
    }

    @Override
    public PoiComponentProvider getCardHolder() {
        return null;
    }

    @Override
    public BindableSlashItem service() {
        return null;
    }

}
