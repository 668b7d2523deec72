/*
 * Rank entrance callback built around a widget manager given at construction. It returns that
 * manager and loads the rank widget into the fixed rank container, while release does nothing.
 */
package app.ui;

import com.bytedance.android.live.rank.impl.entrance.widget.RankEntranceWidget;
import com.bytedance.ies.sdk.widgets.RecyclableWidgetManager;
import com.ss.android.ugc.tiktok.lite.R;

public final class RankEntrancePresenter implements WidgetLoadCallback {
    public final RecyclableWidgetManager widgetManager;

    public RankEntrancePresenter(RecyclableWidgetManager widgetManager) {
        this.widgetManager = widgetManager;
    }

    @Override
    public final RecyclableWidgetManager getWidgetManager() {
        return this.widgetManager;
    }

    @Override
    public final void showWidget(RankEntranceWidget widget) {
        int containerId = R.id.s1w;
        // The manager passed to the constructor must be non-null, since load is called on it
        // directly.
        this.widgetManager.load(containerId, widget, false);
    }

    @Override
    public final void release() {}
}
