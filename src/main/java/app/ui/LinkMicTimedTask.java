/*
 * Pairs an interaction request with a three-argument callback and a task id. execute forwards the
 * id, canvas resolution, and region infos to that callback.
 */
package app.ui;

import java.util.List;

import kotlin.Unit;

public final class LinkMicTimedTask implements LinkMicTaskBase {
    public final InteractionRequest host;
    public final TriFunction<Long, LinkMicLayoutCanvasResolution, List<LayoutRegionInfo>, Unit> callback;
    public final long taskId;

    public LinkMicTimedTask(InteractionRequest host, LinkMicRemoteAnimationTask callback) {
        this.host = host;
        this.callback = (TriFunction<Long, LinkMicLayoutCanvasResolution, List<LayoutRegionInfo>, Unit>) (TriFunction) callback;
        // The id is wall-clock milliseconds at construction, so two tasks created in the same
        // millisecond share an id.
        this.taskId = System.currentTimeMillis();
    }

    @Override
    public final InteractionRequest getHost() {
        return this.host;
    }

    @Override
    public final long getTaskId() {
        return this.taskId;
    }

    @Override
    public final void execute(LinkMicLayoutCanvasResolution canvasResolution, List<LayoutRegionInfo> regionInfos) {
        // The id is boxed as a Long to match the callback's first parameter type.
        this.callback.invoke(Long.valueOf(this.taskId), canvasResolution, regionInfos);
    }
}
