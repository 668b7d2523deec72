/*
 * Layout callback that ignores every event except a finished layout change. On that event it runs
 * each Runnable queued in the helper's pendingRunnables list, in list order, and then empties the
 * list.
 */
package app.ui;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import alrelin.linkmic.common.LayoutState;
import alrelin.linkmic.common.MultiGuestLayoutExtra;
import alrelin.linkmic.common.SpotInfo;

public final class PendingRunnableListener implements LinkMicLayoutCallback {
    public final MultiGuestShareBgHelper host;

    public PendingRunnableListener(MultiGuestShareBgHelper host) {
        this.host = host;
    }

    @Override
    public final void onGuestRemoved(String userId) {
    }

    @Override
    public final void onGuestMuted(String userId) {
    }

    @Override
    public final void onGuestUpdated(String userId) {
    }

    @Override
    public final void onSpeakerChanged(String userId) {
    }

    @Override
    public final void onSpotChanged(int oldPos, String userId) {
    }

    @Override
    public final void onLayoutChanged(ExternalLinkMicLayoutRenderResult result) {
        // The list is cleared only after the loop, so each queued runnable runs once per layout
        // change; if one throws, the rest and the clear are skipped and the queue stays as it was.
        Iterator iterator = ((ArrayList) this.host.pendingRunnables).iterator();
        while(iterator.hasNext()) {
            ((Runnable)iterator.next()).run();
        }

        ((ArrayList) this.host.pendingRunnables).clear();
    }

    @Override
    public final void onLayoutApplied(LayoutState state, List<SpotInfo> list, MultiGuestLayoutExtra extra) {
    }

    @Override
    public final void onSeiPositionsUpdated(List<MultiGuestSpotView> list) {
    }
}
