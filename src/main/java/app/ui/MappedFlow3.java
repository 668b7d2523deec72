/*
 * Wraps an upstream flow so that each collect goes through an EditorFlowCollector built from the
 * downstream sink and a selector number fixed by the id. All eighteen branches share one shape:
 * collect upstream through the wrapper, then return the suspension marker if upstream suspended
 * and Unit otherwise. Only the selector differs between branches. The id-to-selector table rises
 * with the id but has gaps, so one offset cannot map id to selector across the whole range. Ids
 * outside 0 to 17 return null without touching upstream.
 */
package app.ui;

import Y.EditorFlowCollector;

import kotlin.Unit;

public class MappedFlow3 implements FlowSource3 {

    /**
     * Valid range is 0 to 17. It is final, so an instance always takes the same branch on every
     * collect.
     */
    public final int id;
    /**
     * Must be a FlowSource3. It is cast on each collect, so a wrong type fails when collection
     * starts, not at construction.
     */
    public Object upstream;

    public MappedFlow3(Object upstream, int id) {
        this.id = id;
        this.upstream = upstream;
    }

    /**
     * Each call builds a fresh EditorFlowCollector, so collecting the same instance twice wraps
     * the sink separately each time.
     */
    @Override
    public final Object collect(FlowSink flowCollector, SuspendCallback continuation) {
        switch (id) {
            case 0:
                return collectCase0(this, flowCollector, continuation);
            case 1:
                return collectCase1(this, flowCollector, continuation);
            case 2:
                return collectCase2(this, flowCollector, continuation);
            case 3:
                return collectCase3(this, flowCollector, continuation);
            case 4:
                return collectCase4(this, flowCollector, continuation);
            case 5:
                return collectCase5(this, flowCollector, continuation);
            case 6:
                return collectCase6(this, flowCollector, continuation);
            case 7:
                return collectCase7(this, flowCollector, continuation);
            case 8:
                return collectCase8(this, flowCollector, continuation);
            case 9:
                return collectCase9(this, flowCollector, continuation);
            case 10:
                return collectCase10(this, flowCollector, continuation);
            case 11:
                return collectCase11(this, flowCollector, continuation);
            case 12:
                return collectCase12(this, flowCollector, continuation);
            case 13:
                return collectCase13(this, flowCollector, continuation);
            case 14:
                return collectCase14(this, flowCollector, continuation);
            case 15:
                return collectCase15(this, flowCollector, continuation);
            case 16:
                return collectCase16(this, flowCollector, continuation);
            case 17:
                return collectCase17(this, flowCollector, continuation);
        }
        // Any other id skips upstream entirely, and no wrapper is created.
        return null;
    }

    public static final Object collectCase0(MappedFlow3 o, FlowSink flowCollector, SuspendCallback continuation) {
        // The caller's continuation is forwarded unchanged, so a suspension inside upstream
        // suspends this collect as well.
        Object result = ((FlowSource3) o.upstream).collect(new EditorFlowCollector(flowCollector, 25), continuation);//25
        // 挂起时原样返回挂起标记，否则返回Unit
        return result == CoroutineIntrinsics.getCoroutineSuspended() ? result : Unit.INSTANCE;
    }

    public static final Object collectCase1(MappedFlow3 o, FlowSink flowCollector, SuspendCallback continuation) {
        // Selector 26 is skipped: id 0 gives 25 and id 1 jumps to 27.
        Object result = ((FlowSource3) o.upstream).collect(new EditorFlowCollector(flowCollector, 27), continuation);//27
        return result == CoroutineIntrinsics.getCoroutineSuspended() ? result : Unit.INSTANCE;
    }

    public static final Object collectCase2(MappedFlow3 o, FlowSink flowCollector, SuspendCallback continuation) {
        Object result = ((FlowSource3) o.upstream).collect(new EditorFlowCollector(flowCollector, 28), continuation);//28
        return result == CoroutineIntrinsics.getCoroutineSuspended() ? result : Unit.INSTANCE;
    }

    public static final Object collectCase3(MappedFlow3 o, FlowSink flowCollector, SuspendCallback continuation) {
        Object result = ((FlowSource3) o.upstream).collect(new EditorFlowCollector(flowCollector, 29), continuation);//29
        return result == CoroutineIntrinsics.getCoroutineSuspended() ? result : Unit.INSTANCE;
    }

    public static final Object collectCase4(MappedFlow3 o, FlowSink flowCollector, SuspendCallback continuation) {
        // Another gap: id 3 gives 29, id 4 gives 31 and id 5 gives 33, so this class never passes
        // 30 or 32.
        Object result = ((FlowSource3) o.upstream).collect(new EditorFlowCollector(flowCollector, 31), continuation);//31
        return result == CoroutineIntrinsics.getCoroutineSuspended() ? result : Unit.INSTANCE;
    }

    public static final Object collectCase5(MappedFlow3 o, FlowSink flowCollector, SuspendCallback continuation) {
        Object result = ((FlowSource3) o.upstream).collect(new EditorFlowCollector(flowCollector, 33), continuation);//33
        return result == CoroutineIntrinsics.getCoroutineSuspended() ? result : Unit.INSTANCE;
    }

    public static final Object collectCase6(MappedFlow3 o, FlowSink flowCollector, SuspendCallback continuation) {
        Object result = ((FlowSource3) o.upstream).collect(new EditorFlowCollector(flowCollector, 34), continuation);//34
        return result == CoroutineIntrinsics.getCoroutineSuspended() ? result : Unit.INSTANCE;
    }

    public static final Object collectCase7(MappedFlow3 o, FlowSink flowCollector, SuspendCallback continuation) {
        // From id 6 at 34, id 7 jumps by three to 37, skipping 35 and 36.
        Object result = ((FlowSource3) o.upstream).collect(new EditorFlowCollector(flowCollector, 37), continuation);//37
        return result == CoroutineIntrinsics.getCoroutineSuspended() ? result : Unit.INSTANCE;
    }

    public static final Object collectCase8(MappedFlow3 o, FlowSink flowCollector, SuspendCallback continuation) {
        Object result = ((FlowSource3) o.upstream).collect(new EditorFlowCollector(flowCollector, 38), continuation);//38
        return result == CoroutineIntrinsics.getCoroutineSuspended() ? result : Unit.INSTANCE;
    }

    public static final Object collectCase9(MappedFlow3 o, FlowSink flowCollector, SuspendCallback continuation) {
        // Id 8 gives 38 and id 9 gives 40, skipping 39.
        Object result = ((FlowSource3) o.upstream).collect(new EditorFlowCollector(flowCollector, 40), continuation);//40
        return result == CoroutineIntrinsics.getCoroutineSuspended() ? result : Unit.INSTANCE;
    }

    public static final Object collectCase10(MappedFlow3 o, FlowSink flowCollector, SuspendCallback continuation) {
        // From id 9 onward the table has no gaps and the selector equals the id plus 31. For
        // example, id 10 gives 41 and id 17 gives 48.
        Object result = ((FlowSource3) o.upstream).collect(new EditorFlowCollector(flowCollector, 41), continuation);//41
        return result == CoroutineIntrinsics.getCoroutineSuspended() ? result : Unit.INSTANCE;
    }

    public static final Object collectCase11(MappedFlow3 o, FlowSink flowCollector, SuspendCallback continuation) {
        Object result = ((FlowSource3) o.upstream).collect(new EditorFlowCollector(flowCollector, 42), continuation);//42
        return result == CoroutineIntrinsics.getCoroutineSuspended() ? result : Unit.INSTANCE;
    }

    public static final Object collectCase12(MappedFlow3 o, FlowSink flowCollector, SuspendCallback continuation) {
        Object result = ((FlowSource3) o.upstream).collect(new EditorFlowCollector(flowCollector, 43), continuation);//43
        return result == CoroutineIntrinsics.getCoroutineSuspended() ? result : Unit.INSTANCE;
    }

    public static final Object collectCase13(MappedFlow3 o, FlowSink flowCollector, SuspendCallback continuation) {
        Object result = ((FlowSource3) o.upstream).collect(new EditorFlowCollector(flowCollector, 44), continuation);//44
        return result == CoroutineIntrinsics.getCoroutineSuspended() ? result : Unit.INSTANCE;
    }

    public static final Object collectCase14(MappedFlow3 o, FlowSink flowCollector, SuspendCallback continuation) {
        Object result = ((FlowSource3) o.upstream).collect(new EditorFlowCollector(flowCollector, 45), continuation);//45
        return result == CoroutineIntrinsics.getCoroutineSuspended() ? result : Unit.INSTANCE;
    }

    public static final Object collectCase15(MappedFlow3 o, FlowSink flowCollector, SuspendCallback continuation) {
        Object result = ((FlowSource3) o.upstream).collect(new EditorFlowCollector(flowCollector, 46), continuation);//46
        return result == CoroutineIntrinsics.getCoroutineSuspended() ? result : Unit.INSTANCE;
    }

    public static final Object collectCase16(MappedFlow3 o, FlowSink flowCollector, SuspendCallback continuation) {
        Object result = ((FlowSource3) o.upstream).collect(new EditorFlowCollector(flowCollector, 47), continuation);//47
        return result == CoroutineIntrinsics.getCoroutineSuspended() ? result : Unit.INSTANCE;
    }

    public static final Object collectCase17(MappedFlow3 o, FlowSink flowCollector, SuspendCallback continuation) {
        Object result = ((FlowSource3) o.upstream).collect(new EditorFlowCollector(flowCollector, 48), continuation);//48
        // Last branch. Adding an id 18 needs both a new method and a new case in collect, or the
        // new id falls through to null.
        return result == CoroutineIntrinsics.getCoroutineSuspended() ? result : Unit.INSTANCE;
    }
}
