/*
 * Registers the top-videos header as a slash component under the key "poi_top_videos". It accepts
 * PoiHeaderTopVideosModule data, merges it with PoiHeaderTopVideosMerger, and builds the view by
 * returning the class reference of PoiHeaderTopVideosAssem. It reports itself as disabled and
 * supplies no component provider or service.
 */
package app.ui;

import com.ss.android.ugc.aweme.poi.detail.basicinfo.header.topvideos.PoiHeaderTopVideosModule;
import com.ss.android.ugc.aweme.poi.detail.basicinfo.header.topvideos.assem.PoiHeaderTopVideosAssem;
import com.ss.android.ugc.aweme.slash.component.BaseComponentData;

public final class PoiHeaderTopVideosComponent implements SlashComponentFactory {
    @Override
    public final ComponentSpec2<PoiHeaderTopVideosModule> getMerger() {
        return new PoiHeaderTopVideosMerger();
    }

    @Override
    public final boolean checkData(BaseComponentData data, boolean enabled) {
        return data instanceof PoiHeaderTopVideosModule;
    }

    /**
     * Always false, whatever data is supplied.
     */
    @Override
    public final boolean isEnabled() {
        return false;
    }

    @Override
    public final PoiComponentProvider getComponentProvider() {
        return null;
    }

    @Override
    public final BindableSlashItem service() {
        return null;
    }

    @Override
    public final String getComponentKey() {
        return "poi_top_videos";
    }

    /**
     * Ignores both the data and the host and always returns the same class reference.
     */
    @Override
    public final KClassRef2 createComponent(BaseComponentData data, SlashPageHost host) {
        return ReflectionFactoryHolder.createKClass(PoiHeaderTopVideosAssem.class);
    }
}
