/*
 * Groups a RecyclableWidgetManager fixed at construction with a mutable index and a billboard
 * widget. The widget field stays null until something assigns it, so readers must check it first.
 */
package app.ui;

import com.bytedance.android.livesdk.widget.GameLiveBillboardWidget;
import com.bytedance.ies.sdk.widgets.RecyclableWidgetManager;

public final class BillboardWidgetHolder {
    public final RecyclableWidgetManager widgetManager;
    public int index;
    public GameLiveBillboardWidget widget;

    public BillboardWidgetHolder(RecyclableWidgetManager recyclableWidgetManager, int index) {
        this.widgetManager = recyclableWidgetManager;
        this.index = index;
    }
}
