/*
 * Resumption object for ResetPhoneStep, named by the _0myo annotation. Each invokeSuspend stores
 * the delivered value in result and calls doResetPhone again with a null first argument and itself
 * as the continuation.
 */
package app.ui;

@_0myo(c = "com.ss.android.ugc.aweme.component.register.steps.ResetMobileStep", f = "ResetMobileStep.kt", l = {65, 74}, m = "requestApi")
public final class ResetMobileStepContinuation extends _03Yr {
    public StepCallback3 callback;
    public Object result;
    public int label;
    public final ResetPhoneStep step;

    public ResetMobileStepContinuation(ResetPhoneStep resetPhoneStep, _03KS<? super ResetMobileStepContinuation> continuation) {
        super(continuation);
        this.step = resetPhoneStep;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        AspectProxy.beginMethod("ResetMobileStep@dca7.requestApi$1");
        this.result = obj;
        // ORing in Integer.MIN_VALUE sets only the sign bit, so a label of 1 becomes -2147483647
        // and the low bits keep their value.
        this.label |= Integer.MIN_VALUE;
        Object doResetPhone = this.step.doResetPhone(null, this);
        AspectProxy.endMethod("ResetMobileStep@dca7.requestApi$1");
        return doResetPhone;
    }
}
