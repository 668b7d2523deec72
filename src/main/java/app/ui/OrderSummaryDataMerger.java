/*
 * Describes order summary data for the component framework. It returns OrderSummaryData as the
 * data class and 60_000 as the cache TTL.
 */
package app.ui;

import com.ss.android.ugc.aweme.poi.osp.repo.model.OrderSummaryData;
import com.ss.android.ugc.aweme.slash.component.BaseComponentData;

public final class OrderSummaryDataMerger implements ComponentSpec2<OrderSummaryData> {
    @Override
    public Class<OrderSummaryData> getDataClass() {
        return OrderSummaryData.class;
    }

    @Override
    public int getCacheTtl() {
        return 60_000;
    }

    @Override
    public BaseComponentData merge(BaseComponentData previous, BaseComponentData newData) {
        // Returns the earlier data unchanged; newData is not consulted.
        return previous;
    }
}
