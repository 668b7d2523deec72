/*
 * Gives rank entrance code access to the audience interaction fragment's widget manager and loads
 * a rank entrance widget into a fixed slot.
 */
package app.ui;

import com.bytedance.android.live.rank.impl.entrance.widget.RankEntranceWidget;
import com.bytedance.android.livesdk.chatroom.ui.AbsAudienceInteractionFragment;
import com.bytedance.android.widget.WidgetManager;
import com.bytedance.ies.sdk.widgets.RecyclableWidgetManager;
import com.ss.android.ugc.tiktok.lite.R;

/**
 * Rank entrance widget loader
 */
public final class RankEntranceWidgetCallback  implements WidgetLoadCallback {
    public final AbsAudienceInteractionFragment fragment;

    public RankEntranceWidgetCallback(AbsAudienceInteractionFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final RecyclableWidgetManager getWidgetManager() {
       // Returns the fragment's current manager without a null check, so callers may receive null.
       return fragment.widgetManager;
    }

    @Override
    public final void loadRankEntrance(RankEntranceWidget w) {
        // The manager is read once and null-checked; when it is null the widget is not loaded and
        // no error is raised.
        WidgetManager manager = fragment.widgetManager;
        if (manager != null) {
            manager.load(R.id.s1w, w, false);
        }
    }

    /**
     * Nothing is held here, so clearing does nothing.
     */
    @Override
    public void clear() {
    }

}
