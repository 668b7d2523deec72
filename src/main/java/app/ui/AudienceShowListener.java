/*
 * Forwards show user-list results to the audience widget's guest panel. Results are dropped when
 * no panel exists, and the no-data signal is ignored.
 */
package app.ui;

import com.bytedance.android.live.liveinteract.multiguestv3.main.show.audience.LiveShowAudienceWidget;

public final class AudienceShowListener implements ShowDataCallback {
    public final LiveShowAudienceWidget audienceWidget;

    public AudienceShowListener(LiveShowAudienceWidget widget) {
        this.audienceWidget = widget;
    }

    @Override
    public void onNoData() {
    }

    @Override
    public void onResult(LiveShowUserListData data) {
        GuestListDialog panel = this.audienceWidget.guestPanelController;
        if (panel != null) {
            panel.updateGuestList(data);
        }
    }
}
