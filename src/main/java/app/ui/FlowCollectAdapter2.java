/*
 * Wraps a source flow so that each downstream collector is first wrapped in an EmitSwitch2 whose
 * mode number depends on kind: 7, 9, 12, 15 or 17 for kinds 0 to 4. Collection is then delegated
 * to the source. The result follows the suspend convention: the suspension marker is passed back
 * unchanged so the caller suspends; otherwise collection has finished and Unit is returned.
 */
package app.ui;

import Y.EmitSwitch2;

import kotlin.Unit;

public class FlowCollectAdapter2 implements FlowSource3 {

    public final int kind;
    /**
     * The upstream flow; it must be a FlowSource3 for every valid kind.
     */
    public Object source;

    public FlowCollectAdapter2(Object source, int kind) {
        this.kind = kind;
        this.source = source;
    }

    @Override
    public final Object collect(FlowSink flowCollector, ContinuationHandle continuation) {
        switch (kind) {
            case 0:
                Object objCollect = ((FlowSource3) source).collect(new EmitSwitch2(flowCollector, 7), continuation);
                // Returning the marker rather than Unit lets the coroutine machinery resume this
                // call later. Replacing it with Unit would report completion too early.
                if (objCollect == SuspendMarker.suspended()) {
                    return objCollect;
                }
                return Unit.INSTANCE;
            case 1:
                Object objCollect2 = ((FlowSource3) source).collect(new EmitSwitch2(flowCollector, 9), continuation);
                if (objCollect2 == SuspendMarker.suspended()) {
                    return objCollect2;
                }
                return Unit.INSTANCE;
            case 2:
                Object objCollect3 = ((FlowSource3) source).collect(new EmitSwitch2(flowCollector, 12), continuation);
                if (objCollect3 == SuspendMarker.suspended()) {
                    return objCollect3;
                }
                return Unit.INSTANCE;
            case 3:
                Object objCollect4 = ((FlowSource3) source).collect(new EmitSwitch2(flowCollector, 15), continuation);
                if (objCollect4 == SuspendMarker.suspended()) {
                    return objCollect4;
                }
                return Unit.INSTANCE;
            case 4:
                Object objCollect5 = ((FlowSource3) source).collect(new EmitSwitch2(flowCollector, 17), continuation);
                if (objCollect5 == SuspendMarker.suspended()) {
                    return objCollect5;
                }
                return Unit.INSTANCE;
            // Unknown kinds return null without collecting anything.
            default:
                return null;
        }
    }
}
