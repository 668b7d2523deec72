/*
 * Slash component factory named poi_navigation_bar that builds a PoiDetailNavBar component with a
 * PoiNavBarModule data spec. It has no service or provider and reports itself disabled.
 */
package app.ui;

import com.ss.android.ugc.aweme.poi.detail.container.navbar.normal.PoiDetailNavBar;
import com.ss.android.ugc.aweme.poi.detail.container.navbar.normal.PoiNavBarModule;
import com.ss.android.ugc.aweme.slash.component.BaseComponentData;

public final class PoiNavBarComponentFactory implements SlashComponentFactory {
    @Override
    public final BindableSlashItem service() {
        return null;
    }

    @Override
    public final String getComponentName() {
        return "poi_navigation_bar";
    }

    @Override
    public final boolean isEnabled() {
        return false;
    }

    @Override
    public final PoiComponentProvider getProvider() {
        return null;
    }

    @Override
    public final KClassRef createComponent(BaseComponentData baseComponentData, SlashPageHost bc) {
        return ReflectionFactoryHolder.createKClass(PoiDetailNavBar.class);
    }

    @Override
    public final ComponentSpec<PoiNavBarModule> createSpec() {
        return new PoiNavBarModuleProvider();
    }

    @Override
    public final boolean checkData(BaseComponentData baseComponentData, boolean z) {
        // Any non-null data passes, whatever its type; the boolean flag is ignored.
        return baseComponentData != null;
    }
}
