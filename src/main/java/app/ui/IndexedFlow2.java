/*
 * Wraps an upstream flow so that collecting it sends each emission through an EmitSwitchCollector
 * built around the caller's collector and the kind value, 0 or 1. The upstream's collect result is
 * passed back only when it is the coroutine-suspended marker; any other completion is reported as
 * Unit. A kind other than 0 or 1 makes collect return null without collecting upstream.
 */
package app.ui;

import Y.EmitSwitchCollector;

import kotlin.Unit;

public class IndexedFlow2 implements Flow {
    public final int kind;
    public Object upstream;

    public IndexedFlow2(Object upstream, int kind) {
        this.kind = kind;
        this.upstream = upstream;
    }

    @Override
    public final Object collect(FlowCollector collector, Continuation continuation) {
        switch (kind) {
            case 0:
                return collectIndexed0((IndexedFlow2) this, collector, continuation);
            case 1:
                return collectIndexed1((IndexedFlow2) this, collector, continuation);
            default:
                return null;
        }
    }

    public static final Object collectIndexed0(IndexedFlow2 self, FlowCollector collector, Continuation continuation) {
        FlowCollector emitter = new EmitSwitchCollector(collector, 0);
        Object result = ((Flow) self.upstream).collect(emitter, continuation);
        // Passing the suspended marker through lets the calling coroutine suspend, while any
        // finished value collapses to Unit.
        return result == CoroutineSingletons.getCoroutineSuspended() ? result : Unit.INSTANCE;
    }

    public static final Object collectIndexed1(IndexedFlow2 self, FlowCollector collector, Continuation continuation) {
        FlowCollector emitter = new EmitSwitchCollector(collector, 1);
        Object result = ((Flow) self.upstream).collect(emitter, continuation);
        return result == CoroutineSingletons.getCoroutineSuspended() ? result : Unit.INSTANCE;
    }
}
