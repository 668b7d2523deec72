/*
 * Places the rank entrance widget in a live studio chat fragment by loading it into the fixed rank
 * container of the fragment's layered widget manager; release does nothing.
 */
package app.ui;

import com.bytedance.android.live.rank.impl.entrance.widget.RankEntranceWidget;
import com.bytedance.android.livesdk.broadcast.livestudio.LiveStudioLiveChatFragment;
import com.bytedance.android.widget.WidgetManager;
import com.bytedance.ies.sdk.widgets.RecyclableWidgetManager;
import com.ss.android.ugc.tiktok.lite.R;

public final class LiveStudioRankEntrance implements WidgetLoadCallback {
    public final LiveStudioLiveChatFragment fragment;

    public LiveStudioRankEntrance(LiveStudioLiveChatFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final RecyclableWidgetManager getWidgetManager() {
        return this.fragment.layeredWidgetManager;
    }

    @Override
    public final void showWidget(RankEntranceWidget widget) {
        WidgetManager manager = this.fragment.layeredWidgetManager;
        // A null manager means the widget is silently not loaded.
        if (manager != null) {
            int containerId = R.id.s1w;
            manager.load(containerId, widget, false);
        }
    }

    @Override
    public final void release() {}
}
