/*
 * Layout callback for the pre-adjust manager that reacts only to the end of the player-range
 * calculation; it reports layout as enabled and ignores all other events. When the calculation
 * finishes it logs, checks whether the shared-background view model holds an enabled state, and
 * either posts a task on the manager's container or shows the empty view. In both cases it then
 * sends an adjust-player event tagged with the branch that ran.
 */
package app.ui;

import Y.ARunnableS91S0100000_6;

import com.bytedance.android.livesdk.comp.api.linkcore.model.LinkUser;
import com.bytedance.android.livesdk.sei.SeiAppData;
import com.bytedance.assem.arch.viewModel.AssemViewModel;
import com.bytedance.bpea.transmit.hook.HandlerHook;

import java.util.List;
import java.util.Map;

public final class PlayerRangeListener implements MultiGuestLayoutCallback {
    public final MultiGuestPreAdjustManager owner;

    public PlayerRangeListener(MultiGuestPreAdjustManager multiGuestPreAdjustManager) {
        this.owner = multiGuestPreAdjustManager;
    }

    @Override
    public final boolean isLayoutEnabled() {
        return true;
    }

    @Override
    public final void onGuestListChanged(int index, List list) {
    }

    @Override
    public final void onLayoutInfoApplied(LayoutInfo layoutInfo) {
    }

    @Override
    public final void onLayoutInfoChanged(LayoutInfo layoutInfo, int i) {
    }

    @Override
    public final void onLayoutMapChanged(Map map) {
    }

    @Override
    public final void onLayoutReset() {
    }

    @Override
    public final void onLinkStateChanged(CohostVideoView cohostVideoView, LinkState oldState, LinkState newState, LinkStateExtra extraInfo) {
    }

    @Override
    public final void onLinkUserChanged(LinkUser linkUser) {
    }

    @Override
    public final void onPlayerRangeCalculateFinish(LayoutView videoView) {
        // The log message is built from two fixed parts joined under a fixed tag.
        LiveLog.logInfo("1VNExperienceV1", StringBuilderUtils.build(StringBuilderUtils.newBuilder().append("NewMultiGuestV3PreAdjustPlayerManager").append("_onPlayerRangeCalculateFinish")));
        AssemViewModel viewModel = this.owner.getSharedBgViewModel();
        // A missing view model, a missing state or a disabled shared background all fall through
        // to the empty-view branch.
        if(viewModel != null) {
            GuestSharedBg guestSharedBg = (GuestSharedBg)viewModel.getState();
            if (guestSharedBg != null && guestSharedBg.enable) {
                MultiGuestPreAdjustManager owner = this.owner;
                // Posting through the container defers the owner's task rather than running it
                // inside this callback.
                HandlerHook.viewPost(owner.container, new ARunnableS91S0100000_6(owner, 30));
                MultiGuestPreAdjustManager owner1 = this.owner;
                // The reason strings ending in 1 and 2 tell the event receiver whether the
                // shared-background path or the empty-view path ran.
                owner1.sendAdjustPlayerEvent(owner1.adjustEventType, videoView, "onPlayerRangeCalculateFinish1");
                return;
            }
        }

        this.owner.showEmptyView("layout change");
        MultiGuestPreAdjustManager owner = this.owner;
        owner.sendAdjustPlayerEvent(owner.adjustEventType, videoView, "onPlayerRangeCalculateFinish2");
    }

    @Override
    public final void onRenderFinished() {
    }

    @Override
    public final void onSeiData(SeiAppData seiAppData) {
    }

    @Override
    public final void onViewAttached(LayoutView videoView, int i) {
    }

    @Override
    public final void onWindowListChanged(List videoViewList, boolean z) {
    }
}
