/*
 * Two-argument suspend lambda acting as a predicate: it returns whether its first argument is a
 * QueryMessageEvent. create stores that argument on a fresh instance, invoke runs the body right
 * away, and the body does not suspend.
 */
package app.ui;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

import excluded.ContinuationImpl;

@DebugMetadata(c = "com.ss.android.ugc.tools.chat.message.onboarding.AiChatOnboardingComponent$init$1$1", f = "AiChatOnboardingComponent.kt", l = {}, m = "invokeSuspend")
public final class OnboardingInitFilter extends SuspendLambda implements Function2 {
    // Assigned only in create; null yields false, since instanceof is false for null.
    public Object value;

    public OnboardingInitFilter(Continuation<? super OnboardingInitFilter> continuation) {
        super(2, (Continuation) continuation);
    }

    @Override
    public final Continuation<Unit> create(Object obj, Continuation<?> continuation) {
        OnboardingInitFilter onboardingInitFilter = new OnboardingInitFilter((Continuation) continuation);
        onboardingInitFilter.value = obj;
        return (Continuation<Unit>) (Continuation) onboardingInitFilter;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        // A new instance per call keeps concurrent calls from sharing value.
        return ((ContinuationImpl) ((Object) create(obj, (Continuation) obj2))).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        TraceLogger.begin("AiChatOnboardingComponent@20e1.init$1$1");
        CoroutineSingletons.getCoroutineSuspended();
        // Throws if the resumption result is a failure instead of testing value.
        ResultUtils.throwOnFailure(obj);
        Boolean result = this.value instanceof QueryMessageEvent;
        TraceLogger.end("AiChatOnboardingComponent@20e1.init$1$1");
        return result;
    }
}
