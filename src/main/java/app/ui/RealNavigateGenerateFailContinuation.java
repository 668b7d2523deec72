/*
 * Coroutine body for a failed generation. It looks up the business config for the draft's business
 * key through AIKitServiceLocator and, if that config's navigate config has a generate-fail
 * callback, calls it with the context, the Aweme draft's model and the draft. create rebinds the
 * captured values to a new continuation, and invoke runs that copy immediately.
 */
package app.ui;

import android.content.Context;

import com.ss.android.ugc.aweme.aikit.api.common.AIGCDraft;
import com.ss.android.ugc.aweme.draft.model.AwemeDraft;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

import excluded.ContinuationImpl;

@DebugInfo(c = "com.ss.android.ugc.aweme.aigc.NavigateServiceImpl$realNavigateGenerateFail$2", f = "NavigateServiceImpl.kt", l = {}, m = "invokeSuspend")
public final class RealNavigateGenerateFailContinuation extends SuspendLambda implements Function2 {
    public final AIGCDraft draft;
    public final Context context;
    public final AwemeDraft awemeDraft;

    public RealNavigateGenerateFailContinuation(Context context, AIGCDraft draft, AwemeDraft awemeDraft, Continuation continuation) {
        super(2, continuation);
        this.draft = draft;
        this.context = context;
        this.awemeDraft = awemeDraft;
    }

    @Override
    public final Continuation<Unit> create(Object value, Continuation<?> continuation) {
        AIGCDraft draft = this.draft;
        return (Continuation<Unit>) (Continuation) new RealNavigateGenerateFailContinuation(this.context, draft, this.awemeDraft, continuation);
    }

    @Override
    public final Object invoke(Object scope, Object continuation) {
        return ((ContinuationImpl) (Object) create(scope, (Continuation) continuation)).invokeSuspend(Unit.LIZ);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        TraceLogger.begin("NavigateServiceImpl@832b.realNavigateGenerateFail$2");
        CoroutineSingletons.getCoroutineSuspended();
        ResultUtils.throwOnFailure(result);
        // draft is dereferenced directly, so a null draft throws; a business key with no
        // registered config yields null and skips navigation.
        AigcBusinessConfig config = AIKitServiceLocator.getInstance().getNavigationInfo(draft.getBusinessKey());
        // Stays null unless the generate-fail callback is reached and invoked.
        Object returned = null;
        if (config != null) {
            NavigateConfig navConfig = config.navigateConfig;
            if (navConfig != null) {
                ThreeArgCallback callback = navConfig.generateFailCallback;
                if (callback != null) {
                    // A null awemeDraft passes null as the model instead of throwing; the draft
                    // goes last in this callback's argument order.
                    callback.invoke(context, awemeDraft != null ? awemeDraft.model : null, draft);
                    returned = Unit.LIZ;
                }
            }
        }
        // Shared exit that closes the trace for every outcome.
        TraceLogger.end("NavigateServiceImpl@832b.realNavigateGenerateFail$2");
        return returned;
    }
}
