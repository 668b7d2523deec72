/*
 * Adapts an upstream flow source by wrapping the downstream collector in a MultiStateCollector
 * before collecting. kind picks the constant given to the wrapper, and host is the upstream
 * FlowSource3 that does the actual collecting. When the upstream collect suspends, that marker is
 * passed back unchanged; otherwise the call completes with Unit.
 */
package app.ui;

import Y.MultiStateCollector;

import kotlin.Unit;

/**
 * One instance stands for one transformed flow; host must be a FlowSource3.
 */
public class FlowTransform implements FlowSource3 {
    public final int kind;
    public Object host;

    public FlowTransform(Object host, int kind) {
        this.kind = kind;
        this.host = host;
    }

    @Override
    public final Object collect(final ValueCollector collector, final SuspendContinuation continuation) {
        // A kind outside 0 to 2 returns null without collecting.
        switch (kind) {
            case 0: return collectFirst(this, collector, continuation);
            case 1: return collectSecond(this, collector, continuation);
            case 2: return collectThird(this, collector, continuation);
        }
        return null;
    }

    public static final Object collectFirst(final FlowTransform FlowTransform, final ValueCollector collector2, final SuspendContinuation continuation) {
        // The constants 5, 7 and 10 are the only difference between the three collect methods.
        MultiStateCollector encodedInner = new MultiStateCollector(collector2, 5);
        Object outer = FlowTransform.host;
        Object result = ((FlowSource3) outer).collect(encodedInner, continuation);
        Object suspended = SuspendIntrinsics.suspendedMarker();
        // Returning the suspended marker as is lets the caller's coroutine machinery resume later;
        // any other result is turned into Unit.
        return result == suspended ? result : Unit.INSTANCE;
    }

    public static final Object collectSecond(final FlowTransform FlowTransform, final ValueCollector collector2, final SuspendContinuation continuation) {
        Object outer = FlowTransform.host;
        MultiStateCollector encodedInner = new MultiStateCollector(collector2, 7);
        Object result = ((FlowSource3) outer).collect(encodedInner, continuation);
        Object suspended = SuspendIntrinsics.suspendedMarker();
        return result == suspended ? result : Unit.INSTANCE;
    }

    public static final Object collectThird(final FlowTransform FlowTransform, final ValueCollector collector2, final SuspendContinuation continuation) {
        MultiStateCollector encodedInner = new MultiStateCollector(collector2, 10);
        Object outer = FlowTransform.host;
        Object result = ((FlowSource3) outer).collect(encodedInner, continuation);
        Object suspended = SuspendIntrinsics.suspendedMarker();
        return result == suspended ? result : Unit.INSTANCE;
    }
}
