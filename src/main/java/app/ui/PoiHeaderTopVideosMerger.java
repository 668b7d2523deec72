/*
 * Merge strategy for top-videos module data, with a 60000 expiry reported through getExpireMillis.
 */
package app.ui;

import com.ss.android.ugc.aweme.poi.detail.basicinfo.header.topvideos.PoiHeaderTopVideosModule;
import com.ss.android.ugc.aweme.slash.component.BaseComponentData;

public final class PoiHeaderTopVideosMerger implements ComponentSpec2<PoiHeaderTopVideosModule> {
    @Override
    public final Class<PoiHeaderTopVideosModule> getDataClass() {
        return PoiHeaderTopVideosModule.class;
    }

    @Override
    public final BaseComponentData merge(BaseComponentData existing, BaseComponentData newData) {
        return ((existing instanceof PoiHeaderTopVideosModule) && (newData instanceof PoiHeaderTopVideosModule)) ? ((PoiHeaderTopVideosModule) existing).merge$poi_release((PoiHeaderTopVideosModule) newData) : existing;
    }

    @Override
    public final int getExpireMillis() {
        return 60000;
    }
}
