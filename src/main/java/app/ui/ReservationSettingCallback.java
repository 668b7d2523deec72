/*
 * Runs when settings are ready for a LinkControlWidget. First, it loads the audience reservation
 * widget if ApplyCountGate.shouldShow() is true. Then it applies viewer permission through the
 * widget's data channel, but only while the link is active and the room is not in a match. When
 * the mix-mode opt setting is on, the permission also requires that
 * MultiGuestStateNotifier.currentState is not 2.
 */
package app.ui;

import com.bytedance.android.live.liveinteract.linkroom.widget.LinkControlWidget;
import com.bytedance.android.livesdk.livesetting.linkmic.LiveSdkMultiIconMixModeOptSetting;

public final class ReservationSettingCallback implements SettingCallback {
    public final LinkControlWidget widget;

    public ReservationSettingCallback(LinkControlWidget widget) {
        this.widget = widget;
    }

    @Override
    public final void onSettingsReady() {
        LinkControlWidget widget = this.widget;
        if (ApplyCountGate.shouldShow() == true) {
            widget.loadReservationWidget("getSettingAndLoadReservationWidgetForGuest_audience");
        }
        // Both branches call isLinkActive and isInMatch the same way. The enabled branch differs
        // only by the extra currentState check.
        if (LiveSdkMultiIconMixModeOptSetting.isEnable()) {
            boolean isLinkActive = widget.isLinkActive();
            if (isLinkActive) {
                if (!CompetitionSeiUtilsKt.isInMatch(widget.room, widget.dataChannel) && MultiGuestStateNotifier.currentState != 2) {
                    LinkMicSettingsStore.applyViewerPermission(widget.dataChannel);
                }
            }
        } else {
            boolean isLinkActive2 = widget.isLinkActive();
            // This return only skips the permission step, because the reservation widget was
            // already handled above.
            if (!isLinkActive2) {
                return;
            }
            if (!CompetitionSeiUtilsKt.isInMatch(widget.room, widget.dataChannel)) {
                LinkMicSettingsStore.applyViewerPermission(widget.dataChannel);
            }
        }
    }
}
