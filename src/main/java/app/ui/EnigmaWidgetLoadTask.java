/*
 * Load task that asks the enigma service for its widget and, when one exists, loads it into the
 * widget manager supplied at construction; execute returns null on both paths.
 */
package app.ui;

import com.bytedance.android.livesdk.api.revenue.enigma.IEnigmaService;
import com.bytedance.android.livesdk.impl.revenue.enigma.widget.EnigmaWidget;
import com.bytedance.ies.sdk.widgets.RecyclableWidgetManager;

/**
 * Enigma widget loader
 */
public final class EnigmaWidgetLoadTask extends AbstractLoadTask<Object> {
    public final RecyclableWidgetManager widgetManager;

    public EnigmaWidgetLoadTask(RecyclableWidgetManager widgetManager) {
        this.widgetManager = widgetManager;
    }

    @Override
    public final Object execute() {
        EnigmaWidget w = ServiceLocator26.get(IEnigmaService.class).getEnigmaWidget();
        // A null widget leaves the manager untouched.
        if (w != null) {
            widgetManager.load(w);
        }
        return null;
    }
}
