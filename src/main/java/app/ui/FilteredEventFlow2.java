/*
 * Flow that collects an upstream flow through a ChatInputEmitter built from the given collector,
 * the event name and 0. The emitter decides which events reach the collector.
 */
package app.ui;

import Y.ChatInputEmitter;

import kotlin.Unit;

public final class FilteredEventFlow2 implements FlowSource3<PdpEvent> {
    public final String $eventName$inlined;
    public final FlowSource3 $this_filter$inlined;

    public FilteredEventFlow2(String eventName, SharedEventFlow upstream) {
        this.$this_filter$inlined = upstream;
        this.$eventName$inlined = eventName;
    }

    @Override
    public final Object collect(FlowEmitter collector, SuspendContinuation continuation) {
        Object collect = this.$this_filter$inlined.collect(new ChatInputEmitter(collector, this.$eventName$inlined, 0), continuation);
        // Passes the suspension marker through when upstream suspends; otherwise it completes with
        // Unit, whatever value collect returned.
        if (collect == SuspendIntrinsics.getCOROUTINE_SUSPENDED()) {
            return collect;
        }
        return Unit.INSTANCE;
    }
}
