/*
 * Runs the helper's queued Runnables whenever a layout is rendered or applied, so work deferred on
 * the ChannelComponent runs once the layout exists. Both handlers run every queued task in list
 * order and then clear the list. The remaining callbacks ignore their events.
 */
package app.ui;

import java.util.List;

import alrelin.linkmic.common.LayoutState;
import alrelin.linkmic.common.MultiGuestLayoutExtra;
import alrelin.linkmic.common.SpotInfo;

public final class DrawGuestHelperListener implements LayoutCallbacks {

    private final ChannelComponent helper;

    public DrawGuestHelperListener(ChannelComponent helper) {
        this.helper = helper;
    }

    @Override
    public void onLayoutChanged(ContainerInfo containerInfo) {
        Logger.info("MultiGuestDrawGuestHelper", "onLayoutRenderSuccessEnd");
        // Tasks run on the calling thread. If a task throws, the loop stops and the clear below is
        // skipped, so every task, including those already run, stays in the list.
        for (Runnable run : this.helper.pendingTasks.getValue()) {
            run.run();
        }
        // Clearing after the loop means a task runs at most once, whichever of the two layout
        // events arrives first.
        this.helper.pendingTasks.getValue().clear();
    }

    @Override
    public void onLayoutApplied(LayoutState layoutState, List<SpotInfo> list, MultiGuestLayoutExtra extra) {
        int layoutStyle = LayoutListenerRegistry.getInstance().getManager().getLayoutStyle();
        Logger.info("MultiGuestDrawGuestHelper", StringBuilderPool.release(StringBuilderPool.acquire()
                .append("onLayoutInfoUpdated, layoutStyle=").append(layoutStyle)));
        // This is the same flush as in onLayoutChanged; the layout style is read only for the log
        // line.
        for (Runnable run : this.helper.pendingTasks.getValue()) {
            run.run();
        }
        this.helper.pendingTasks.getValue().clear();
    }

    @Override
    public void onSpotChanged(int index, String newSeatId) {
    }

    @Override
    public void onSeiPositionsUpdated(List<GuestSpotEntry> list) {
    }

    @Override
    public void onGuestRemoved(String linkMicId) {
    }

    @Override
    public void onGuestMuted(String linkMicId) {
    }

    @Override
    public void onGuestUpdated(String linkMicId) {
    }

    @Override
    public void onSpeakerChanged(String linkMicId) {
    }
}
