/*
 * Maps an upstream flow for one draft id by wrapping each downstream collector in a
 * SuspendMapEmitter that also holds the loader, the id label and the callback.
 */
package app.ui;

import kotlin.Unit;

public final class DraftTaskFlow implements FlowSource3<ActionEvent3> {
    public final FlowSource3 upstream;
    public final DraftAsyncTaskViewModel loader;
    public final String label;
    public final DraftCallback3 sink;

    public DraftTaskFlow(FlowSource3 upstream, DraftAsyncTaskViewModel loader, String label, DraftCallback3 callback) {
        this.upstream = upstream;
        this.loader = loader;
        this.label = label;
        this.sink = callback;
    }

    @Override
    public final Object collect(FlowCollector collector, Continuation continuation) {
        Object collect = this.upstream.collect(new SuspendMapEmitter<>(collector, this.loader, this.label, this.sink), continuation);
        // Hands back the suspension marker unchanged when the upstream suspends, and otherwise
        // returns Unit once collection completes.
        return collect == SuspendIntrinsics.getCoroutineSuspended() ? collect : Unit.INSTANCE;
    }
}
