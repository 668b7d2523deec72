/*
 * Implements ModeratorWidgetListener for a LiveShowModeratorWidget by routing refresh events to
 * the widget.
 */
package app.ui;

import com.bytedance.android.live.liveinteract.multiguestv3.main.show.moderator.LiveShowModeratorWidget;

public final class ModeratorWidgetDelegate implements ModeratorWidgetListener {
    public final LiveShowModeratorWidget widget;

    /**
     * Calls getCurrentHostId on the widget and discards its return value; refresh does nothing
     * else here.
     */
    @Override
    public final void onRefresh() {
        this.widget.getCurrentHostId();
    }

    public ModeratorWidgetDelegate(LiveShowModeratorWidget widget) {
        this.widget = widget;
    }
}
