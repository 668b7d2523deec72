/*
 * Collects a fixed array of flows through FlowMerger2.merge, with the Function6 transform handed
 * to the collector object built for each collect call.
 */
package app.ui;

import kotlin.Unit;

// 组合流
public final class CombinedFlow2 implements Flow<Object> {
    public final Flow[] flows;
    public final Function6 transform;

    public CombinedFlow2(Flow[] flows, Function6 transform) {
        this.flows = flows;
        this.transform = transform;
    }

    @Override
    public final Object collect(FlowCollector collector, Continuation continuation) {
        Flow[] flows = this.flows;
        Object result = FlowMerger2.merge(continuation, new NullResultFunction(), new CombineUnsafeCollectorThree((Continuation) null, transform), collector, flows);
        // The suspension marker goes up unchanged so the caller suspends; any other result means
        // merging finished and is reported as Unit.
        if (result == CoroutineSingletons.getCoroutineSuspended()) {
            return result;
        }
        return Unit.INSTANCE;
    }
}
