/*
 * Layout callback tied to one MultiGuestQuickCallViewHolder that acts only on a finished layout
 * render. On that event it logs the holder's quick-connect availability and has the holder update
 * its alpha. Spot, guest, speaker, applied-layout and SEI events are accepted with empty bodies.
 */
package app.ui;

import java.util.List;

import alrelin.linkmic.common.LayoutState;
import alrelin.linkmic.common.MultiGuestLayoutExtra;
import alrelin.linkmic.common.SpotInfo;

public final class QuickConnectLayoutListener implements LayoutCallbacks {

    public final MultiGuestQuickCallViewHolder holder;

    public QuickConnectLayoutListener(MultiGuestQuickCallViewHolder holder) {
        this.holder = holder;
    }

    @Override
    public void onLayoutChanged(ExternalLinkMicLayoutRenderResult result) {
        Logger26.info("MultiGuestQuickCallViewHolder",
                "onLayoutRenderSuccessEnd,isQuickConnectBtnShouldGrey = "
                        + holder.isQuickConnectAvailable());
        // Alpha is recomputed after each render result, regardless of what the result contains.
        holder.updateViewAlpha();
    }

    @Override
    public void onSpotChanged(int index, String userId) {
    }

    @Override
    public void onGuestMuted(String userId) {
    }

    @Override
    public void onGuestUpdated(String userId) {
    }

    @Override
    public void onGuestLeft(String userId) {
    }

    @Override
    public void onSpeakerChanged(String userId) {
    }

    @Override
    public void onLayoutApplied(LayoutState state, List<SpotInfo> list, MultiGuestLayoutExtra extra) {
    }

    @Override
    public void onSeiPositionsUpdated(List<SeiPositionInfo> list) {
    }
}
