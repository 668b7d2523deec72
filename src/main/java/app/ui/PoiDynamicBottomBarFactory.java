/*
 * Slash component factory that builds the dynamic bottom bar component and pairs it with the
 * stable bottom bar data spec. It has no name, service or provider, and it reports itself
 * disabled. Its data check accepts only a PoiStableBottomBarModule that carries at least one of a
 * service button, share info or collect state.
 */
package app.ui;

import com.ss.android.ugc.aweme.poi.detail.container.bottom.dynamic.PoiDynamicBottomBarComponent;
import com.ss.android.ugc.aweme.poi.detail.container.bottom.stable.PoiStableBottomBarModule;
import com.ss.android.ugc.aweme.slash.component.BaseComponentData;

public final class PoiDynamicBottomBarFactory implements SlashComponentFactory {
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
        return ReflectionFactoryHolder.createKClass(PoiDynamicBottomBarComponent.class);
    }

    @Override
    public final ComponentSpec<PoiStableBottomBarModule> createSpec() {
        return new PoiStableBottomBarProvider();
    }

    @Override
    public final boolean checkData(BaseComponentData baseComponentData, boolean z) {
        // For example, a module with only share info set passes. Null, another module type, or all
        // three fields null fails. The boolean flag is ignored.
        if (baseComponentData == null || !(baseComponentData instanceof PoiStableBottomBarModule) || (((PoiStableBottomBarModule) baseComponentData).getServiceButton() == null && ((PoiStableBottomBarModule) baseComponentData).getShareInfo() == null && ((PoiStableBottomBarModule) baseComponentData).isCollect() == null)) {
            return false;
        }
        return true;
    }
}
