/*
 * Implements a flow source whose collect behaviour is chosen by kind. Kinds 0 and 1 wrap the
 * downstream collector in an adapter built from operand, then collect the single upstream flow
 * through it. Kinds 2 and 3 treat upstream as an array of flows and merge them with a combiner
 * built from operand. Each path returns the coroutine-suspended marker unchanged when collection
 * suspends, and Unit otherwise.
 */
package app.ui;

import Y.EmitCollector;
import Y.PreviewFlowCollector;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public class FlowOperator implements FlowSource3 {
    public final int kind;
    /**
     * Holds one FlowSource3 for kinds 0 and 1 and a FlowSource3 array for kinds 2 and 3. The
     * helpers cast it to that shape, so a mismatched value throws ClassCastException.
     */
    public Object upstream;
    /**
     * Cast by kind to GiftPageContentHierarchyData, Function2, Function4 or Consumer4, in kind
     * order.
     */
    public Object operand;

    /**
     * The operand comes first in the argument order and upstream second, which is the reverse of
     * the field order.
     */
    public FlowOperator(Object obj1, Object obj2, int i) {
        this.kind = i;
        this.upstream = obj2;
        this.operand = obj1;
    }

    public static final Object collectWithEmit(FlowOperator op, FlowCollector collector, Continuation continuation) {
        EmitCollector emitCollector = new EmitCollector(collector, (GiftPageContentHierarchyData) op.operand, 1);
        Object result = ((FlowSource3) op.upstream).collect(emitCollector, continuation);
        // Returning the suspended marker as is tells the calling coroutine machinery that
        // collection has not finished yet. Replacing it with Unit would report completion early.
        if (result == CoroutineSingletons.getCoroutineSuspended()) {
            return result;
        }
        return Unit.INSTANCE;
    }

    public static final Object collectWithCapture(FlowOperator op, FlowCollector collector, Continuation continuation) {
        // A new holder is made for each collect call, so the flag the preview collector works with
        // is not shared between separate collections.
        BooleanHolder holder = new BooleanHolder();
        PreviewFlowCollector previewCollector = new PreviewFlowCollector(holder, collector, (Function2) op.operand, 5);
        Object result = ((FlowSource3) op.upstream).collect(previewCollector, continuation);
        if (result == CoroutineSingletons.getCoroutineSuspended()) {
            return result;
        }
        return Unit.INSTANCE;
    }

    public static final Object collectCombined(FlowOperator op, FlowCollector collector, Continuation continuation) {
        FlowSource3[] sources = (FlowSource3[]) op.upstream;
        CombineUnsafeCollector combiner = new CombineUnsafeCollector(null, (Function4) op.operand);
        Object result = FlowMerger2.merge(continuation, new NullResultFunction(), combiner, collector, sources);
        if (result == CoroutineSingletons.getCoroutineSuspended()) {
            return result;
        }
        return Unit.INSTANCE;
    }

    public static final Object collectCombinedTwo(FlowOperator op, FlowCollector collector, Continuation continuation) {
        FlowSource3[] sources = (FlowSource3[]) op.upstream;
        CombineUnsafeCollectorTwo combiner = new CombineUnsafeCollectorTwo(null, (Consumer4) op.operand);
        Object result = FlowMerger2.merge(continuation, new NullResultFunction(), combiner, collector, sources);
        if (result == CoroutineSingletons.getCoroutineSuspended()) {
            return result;
        }
        return Unit.INSTANCE;
    }

    @Override
    public final Object collect(FlowCollector collector, Continuation continuation) {
        switch (this.kind) {
            case 0: return collectWithEmit((FlowOperator) this, collector, continuation);
            case 1: return collectWithCapture((FlowOperator) this, collector, continuation);
            case 2: return collectCombined((FlowOperator) this, collector, continuation);
            case 3: return collectCombinedTwo((FlowOperator) this, collector, continuation);
            // Unknown kinds return null rather than Unit or the suspended marker.
            default: return null;
        }
    }
}
