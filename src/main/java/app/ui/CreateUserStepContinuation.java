/*
 * Resumption object for CreateUserStep.realExecute, named by the _0myo annotation. Each
 * invokeSuspend stores the delivered value in result and calls realExecute again with itself as
 * the continuation.
 */
package app.ui;

@_0myo(c = "com.ss.android.ugc.aweme.component.register.steps.CreateUserStep", f = "CreateUserStep.kt", l = {49}, m = "realExecute")
public final class CreateUserStepContinuation extends _03Yr {
    public StepCallback3 callback;
    public Object result;
    public int label;
    public final CreateUserStep step;

    public CreateUserStepContinuation(CreateUserStep createUserStep, _03KS<? super CreateUserStepContinuation> continuation) {
        super(continuation);
        this.step = createUserStep;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        AspectProxy.beginMethod("CreateUserStep@5440.realExecute$1");
        this.result = obj;
        // ORing in Integer.MIN_VALUE sets only the sign bit, so a label of 1 becomes -2147483647
        // and the low bits keep their value.
        this.label |= Integer.MIN_VALUE;
        Object realExecute = this.step.realExecute(null, null, this);
        AspectProxy.endMethod("CreateUserStep@5440.realExecute$1");
        return realExecute;
    }
}
