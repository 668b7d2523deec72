/*
 * Singleton tracker listener. On each node change it writes the tracker's current nodes as JSON
 * under "cur_nodes" in the tracker's event builder and sends the event. Node start and end events
 * are ignored.
 */
package app.ui;

import com.bytedance.mt.protector.impl.GsonProtectorUtils;
import com.ss.pusher.core.utils.GsonHolder;

public final class NodesJsonWriter implements TrackerApi {
    public static final NodesJsonWriter INSTANCE = new NodesJsonWriter();

    @Override
    public final void onNodeStart(CapsuleAgreeEvent event) {
    }

    @Override
    public final void onNodesChanged(LinkMicDebugTracker tracker) {
        EventLogBuilder builder = tracker.eventBuilder;
        builder.putValue(GsonProtectorUtils.toJson(GsonHolder.gson, tracker.nodes), "cur_nodes");
        builder.send();
    }

    @Override
    public final void onNodeEnd(CapsuleAgreeEvent event) {
    }
}
