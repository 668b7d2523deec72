/*
 * Forwards link-mic layout callbacks to the moderator widget. Only the two layout events do any
 * work, each calling the widget's layout-setting update with its own reason tag. The guest, mute,
 * speaker, spot and SEI callbacks are left empty.
 */
package app.ui;

import com.bytedance.android.live.liveinteract.multiguestv3.main.moderator.guest.MultiGuestAsGuestModeratorsWidget;

import java.util.List;

import alrelin.linkmic.common.LayoutState;
import alrelin.linkmic.common.MultiGuestLayoutExtra;
import alrelin.linkmic.common.SpotInfo;

public final class ModeratorLayoutListener implements LinkMicLayoutCallback {
    public final MultiGuestAsGuestModeratorsWidget widget;

    public ModeratorLayoutListener(MultiGuestAsGuestModeratorsWidget widget) {
        this.widget = widget;
    }

    @Override
    public final void onGuestAdded(String guestId) {
    }

    @Override
    public final void onGuestMuted(String guestId) {
    }

    @Override
    public final void onGuestUpdated(String guestId) {
    }

    @Override
    public final void onSpeakerChanged(String str) {
    }

    @Override
    public final void onSpotChanged(int i, String str) {
    }

    @Override
    public final void onLayoutChanged(ExternalLinkMicLayoutRenderResult result) {
        // The render result is not forwarded; null is passed as the layout state, unlike
        // onLayoutApplied below.
        this.widget.updateLayoutSettingV2(null, "moderator onLayoutRenderSuccessEnd");
    }

    @Override
    public final void onLayoutApplied(LayoutState layoutState, List<SpotInfo> list, MultiGuestLayoutExtra multiGuestLayoutExtra) {
        // Passes the applied layout state through; the spot list and extra layout data are not
        // used.
        this.widget.updateLayoutSettingV2(layoutState, "moderator onLayoutInfoUpdated");
    }

    @Override
    public final void onSeiPositionsUpdated(List<MultiGuestSpotView> list) {
    }
}
