/*
 * Registers the dynamic navigation bar as a slash component under the key
 * "poi_dynamic_navigation_bar". The component is built eagerly because isLazy returns false. Its
 * view comes from a class reference to PoiDynamicDetailNavBar, and data merging and refresh are
 * handed to PoiDynamicNavBarMerger. Any non-null data is accepted.
 */
package app.ui;

import com.ss.android.ugc.aweme.poi.detail.container.navbar.dynamic.PoiDynamicDetailNavBar;
import com.ss.android.ugc.aweme.poi.detail.container.navbar.dynamic.PoiDynamicNavBarModule;
import com.ss.android.ugc.aweme.slash.component.BaseComponentData;

public final class PoiDynamicNavBarComponent implements SlashComponentFactory {
    @Override
    public final PoiComponentProvider getCardHolder() {
        // No card holder is provided; service below likewise returns null.
        return null;
    }

    @Override
    public final String getKey() {
        return "poi_dynamic_navigation_bar";
    }

    @Override
    public final boolean isLazy() {
        return false;
    }

    @Override
    public final BindableSlashItem service() {
        return null;
    }

    @Override
    public final KClassRef2 createComponent(BaseComponentData baseComponentData, SlashPageHost pageHost) {
        // The data and page host are ignored; every call only wraps the PoiDynamicDetailNavBar
        // class.
        return ReflectionFactoryHolder.createKClass(PoiDynamicDetailNavBar.class);
    }

    @Override
    public final ComponentSpec2<PoiDynamicNavBarModule> createSpec() {
        // A new merger is created on each call; it holds no state, so separate instances behave
        // the same.
        return new PoiDynamicNavBarMerger();
    }

    @Override
    public final boolean checkData(BaseComponentData baseComponentData, boolean z) {
        // The boolean flag is ignored, so the check depends only on the data being non-null.
        return baseComponentData != null;
    }
}
