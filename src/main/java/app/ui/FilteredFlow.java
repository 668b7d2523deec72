/*
 * Wraps a source flow so that collecting it routes each value through a StateCollector built
 * around the downstream collector. The collector gets tag 13, 20 or 33, picked by kind 0, 1 or 2.
 * The source is collected in place under the caller's continuation, and nothing is buffered or
 * stored here.
 */
package app.ui;

import Y.StateCollector;

import kotlin.Unit;

public class FilteredFlow implements FlowSource3 {
    
    public final int kind;
    public Object source;
    public FilteredFlow(Object source, int kind) {
        this.kind = kind;
        this.source = source;
    }
    @Override
    public final Object collect(ValueCollector collector, SuspendContinuation continuation) {
        // An unknown kind returns null without collecting the source.
        switch (kind) {
            case 0:
                return FilteredFlow.collectTagged13(this, collector, continuation);
            case 1:
                return FilteredFlow.collectTagged20(this, collector, continuation);
            case 2:
                return FilteredFlow.collectTagged33(this, collector, continuation);
            default:
                break;
        }
        return null;
    }

    public static final Object collectTagged13(FilteredFlow this$0, ValueCollector flowCollector, SuspendContinuation continuation) {
        Object collect2 = ((FlowSource3) this$0.source).collect(new StateCollector(flowCollector, 13), continuation);
        // If the source suspended, its marker is passed back up so the caller suspends too; any
        // other result means collection finished, and Unit is returned.
        return collect2 == SuspendIntrinsics.suspendedMarker() ? collect2 : Unit.INSTANCE;
    }

    public static final Object collectTagged20(FilteredFlow this$0, ValueCollector flowCollector, SuspendContinuation continuation) {
        Object collect2 = ((FlowSource3) this$0.source).collect(new StateCollector(flowCollector, 20), continuation);
        return collect2 == SuspendIntrinsics.suspendedMarker() ? collect2 : Unit.INSTANCE;
    }

    public static final Object collectTagged33(FilteredFlow this$0, ValueCollector flowCollector, SuspendContinuation continuation) {
        Object collect2 = ((FlowSource3) this$0.source).collect(new StateCollector(flowCollector, 33), continuation);
        return collect2 == SuspendIntrinsics.suspendedMarker() ? collect2 : Unit.INSTANCE;
    }

}
