/*
 * Decides when the bottom live tab may be pulled to refresh, and forwards refresh requests to the
 * room manager's feed requester. A pull is allowed only when the config setting enables it, the
 * room controller exists and is at position 0, and the skylight container exists with its skylight
 * open. PullRefreshGuard wraps this class to gate touches, and PullDownTrigger wraps it to fire
 * refreshes.
 */
package app.ui;

import com.bytedance.android.livesdk.livesetting.feed.BottomLiveTabOptConfigSetting;
import com.ss.android.ugc.aweme.live.skylight.SkylightContainerManager;

public final class BottomTabPullTarget implements PullRefreshTarget {
    public final BottomTabRoomManager roomManager;

    @Override // X.PullRefreshTarget
    public final boolean canPullRefresh() {
        if (BottomLiveTabOptConfigSetting.enablePull2Refresh()) {
            LiveRoomController roomController = this.roomManager.roomFragment;
            // A missing controller or any position other than the first one blocks the pull. For
            // example, position 1 returns false even when the skylight is open.
            if (roomController != null && roomController.getCurrentPosition() == 0) {
                SkylightContainerManager manager = this.roomManager.skylightContainer;
                if (manager != null && manager.skylightOpen) {
                    return true;
                }
            }
        }
        return false;
    }

    @Override // X.PullRefreshTarget
    public final void requestRefresh(ForwardedReason reason) {
        this.roomManager.feedRequester.requestRefresh(reason);
    }

    public BottomTabPullTarget(BottomTabRoomManager manager) {
        this.roomManager = manager;
    }
}
