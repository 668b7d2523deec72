/*
 * Layout callback that ties MultiGuestFeedMaskHandler into the link layout event stream, where
 * refreshSessionState is the only hook with a body. Every other event is accepted and ignored, and
 * isSupported always answers true, so the callback is never skipped. On each session refresh it
 * re-applies the shared background cover when the handler has marked it dirty, reading the image
 * path from the handler's shared background view model state.
 */
package app.ui;

import com.bytedance.android.livesdk.comp.api.linkcore.model.LinkUser;
import com.bytedance.android.livesdk.sei.SeiAppData;
import com.bytedance.assem.arch.viewModel.AssemViewModel;

import java.util.List;
import java.util.Map;

public final class FeedMaskLayoutCallback implements LinkLayoutCallback {
    public final MultiGuestFeedMaskHandler handler;

    @Override
    public void onWindowsUpdated(int i, List windows) {
    }

    @Override
    public void bindLayout(LinkLayoutInfo layout, int i) {
    }

    @Override
    public void onNoop() {
    }

    @Override
    public boolean isSupported() {
        return true;
    }

    @Override
    public void onLayoutChanged(LinkLayoutInfo layout) {
    }

    @Override
    public void onMapChanged(Map map) {
    }

    @Override
    public void onDetach() {
    }

    @Override
    public void onEvent(LayoutView layoutView, int i) {
    }

    @Override
    public void onSeiData(SeiAppData appData) {
    }

    @Override
    public void onWindowsList(List windows, boolean flag) {
    }

    @Override
    public void onWindowStateChanged(CohostVideoView cohostView, LinkWindowState oldState, LinkWindowState newState, ExtraInfo extraInfo) {
    }

    @Override
    public void onLinkUserChanged(LinkUser user) {
    }

    public FeedMaskLayoutCallback(MultiGuestFeedMaskHandler handler) {
        this.handler = handler;
    }

    @Override
    public void refreshSessionState(LayoutView layoutView) {
        String str;
        GuestSharedBg guest;
        // Nothing happens unless the handler flagged the shared background as changed, so repeated
        // refreshes with a clean flag cost nothing.
        if (this.handler.sharedBgDirty) {
            MultiGuestFeedMaskHandler multiGuestFeedMaskHandler = this.handler;
            AssemViewModel assemViewModel = multiGuestFeedMaskHandler.sharedBgViewModel;
            // A missing view model or empty state yields a null path, which is still passed to
            // setSharedBgCover rather than skipped.
            if (assemViewModel != null && (guest = (GuestSharedBg) assemViewModel.getState()) != null) {
                str = guest.imageFilePath;
            } else {
                str = null;
            }
            multiGuestFeedMaskHandler.setSharedBgCover(str);
        }
    }
}
