/*
 * Factory for the floating Lynx icon component. It names LynxFloatComponent as the class to build
 * and supplies a new LynxFloatComponentSpec. It accepts data only when that data is a
 * LynxFloatIconModel reporting that it is ready. isEnabled returns false, and the card holder, tag
 * and service are all null.
 */
package app.ui;

import com.ss.android.ugc.aweme.slash.component.BaseComponentData;
import com.ss.android.ugc.aweme.slash.component.lynx.icon.LynxFloatComponent;
import com.ss.android.ugc.aweme.slash.component.lynx.icon.LynxFloatIconModel;

public final class LynxFloatComponentFactory implements SlashComponentFactory {
    @Override
    public final KClassRef2 createComponent(BaseComponentData baseComponentData, SlashPageHost slashPageHost) {
        return ReflectionFactoryHolder.createKClass(LynxFloatComponent.class);
    }

    @Override
    public final PoiComponentProvider getCardHolder() {
        return null;
    }

    @Override
    public final String getTag() {
        return null;
    }

    @Override
    public final ComponentSpec2<?> getComponentSpec() {
        return new LynxFloatComponentSpec();
    }

    @Override
    public final boolean checkData(BaseComponentData baseComponentData, boolean z) {
        LynxFloatIconModel lynxFloatIconModel;
        if (!(baseComponentData instanceof LynxFloatIconModel) || (lynxFloatIconModel = (LynxFloatIconModel) baseComponentData) == null || !lynxFloatIconModel.isDataReady$slash_release()) {
            return false;
        }
        return true;
    }

    @Override
    public final boolean isEnabled() {
        return false;
    }

    @Override
    public final BindableSlashItem service() {
        return null;
    }
}
