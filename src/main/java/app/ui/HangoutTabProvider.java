/*
 * Provides the hangout tab under a fixed name and position. It offers the tab only when several
 * live settings allow it for the given entrance. It builds a LiveHangoutFragmentV2 wired to the
 * three hosts the caller passes in.
 */
package app.ui;

import com.bytedance.android.livesdk.livesetting.feed.LiveInfeedSkylightEntranceSetting;
import com.bytedance.android.livesdk.livesetting.feed.LiveInfeedTopliveTabEntranceSetting;
import com.bytedance.android.livesdk.livesetting.linkmic.MultiGuestCentralizedEntranceStyleSetting;
import com.bytedance.android.livesdk.livesetting.performance.LiveTopTabSwitch;
import com.bytedance.android.livesdk.livesetting.performance.LiveViewTreeOptSetting;
import com.ss.android.ugc.aweme.toptabv2.ui.LiveHangoutFragmentV2;

public final class HangoutTabProvider implements TabProvider {
    public HangoutTabProvider() {
    }

    @Override
    public final String name() {
        return "hangout";
    }

    @Override
    public final int position() {
        return 1;
    }

    @Override
    public final boolean matches(String str, String str2) {
        // The tab is offered only when all five conditions hold: the hangout entrance is enabled,
        // the top tab switch is on, view-tree optimization is off, and both the skylight and
        // top-live tab entrance settings match the same two arguments.
        if (!MultiGuestCentralizedEntranceStyleSetting.INSTANCE.hangoutEnable() || !LiveTopTabSwitch.isEnable() || LiveViewTreeOptSetting.enableViewTreeOpt() || !LiveInfeedSkylightEntranceSetting.matchEntrance(str, str2) || !LiveInfeedTopliveTabEntranceSetting.matchEntrance(str, str2)) {
            return false;
        }
        return true;
    }

    @Override
    public final LiveHostView createFragment(TopLiveHost<?> topLiveHost, TabPageHost tabPageHost, LiveRoomHost liveRoomHost) {
        LiveHangoutFragmentV2 liveHangoutFragmentV2 = new LiveHangoutFragmentV2();
        LiveLogger.debug("LiveHangoutFragmentV2", "init");
        // The hosts are stored directly into the fragment's fields; nothing here attaches the
        // fragment, so the caller must add it to the UI.
        liveHangoutFragmentV2.lifecycleHost = topLiveHost;
        liveHangoutFragmentV2.tabController = tabPageHost;
        liveHangoutFragmentV2.pageState = liveRoomHost;
        return liveHangoutFragmentV2;
    }

    @Override
    public final void enable() {
    }
}
