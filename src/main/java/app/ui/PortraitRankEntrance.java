/*
 * Rank entrance callback for the broadcast room controller. It exposes the controller's widget
 * manager and loads the rank widget into the fixed rank container; release does nothing.
 */
package app.ui;

import com.bytedance.android.live.rank.impl.entrance.widget.RankEntranceWidget;
import com.bytedance.ies.sdk.widgets.RecyclableWidgetManager;
import com.ss.android.ugc.tiktok.lite.R;

public final class PortraitRankEntrance implements WidgetLoadCallback {
    public final BroadcastRoomController controller;

    public PortraitRankEntrance(BroadcastRoomController controller) {
        this.controller = controller;
    }

    @Override
    public final RecyclableWidgetManager getWidgetManager() {
        return this.controller.widgetManager;
    }

    @Override
    public final void showWidget(RankEntranceWidget widget) {
        int containerId = R.id.s1w;
        this.controller.widgetManager.load(containerId, widget, false);
    }

    @Override
    public final void release() {}
}
