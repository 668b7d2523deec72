/*
 * Resumption object for CreateMobileStep.realExecute, named by the _0myo annotation. Each
 * invokeSuspend stores the delivered value in result and calls realExecute again with itself as
 * the continuation.
 */
package app.ui;

@_0myo(c = "com.ss.android.ugc.aweme.component.register.steps.CreateMobileStep", f = "CreateMobileStep.kt", l = {49}, m = "realExecute")
public final class CreateMobileStepContinuation extends _03Yr {
    public StepCallback3 callback;
    public Object result;
    public int label;
    public final CreateMobileStep step;

    public CreateMobileStepContinuation(CreateMobileStep createMobileStep, _03KS<? super CreateMobileStepContinuation> continuation) {
        super(continuation);
        this.step = createMobileStep;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        AspectProxy.beginMethod("CreateMobileStep@4f6f.realExecute$1");
        this.result = obj;
        // ORing in Integer.MIN_VALUE sets only the sign bit, so a label of 1 becomes -2147483647
        // and the low bits keep their value.
        this.label |= Integer.MIN_VALUE;
        Object realExecute = this.step.realExecute(null, null, this);
        AspectProxy.endMethod("CreateMobileStep@4f6f.realExecute$1");
        return realExecute;
    }
}
