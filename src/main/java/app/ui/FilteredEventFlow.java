/*
 * Flow of content events that wraps an upstream flow. Collecting it collects the upstream through
 * an AutoFillInputCollector built from the downstream collector and the stored event name.
 */
package app.ui;

import Y.AutoFillInputCollector;

import kotlin.Unit;

public final class FilteredEventFlow implements Flow3<SeaContentEvent> {
    public final Flow3 upstream;
    public final String eventName;

    public FilteredEventFlow(String str, SharedEventFlow flow) {
        this.upstream = flow;
        this.eventName = str;
    }

    @Override
    public final Object collect(FlowValueCollector flowCollector, CoroutineContinuation ks) {
        Object collect = this.upstream.collect(new AutoFillInputCollector(flowCollector, this.eventName, 1), ks);
        // If the upstream suspends, the suspended marker is passed back as-is so the caller
        // suspends too; otherwise collection has finished and Unit is returned.
        if (collect == SuspendIntrinsics.getCoroutineSuspended()) {
            return collect;
        }
        return Unit.INSTANCE;
    }
}
