/*
 * Runs a one-shot coroutine body that hides the captured loading dialog through
 * ViewUtils5.hideLoading and returns Unit without suspending. invoke builds a fresh instance
 * through create and runs invokeSuspend with Unit. Apart from the class and its trace label, it
 * matches PublicGroupCreationStepOneLambda and PublicGroupCreationStepTwoLambda.
 */
package app.ui;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

/**
 * 协程 lambda：隐藏 loading，与 step1 相同。
 */
@DebugMetadata(
        c = "com.ss.android.ugc.aweme.openplatform.CreatePublicGroupPreCheckHelper$processPublicGroupCreation$1$4",
        f = "CreatePublicGroupPreCheckHelper.kt",
        l = {},
        m = "invokeSuspend"
)
public final class PublicGroupCreationStepFourLambda extends SuspendLambda implements Function2<CoroutineContextHolder, Continuation<? super Unit>, Object> {
    // The loading dialog this step hides.
    public final LoadingDialog3 action;

    public PublicGroupCreationStepFourLambda(LoadingDialog3 actionRef,
                                             Continuation<? super PublicGroupCreationStepFourLambda> completion) {
        super(2, completion);
        this.action = actionRef;
    }

    // Builds a new instance holding the same dialog, bound to the given completion; the value
    // argument is ignored.
    @Override
    public final Continuation<Unit> create(Object value, Continuation<?> completion) {
        return (Continuation<Unit>) (Continuation) new PublicGroupCreationStepFourLambda(action,
                (Continuation<? super PublicGroupCreationStepFourLambda>) completion);
    }

    // Creating a new instance for each call keeps every run tied to its own completion.
    @Override
    public final Object invoke(CoroutineContextHolder scope, Continuation<? super Unit> completion) {
        return ((PublicGroupCreationStepFourLambda) create(scope, (Continuation<?>) completion)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        // The trace label identifies this as step four; begin and end wrap the hide call.
        TraceLogger.begin("CreatePublicGroupPreCheckHelper@7239.processPublicGroupCreation$1$4");
        CoroutineSingletons.getCoroutineSuspended();
        ResultUtils.throwOnFailure(result);
        // The one effect of this step.
        ViewUtils5.hideLoading(action);
        Unit value = Unit.INSTANCE;
        TraceLogger.end("CreatePublicGroupPreCheckHelper@7239.processPublicGroupCreation$1$4");
        return value;
    }
}
