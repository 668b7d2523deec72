/*
 * Describes navigation bar data for the component framework. It returns NavigationBarData as the
 * data class and 60_000 as the cache TTL.
 */
package app.ui;

import com.ss.android.ugc.aweme.poi.osp.repo.model.NavigationBarData;
import com.ss.android.ugc.aweme.slash.component.BaseComponentData;

public final class NavigationBarDataMerger implements ComponentSpec2<NavigationBarData> {
    @Override
    public Class<NavigationBarData> getDataClass() {
        return NavigationBarData.class;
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
