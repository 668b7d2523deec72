/*
 * Load task that delegates to the interaction service, handing it the widget manager given at
 * construction so the service loads its interaction widgets; execute returns null.
 */
package app.ui;

import com.bytedance.android.live.liveinteract.api.IInteractService;
import com.bytedance.ies.sdk.widgets.RecyclableWidgetManager;

/**
 * Interaction widget loader
 */
public final class InteractWidgetLoadTask extends AbstractLoadTask<Object> {
    public final RecyclableWidgetManager widgetManager;

    public InteractWidgetLoadTask(RecyclableWidgetManager widgetManager) {
        this.widgetManager = widgetManager;
    }

    @Override
    public final Object execute() {
        ServiceLocator26.get(IInteractService.class).loadInteractWidgets(widgetManager);
        return null;
    }
}
