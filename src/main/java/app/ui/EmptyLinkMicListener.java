/*
 * Layout callback bound to one GiftExpressionHelper2 that reacts to exactly two events. A player
 * view update redraws the helper from its own stored info. Clearing a player view releases and
 * empties the helper's icon view. Every other callback does nothing, and isAvailable always
 * returns true.
 */
package app.ui;

import com.bytedance.android.livesdk.comp.api.linkcore.model.LinkUser;
import com.bytedance.android.livesdk.sei.SeiAppData;
import com.bytedance.tt.reliability.monitor.viewchecker.RemoveViewCausedNPEChecker;

import java.util.List;
import java.util.Map;

public final class EmptyLinkMicListener implements LayoutCallback4 {
    public final GiftExpressionHelper2 host;

    public EmptyLinkMicListener(GiftExpressionHelper2 helper) {
        this.host = helper;
    }

    @Override
    public void onLinkUsersChanged(int index, List users) {
    }

    @Override
    public void onPlayerViewUpdated(LayoutInfo3 info, int index) {
        GiftExpressionHelper2 helper = this.host;
        // The helper's own currentInfo is passed back in; the info and index arguments are not
        // read.
        helper.applyInfo(helper.currentInfo);
    }

    @Override
    public void onReset() {
    }

    @Override
    public boolean isAvailable() {
        return true;
    }

    @Override
    public void clearPlayerView(LayoutInfo3 info) {
        // Without an icon view, clearing does nothing.
        IconView iconView = this.host.iconView;
        if (iconView != null) {
            // The released flag is set before release(). The view is recorded with
            // RemoveViewCausedNPEChecker before its children are removed, so that check sees the
            // removal point.
            iconView.released = true;
            iconView.release();
            RemoveViewCausedNPEChecker.recordViewRemovedPoint(iconView, null);
            iconView.removeAllViews();
        }
    }

    @Override
    public void onExtraInfoChanged(Map info) {
    }

    @Override
    public void onStart() {
    }

    @Override
    public void onViewRendered(LayoutView wkView, int index) {
    }

    @Override
    public void onSeiDataChanged(SeiAppData seiData) {
    }

    @Override
    public void onCandidatesChanged(List candidate, boolean refresh) {
    }

    @Override
    public void onStateChanged(CohostVideoView video, LinkState2 link, LinkState2 remoteLink, ExtraInfo7 remoteExtra) {
    }

    @Override
    public void onUserChanged(LinkUser user) {
    }

    @Override
    public void onViewRemoved(LayoutView wkView) {
    }
}
