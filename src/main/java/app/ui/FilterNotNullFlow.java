/*
 * Flow that collects its upstream through a FilterNotNullCollector wrapping the given downstream
 * collector.
 */
package app.ui;

import kotlin.Unit;

public final class FilterNotNullFlow implements FlowSource3<Object> {
    public final FlowSource3 upstream;

    public FilterNotNullFlow(FlowSource3 flowSource3) {
        this.upstream = flowSource3;
    }

    @Override
    public final Object collect(FlowCollector flowCollector, Continuation continuation) {
        Object object = this.upstream.collect(new FilterNotNullCollector<>(flowCollector), continuation);
        // A suspended upstream collection passes the suspension marker up; any other outcome
        // completes with Unit.
        if (object == CoroutineSingletons.getCoroutineSuspended()) {
            return object;
        }
        return Unit.INSTANCE;
    }
}
