/*
 * Factory for the "slash_navigation_elevator" component: it accepts any data, including null,
 * always builds SlashQuickNavigation, and has no cell provider or service.
 */
package app.ui;

import com.ss.android.ugc.aweme.slash.component.BaseComponentData;
import com.ss.android.ugc.aweme.slash.component.navigation.SlashQuickNavigation;

public final class QuickNavComponent implements SlashComponentFactory {

    @Override
    public boolean isEnabled() {
        return false;
    }

    @Override
    public ComponentSpec2<?> getSpec() {
        return new QuickNavDataType();
    }

    @Override
    public String getComponentName() {
        return "slash_navigation_elevator";
    }

    @Override
    public PoiComponentProvider createCellProvider() {
        return null;
    }

    @Override
    public KClassRef2 createComponent(BaseComponentData data, SlashPageHost pageHost) {
        return ReflectionFactoryHolder.createKClass(SlashQuickNavigation.class);
    }

    @Override
    public boolean acceptsData(BaseComponentData baseComponentData, boolean usePreloadData) {
        // Returns true for every input, so no data shape is required.
        return true;
    }

    @Override
    public BindableSlashItem service() {
        return null;
    }
}
