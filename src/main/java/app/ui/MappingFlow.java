/*
 * Flow that collects its upstream state through a NullFilteringCollector wrapped around the
 * downstream collector.
 */
package app.ui;

import kotlin.Unit;

public final class MappingFlow implements FlowSource3<TranslationOverride> {
    public final FlowSource3 upstream;

    public MappingFlow(ValueState stateFlow) {
        this.upstream = stateFlow;
    }

    @Override
    public final Object collect(FlowCollector flowCollector, Continuation continuation) {
        Object result = upstream.collect(new NullFilteringCollector<>(flowCollector), continuation);
        // The suspended marker is passed up so the caller suspends too; any other result completes
        // as Unit.
        return result == CoroutineSingletons.getCoroutineSuspended() ? result : Unit.INSTANCE;
    }
}
