/*
 * Suspension state for ComboGetMsgByUserUseCase.pullAndProcess, bound to one use case through
 * this$0. A Function1, object slots, a long and an int keep the method's locals while it is
 * suspended, and invokeSuspend passes itself as the middle argument to resume the method.
 */
package app.ui;

import kotlin.jvm.functions.Function1;

@CoroutineDebugInfo(
        c = "com.bytedance.im.core.internal.link.usecase.getmsgbyuser.combo.DefaultComboGetMsgByUserUseCase",
        f = "DefaultComboGetMsgByUserUseCase.kt",
        l = {
                183, 199
        },
        m = "pullAndProcess"
)
public final class PullAndProcessContinuation extends SuspendContinuationImpl {

    public Function1 L$0;

    public Object L$1;

    public Object L$2;

    public Object L$3;

    public long J$0;

    public int I$0;

    public Object result;

    public int label;

    public final ComboGetMsgByUserUseCase this$0;

    public PullAndProcessContinuation(ComboGetMsgByUserUseCase useCase, CoroutineContinuation<? super PullAndProcessContinuation> completion) {
        super(completion);
        this.this$0 = useCase;
    }

    @Override
    public final Object invokeSuspend(Object value) {
        TraceLogger.begin("DefaultComboGetMsgByUserUseCase@23a3.pullAndProcess$1");
        this.result = value;
        // The sign bit tells pullAndProcess to resume from these fields, so the two nulls carry no
        // data.
        this.label |= Integer.MIN_VALUE;
        value = this.this$0.pullAndProcess(null, this, null);
        TraceLogger.end("DefaultComboGetMsgByUserUseCase@23a3.pullAndProcess$1");
        return value;
    }
}
