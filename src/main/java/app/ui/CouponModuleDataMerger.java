/*
 * Describes coupon module data for the component framework. It returns CouponModuleData as the
 * data class and 60_000 as the cache TTL.
 */
package app.ui;

import com.ss.android.ugc.aweme.poi.osp.repo.model.CouponModuleData;
import com.ss.android.ugc.aweme.slash.component.BaseComponentData;

public final class CouponModuleDataMerger implements ComponentSpec2<CouponModuleData> {
    @Override
    public Class<CouponModuleData> getDataClass() {
        return CouponModuleData.class;
    }

    @Override
    public int getCacheTtl() {
        return 60_000;
    }

    @Override
    public BaseComponentData merge(BaseComponentData previous, BaseComponentData newData) {
        // Returns the earlier data unchanged; newData is not consulted, so a merge never replaces
        // what is held.
        return previous;
    }
}
