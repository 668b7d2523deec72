/*
 * Click action for the rank widget. It first runs the widget's handleRankClick, then logs a room
 * event through the widget's data channel, but only when the report setting is enabled.
 */
package app.ui;

import com.bytedance.android.livesdk.livesetting.LiveMainFrameworkUpdateTopOneLineCheckLogReportSetting;
import com.bytedance.android.livesdk.rank.impl.widget.OnlineAudienceRankWidget;

public final class AudienceRankClickAction extends RankTask {
    public final OnlineAudienceRankWidget widget;

    @Override // X.RankTask
    public final void onClick() {
        this.widget.handleRankClick();
        // The report runs after handleRankClick, so it reflects the state the click has just
        // produced.
        if (LiveMainFrameworkUpdateTopOneLineCheckLogReportSetting.INSTANCE.enableReport()) {
            MapEventReporter.reportRoomEvent(ViewUtils.getRoom(this.widget.dataChannel), "livesdk_liveroom_audience_number_click_frame_check", this.widget.dataChannel, null);
        }
    }

    public AudienceRankClickAction(OnlineAudienceRankWidget onlineAudienceRankWidget) {
        this.widget = onlineAudienceRankWidget;
    }
}
