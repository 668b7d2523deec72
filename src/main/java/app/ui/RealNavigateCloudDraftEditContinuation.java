/*
 * Coroutine body that forwards a context, an AIGC draft and an Aweme draft to the
 * draftEditCallback of a NavigateConfig. create copies all four captured values into a new
 * instance bound to the given continuation. invoke builds that copy and runs its body right away
 * with Unit.LIZ, and the body never suspends.
 */
package app.ui;

import android.content.Context;

import com.ss.android.ugc.aweme.aikit.api.common.AIGCDraft;
import com.ss.android.ugc.aweme.draft.model.AwemeDraft;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

import excluded.ContinuationImpl;

@DebugInfo(c = "com.ss.android.ugc.aweme.aigc.NavigateServiceImpl$realNavigateCloudDraftEdit$2", f = "NavigateServiceImpl.kt", l = {}, m = "invokeSuspend")
public final class RealNavigateCloudDraftEditContinuation extends SuspendLambda implements Function2 {
    public final NavigateConfig<Object> callbacks;
    public final Context context;
    public final AIGCDraft draft;
    public final AwemeDraft awemeDraft;

    public RealNavigateCloudDraftEditContinuation(NavigateConfig<Object> callbacks, Context context, AIGCDraft draft, AwemeDraft awemeDraft, Continuation<? super RealNavigateCloudDraftEditContinuation> continuation) {
        super(2, (Continuation) continuation);
        this.callbacks = callbacks;
        this.context = context;
        this.draft = draft;
        this.awemeDraft = awemeDraft;
    }

    @Override
    public final Continuation<Unit> create(Object value, Continuation<?> continuation) {
        return (Continuation<Unit>) (Continuation) new RealNavigateCloudDraftEditContinuation(this.callbacks, this.context, this.draft, this.awemeDraft, (Continuation) continuation);
    }

    @Override
    public final Object invoke(Object scope, Object continuation) {
        return ((ContinuationImpl) (Object) create(scope, (Continuation) continuation)).invokeSuspend(Unit.LIZ);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        TraceLogger.begin("NavigateServiceImpl@832b.realNavigateCloudDraftEdit$2");
        CoroutineSingletons.getCoroutineSuspended();
        ResultUtils.throwOnFailure(result);
        NavigateConfig<Object> navCallbacks = this.callbacks;
        // Stays null unless the callback runs, so a null result means no edit navigation happened.
        Object returned = null;
        // A missing config or callback is treated as nothing to do rather than as an error.
        if (navCallbacks != null) {
            ThreeArgCallback<Context, AIGCDraft, Object, Unit> draftEditCallback = navCallbacks.draftEditCallback;
            if (draftEditCallback != null) {
                // awemeDraft is passed through as it is, including when it is null.
                draftEditCallback.invoke(this.context, this.draft, this.awemeDraft);
                returned = Unit.LIZ;
            }
        }
        // Single exit, so the trace opened above is closed on both outcomes.
        TraceLogger.end("NavigateServiceImpl@832b.realNavigateCloudDraftEdit$2");
        return returned;
    }
}
