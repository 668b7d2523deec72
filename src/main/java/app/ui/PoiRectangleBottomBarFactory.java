/*
 * Slash component factory that builds the rectangle bottom bar component with its matching data
 * spec. It has no name, service or provider, and it reports itself disabled. Its data check is the
 * only real logic: it accepts a PoiRectangleBottomBarModule only when the module's bottom button
 * group holds at least one button.
 */
package app.ui;

import com.ss.android.ugc.aweme.poi.detail.container.bottom.rectangle.PoiRectangleBottomBarComponent;
import com.ss.android.ugc.aweme.poi.detail.container.bottom.rectangle.PoiRectangleBottomBarModule;
import com.ss.android.ugc.aweme.poi.detail.container.model.PoiBottomButtonGroup;
import com.ss.android.ugc.aweme.poi.detail.container.model.PoiButton;
import com.ss.android.ugc.aweme.slash.component.BaseComponentData;

import java.util.List;

public final class PoiRectangleBottomBarFactory implements SlashComponentFactory {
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
        return ReflectionFactoryHolder.createKClass(PoiRectangleBottomBarComponent.class);
    }

    @Override
    public final ComponentSpec<PoiRectangleBottomBarModule> createSpec() {
        return new PoiRectangleBottomBarProvider();
    }

    @Override
    public final boolean checkData(BaseComponentData baseComponentData, boolean z) {
        // Data that is null or of another module type fails at once; the boolean flag plays no
        // part.
        if (baseComponentData != null && (baseComponentData instanceof PoiRectangleBottomBarModule)) {
            PoiBottomButtonGroup poiBottomButtonGroup = ((PoiRectangleBottomBarModule) baseComponentData).getPoiBottomButtonGroup();
            if (poiBottomButtonGroup != null) {
                List<PoiButton> buttonList = poiBottomButtonGroup.getButtonList();
                // For example, a group with two buttons passes. A null group, a null list or an
                // empty list falls through to false.
                if (buttonList != null && !buttonList.isEmpty()) {
                    return true;
                }
            }
        }
        return false;
    }
}
