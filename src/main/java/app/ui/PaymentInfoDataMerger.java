/*
 * Data spec for payment-info component data: it binds the spec to PaymentInfoData, reports 60000
 * as the refresh interval, and on merge keeps the first data object as it was passed.
 */
package app.ui;

import com.ss.android.ugc.aweme.poi.osp.repo.model.PaymentInfoData;
import com.ss.android.ugc.aweme.slash.component.BaseComponentData;

public final class PaymentInfoDataMerger implements ComponentSpec2<PaymentInfoData> {
    @Override
    public final Class<PaymentInfoData> getDataClass() {
        return PaymentInfoData.class;
    }

    @Override
    public final int getRefreshInterval() {
        return 60000;
    }

    @Override
    public final BaseComponentData merge(BaseComponentData baseComponentData, BaseComponentData baseComponentData2) {
        // The second argument is ignored, so merge(a, b) returns a unchanged, including when a is
        // null.
        return baseComponentData;
    }
}
