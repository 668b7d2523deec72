/*
 * Carries the suspended state of a SwitchableFlow collect call so that call can resume;
 * invokeSuspend stores the result and re-enters collect with this object.
 */
package app.ui;

import X._02e8;
import X._03KS;

@CoroutineDebugInfo(className = "kotlinx.coroutines.flow.FlowKt__BuildersKt$asFlow$$inlined$unsafeFlow$5", fileName = "Builders.kt", lines = {116}, methodName = "collect")
public final class CollectContinuation2 extends SuspendContinuationImpl {
    public Object result;
    public int label;
    public Object savedValue;
    public final SwitchableFlow flow;
    public _02e8 collector;

    public CollectContinuation2(SwitchableFlow flow, _03KS<? super CollectContinuation2> continuation) {
        super(continuation);
        this.flow = flow;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // Sets the sign bit while keeping the low bits, which flags this continuation as resumed
        // without losing its state number.
        this.label |= Integer.MIN_VALUE;
        return flow.collect(null, this);
    }
}
