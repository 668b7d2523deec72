/*
 * Layout callback for the guest moderators widget that responds to only one event: a moderator
 * action makes the widget run updateLayoutSetting. canShowModerator returns true, and every other
 * callback is empty, so guest-list, link-state, SEI, selection and user events have no effect
 * here.
 */
package app.ui;

import com.bytedance.android.live.liveinteract.multiguestv3.main.moderator.guest.MultiGuestAsGuestModeratorsWidget;
import com.bytedance.android.livesdk.comp.api.linkcore.model.LinkUser;
import com.bytedance.android.livesdk.sei.SeiAppData;

import java.util.List;
import java.util.Map;

public final class GuestModeratorCallback implements LayoutCallback4 {
    public final MultiGuestAsGuestModeratorsWidget widget;

    public GuestModeratorCallback(MultiGuestAsGuestModeratorsWidget multiGuestAsGuestModeratorsWidget) {
        this.widget = multiGuestAsGuestModeratorsWidget;
    }

    @Override
    public final boolean canShowModerator() {
        return true;
    }

    @Override
    public final void onCleared() {
    }

    @Override
    public final void onExtraInfoUpdated(Map map) {
    }

    @Override
    public final void onGuestListUpdated(int i, List list) {
    }

    @Override
    public final void onGuestSelected(LayoutInfo3 layoutInfo3) {
    }

    @Override
    public final void onLinkStateChanged(CohostVideoView cohostVideoView, LinkState2 linkState2, LinkState2 linkState22, ExtraInfo7 extraInfo7) {
    }

    @Override
    public final void onLinkUserChanged(LinkUser linkUser) {
    }

    @Override
    public final void onModeratorAction(LayoutInfo3 info, int i) {
        // The info and the action code are ignored, so every moderator action, whatever its kind,
        // triggers the same layout update on the widget.
        this.widget.updateLayoutSetting();
    }

    @Override
    public final void onPanelShown() {
    }

    @Override
    public final void onSeiData(SeiAppData seiAppData) {
    }

    @Override
    public final void onUserAction(LayoutView layoutView, int i) {
    }

    @Override
    public final void onUserLeft(LayoutView layoutView) {
    }

    @Override
    public final void onUsersUpdated(List list, boolean z) {
    }
}
