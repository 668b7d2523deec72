/*
 * Suspend lambda predicate that reports whether a state is an ErrorCodeResult or a
 * SuccessWithSource. create stores its first argument as the state on a fresh instance, invoke
 * runs that instance immediately, and the body returns the Boolean without suspending.
 */
package app.ui;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

import excluded.ContinuationImpl;

@DebugMetadata(c = "com.ss.android.ugc.tools.chat.message.onboarding.AiChatOnboardingComponent$init$1$dataState$1", f = "AiChatOnboardingComponent.kt", l = {}, m = "invokeSuspend")
public final class OnboardingStateFilter extends SuspendLambda implements Function2 {
    // Assigned only in create; each invoke works on its own instance.
    public Object state;

    public OnboardingStateFilter(Continuation<? super OnboardingStateFilter> continuation) {
        super(2, (Continuation) continuation);
    }

    @Override
    public final Continuation<Unit> create(Object obj, Continuation<?> continuation) {
        OnboardingStateFilter onboardingStateFilter = new OnboardingStateFilter((Continuation) continuation);
        onboardingStateFilter.state = obj;
        return (Continuation<Unit>) (Continuation) onboardingStateFilter;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        return ((ContinuationImpl) ((Object) create(obj, (Continuation) obj2))).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        TraceLogger.begin("AiChatOnboardingComponent@20e1.init$1$dataState$1");
        CoroutineSingletons.getCoroutineSuspended();
        ResultUtils.throwOnFailure(obj);
        Object current = this.state;
        // Any other type, and null, gives false; both listed types give true.
        Boolean result = current instanceof ErrorCodeResult || current instanceof SuccessWithSource;
        TraceLogger.end("AiChatOnboardingComponent@20e1.init$1$dataState$1");
        return result;
    }
}
