/*
 * On each Choreographer frame, passes the current time from the TimeProvider to every listener in
 * the registry's map, or null when there is no provider, and then queues itself for the following
 * frame. The listeners share the registry's map, so whatever it holds at each frame is what gets
 * refreshed.
 */
package app.ui;

import android.view.Choreographer;

import java.util.Map;

public final class PollFrameCallback implements Choreographer.FrameCallback {
    public final FrameListenerRegistry registry;
    public final TimeProvider timeProvider;

    public PollFrameCallback(
            FrameListenerRegistry registry,
            TimeProvider timeProvider
    ) {
        this.registry = registry;
        this.timeProvider = timeProvider;
    }

    @Override
    public void doFrame(long frameTimeNanos) {
        Map<Integer, StickerRefreshListener> map = registry.listeners;

        for (Map.Entry<Integer, StickerRefreshListener> e : map.entrySet()) {
            StickerRefreshListener cur = e.getValue();

            TimeProvider tp = timeProvider;
            // The time is read again for each listener, not once per frame. With no provider every
            // listener gets null, which both sticker time listeners treat as a no-op.
            Long timeMillis = tp != null ? Long.valueOf(tp.getTime()) : null;

            cur.onRefresh(timeMillis);
        }

        // Re-register so the listeners are refreshed on every frame.
        Choreographer choreographer = ViewUtils5.getChoreographer();
        choreographer.postFrameCallback(this);
    }
}
