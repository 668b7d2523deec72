/*
 * Slash component factory that builds the stable bottom bar component. It has no name, service or
 * provider, and it reports itself disabled. Its data check accepts only a PoiStableBottomBarModule
 * that carries at least one of a service button, share info or collect state.
 */
package app.ui;

import com.ss.android.ugc.aweme.poi.detail.container.bottom.stable.PoiStableBottomBarComponent;
import com.ss.android.ugc.aweme.poi.detail.container.bottom.stable.PoiStableBottomBarModule;
import com.ss.android.ugc.aweme.slash.component.BaseComponentData;

public final class PoiStableBottomBarFactory implements SlashComponentFactory {
    @Override
    public final BindableSlashItem service() {
        return null;
    }

    @Override
    public final String getComponentName() {
        return null;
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
        return ReflectionFactoryHolder.createKClass(PoiStableBottomBarComponent.class);
    }

    @Override
    public final ComponentSpec<PoiStableBottomBarModule> createSpec() {
        // PoiDynamicBottomBarProvider declares the same PoiStableBottomBarModule data class and
        // 60000 ms timeout.
        return new PoiDynamicBottomBarProvider();
    }

    @Override
    public final boolean checkData(BaseComponentData baseComponentData, boolean z) {
        // For example, a module with only a service button passes. Null, another type, or all
        // three fields null fails. The flag is ignored.
        if (baseComponentData == null || !(baseComponentData instanceof PoiStableBottomBarModule) || (((PoiStableBottomBarModule) baseComponentData).getServiceButton() == null && ((PoiStableBottomBarModule) baseComponentData).getShareInfo() == null && ((PoiStableBottomBarModule) baseComponentData).isCollect() == null)) {
            return false;
        }
        return true;
    }
}
