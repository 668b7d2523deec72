/*
 * A flow source that wraps an upstream flow. Collecting it collects the upstream through a
 * StateEventCollector built around the caller's collector with the argument 3.
 */
package app.ui;

import Y.StateEventCollector;

import kotlin.Unit;

public final class BooleanFilterFlow implements FlowSource3<FavoriteMutation<Boolean>> {
    public final FlowSource3 upstream;

    public BooleanFilterFlow(FlowSource3 upstream) {
        this.upstream = upstream;
    }

    // Collects the upstream flow through a filtering collector.
    @Override
    public final Object collect(FlowCollector collector, Continuation continuation) {
        Object collect = this.upstream.collect(new StateEventCollector(collector, 3), continuation);
        // The suspended marker is passed back so the caller suspends as well. Any other value
        // means collection finished, and Unit is returned.
        if (collect == CoroutineSingletons.getCoroutineSuspended()) {
            return collect;
        }
        return Unit.INSTANCE;
    }
}
