/*
 * Component spec for PoiHeaderGalleryModule: it names the data class, reports a fixed priority,
 * and resolves a merge by keeping the first data object.
 */
package app.ui;

import com.ss.android.ugc.aweme.poi.detail.basicinfo.header.new_.PoiHeaderGalleryModule;
import com.ss.android.ugc.aweme.slash.component.BaseComponentData;

public final class PoiHeaderGalleryComponentSpec implements ComponentSpec2<PoiHeaderGalleryModule> {
    @Override
    public final Class<PoiHeaderGalleryModule> getDataClass() {
        return PoiHeaderGalleryModule.class;
    }

    @Override
    public final int getPriority() {
        return 60000;
    }

    @Override
    public final BaseComponentData mergeData(BaseComponentData baseComponentData, BaseComponentData baseComponentData2) {
        // The second argument is dropped, so the data already held wins over the newer one.
        return baseComponentData;
    }
}
