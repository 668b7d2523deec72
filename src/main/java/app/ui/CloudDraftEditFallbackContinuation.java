/*
 * Coroutine body that hands a context and an AIGC draft to the contentNavigation callback of a
 * NavigateConfig. create rebinds the captured callbacks, context and draft to a new continuation.
 * invoke builds that copy and runs its body immediately with Unit.LIZ. Nothing in the body
 * suspends.
 */
package app.ui;

import android.content.Context;

import com.ss.android.ugc.aweme.aikit.api.common.AIGCDraft;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

import excluded.ContinuationImpl;

@DebugInfo(c = "com.ss.android.ugc.aweme.aigc.NavigateServiceImpl$realNavigateCloudDraftEdit$3", f = "NavigateServiceImpl.kt", l = {}, m = "invokeSuspend")
public final class CloudDraftEditFallbackContinuation extends SuspendLambda implements Function2 {
    public final NavigateConfig<Object> callbacks;
    public final Context context;
    public final AIGCDraft draft;

    public CloudDraftEditFallbackContinuation(NavigateConfig<Object> callbacks, Context context, AIGCDraft draft, Continuation<? super CloudDraftEditFallbackContinuation> continuation) {
        super(2, (Continuation) continuation);
        this.callbacks = callbacks;
        this.context = context;
        this.draft = draft;
    }

    @Override
    public final Continuation<Unit> create(Object value, Continuation<?> continuation) {
        return (Continuation<Unit>) (Continuation) new CloudDraftEditFallbackContinuation(this.callbacks, this.context, this.draft, (Continuation) continuation);
    }

    @Override
    public final Object invoke(Object scope, Object continuation) {
        return ((ContinuationImpl) (Object) create(scope, (Continuation) continuation)).invokeSuspend(Unit.LIZ);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        TraceLogger.begin("NavigateServiceImpl@832b.realNavigateCloudDraftEdit$3");
        CoroutineSingletons.getCoroutineSuspended();
        ResultUtils.throwOnFailure(result);
        NavigateConfig<Object> navCallbacks = this.callbacks;
        // Stays null unless a callback actually runs, so the result tells whether navigation was
        // dispatched.
        Object returned = null;
        // A null config or a config without contentNavigation is not an error; the body just
        // returns null.
        if (navCallbacks != null) {
            Function2<Context, AIGCDraft, Unit> contentNavigation = navCallbacks.contentNavigation;
            if (contentNavigation != null) {
                contentNavigation.invoke(this.context, this.draft);
                // Unit.LIZ is returned only after the callback has been invoked.
                returned = Unit.LIZ;
            }
        }
        // Shared exit for both outcomes, so the trace is always closed exactly once.
        TraceLogger.end("NavigateServiceImpl@832b.realNavigateCloudDraftEdit$3");
        return returned;
    }
}
