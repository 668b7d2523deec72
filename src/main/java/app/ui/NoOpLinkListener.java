/*
 * LayoutCallback4 that ignores link, layout and SEI callbacks, except that it reports layout as
 * enabled and records the business type before each layout switch.
 */
package app.ui;

import com.bytedance.android.livesdk.comp.api.linkcore.model.LinkUser;
import com.bytedance.android.livesdk.sei.SeiAppData;

import java.util.List;
import java.util.Map;

public final class NoOpLinkListener implements LayoutCallback4 {
    @Override
    public void onLinkUsersChanged(int type, List<LinkUser> current) {
    }

    /**
     * Always true, so callers checking this flag treat layout as enabled.
     */
    @Override
    public boolean isLayoutEnabled() {
        return true;
    }

    @Override
    public void onLayoutUpdated(LayoutView layoutView) {
    }

    @Override
    public void onLayoutReset() {
    }

    @Override
    public void onLinkStateChanged(CohostVideoView layoutView, LinkState2 pre, LinkState2 cur, ExtraInfo7 linkMicMessage) {
    }

    @Override
    public void onLayoutSwitched(LayoutInfo3 layoutInfo, int changeType) {
    }

    @Override
    public void onUserLinked(LinkUser linkUser) {
    }

    @Override
    public void onWindowAttached(LayoutView layoutView, int type) {
    }

    @Override
    public void onLayoutDestroyed() {
    }

    @Override
    public void onSeiReceived(SeiAppData seiDataAppData) {
    }

    @Override
    public void onUserListChanged(List<LinkUser> list, boolean req) {
    }

    @Override
    public void onExtraInfoChanged(Map<String, Object> linkExtraInfo) {
    }

    /**
     * Stores the layout's business type in the static MultiGuestRoomTracker.layoutBusinessType,
     * which every reader shares, then logs it under the outside_view_tag tag.
     */
    @Override
    public void onPreLayoutSwitch(LayoutInfo3 layoutInfo) {
        MultiGuestRoomTracker tracker = MultiGuestRoomTracker.INSTANCE;
        // Overwrites any earlier value, so the most recent switch wins.
        MultiGuestRoomTracker.layoutBusinessType = layoutInfo.getLayoutBusinessType();
        Logger20.info("outside_view_tag",
                StringBuilderUtils.build(StringBuilderUtils.newStringBuilder()
                        .append("onPreLayoutSwitch businessType:")
                        .append(MultiGuestRoomTracker.layoutBusinessType)));
    }
}
