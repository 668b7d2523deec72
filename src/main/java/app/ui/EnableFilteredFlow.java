/*
 * A flow of Booleans that, on each collect, wraps the sink in a new CollaborativeCollectionFlow
 * carrying enabledValue and collects the upstream into it.
 */
package app.ui;

import kotlin.Unit;

public final class EnableFilteredFlow implements FlowSource3<Boolean> {
    public final boolean enabledValue;
    public final FlowSource3 upstream;

    public EnableFilteredFlow(FlowSource3 source, boolean z) {
        this.upstream = source;
        this.enabledValue = z;
    }

    @Override
    public final Object collect(FlowSink<? super Boolean> sink, ContinuationHandle continuation) {
        Object collect = this.upstream.collect(new CollaborativeCollectionFlow(sink, this.enabledValue), continuation);
        // The suspended marker passes through unchanged; any other completion is reported as Unit.
        return collect == SuspendMarkers.getCoroutineSuspended() ? collect : Unit.INSTANCE;
    }
}
