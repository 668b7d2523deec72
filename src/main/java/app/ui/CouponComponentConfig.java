/*
 * Configures the coupon module component under the key "osp_coupon_module". It is not deferred and
 * accepts any non-null data. Its data spec comes from CouponModuleDataMerger, and it registers
 * PoiOrderSubmitCouponAssemCell as its one cell. It supplies no preloader and no service, and
 * binds nothing.
 */
package app.ui;

import com.ss.android.ugc.aweme.poi.osp.component.config.PoiOrderSubmitCouponAssemCell;
import com.ss.android.ugc.aweme.poi.osp.repo.model.CouponModuleData;
import com.ss.android.ugc.aweme.slash.component.BaseComponentData;

public final class CouponComponentConfig implements ComponentFactory7 {
    @Override
    public String getKey() {
        return "osp_coupon_module";
    }

    @Override
    public boolean isDeferred() {
        return false;
    }

    @Override
    public boolean isDataValid(BaseComponentData data, boolean isPreview) {
        // The isPreview flag is ignored; only nullness decides validity.
        return (data != null);
    }

    @Override
    public ComponentSpec2<CouponModuleData> createSpec() {
        return new CouponModuleDataMerger();
    }

    @Override
    public void registerComponents(CellRegistry registry) {
        registry.register(PoiOrderSubmitCouponAssemCell.class);
    }

    @Override
    public PoiComponentProvider getPreloader() {
        return null;
    }

    @Override
    public void bindComponents(CellRegistry registry, SlashComponentModel model) {

    }

    @Override
    public BindableSlashItem service() {
        return null;
    }

}
