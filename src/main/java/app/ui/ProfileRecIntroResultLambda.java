/*
 * Coroutine body that turns a ProfileFlowData into whether its status equals
 * ProfileFlowStatus.SUCCESSFUL, bracketed by begin and end trace markers. As a two-argument
 * suspend lambda, invoke builds a fresh instance through create, stores the first argument as
 * flowData, and runs invokeSuspend with Unit. It never suspends, and a failure result passed in is
 * rethrown by throwOnFailure before the status check.
 */
package app.ui;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

import coroutines.BaseContinuation;

import kotlin.coroutines.jvm.internal.DebugMetadata;

@DebugMetadata(c = "com.ss.android.ugc.aweme.profilerec.ProfileRecommendationService$maybeShowProfileRecIntroPanel$1$1$result$1$1", f = "ProfileRecommendationService.kt", l = {}, m = "invokeSuspend")
public final class ProfileRecIntroResultLambda extends SuspendLambda implements Function2 {
    public Object flowData;

    public ProfileRecIntroResultLambda(Continuation continuation) {
        super(2, continuation);
    }

    public final Continuation create(Object obj, Continuation continuation) {
        ProfileRecIntroResultLambda lambda = new ProfileRecIntroResultLambda(continuation);
        // A new instance per invocation keeps flowData from being shared between concurrent runs.
        lambda.flowData = obj;
        return lambda;
    }

    public final Object invoke(Object obj, Object obj2) {
        return ((BaseContinuation) create(obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
    }

    public final Object invokeSuspend(Object obj) {
        TraceLogger.begin("ProfileRecommendationService@e133.maybeShowProfileRecIntroPanel$1$1$result$1$1");
        CoroutineIntrinsics.getCoroutineSuspended();
        ResultUtils.throwOnFailure(obj);
        // The cast throws if flowData is not a ProfileFlowData.
        Boolean successful = ((ProfileFlowData) this.flowData).status == ProfileFlowStatus.SUCCESSFUL;
        TraceLogger.end("ProfileRecommendationService@e133.maybeShowProfileRecIntroPanel$1$1$result$1$1");
        return successful;
    }
}
