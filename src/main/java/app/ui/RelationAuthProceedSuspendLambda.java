/*
 * Coroutine body with no captured state that only writes begin and end trace markers and returns
 * Unit. Both create and invoke ignore the first argument. invoke builds a new instance directly
 * instead of going through create, which gives the same result here because there is nothing to
 * copy.
 */
package app.ui;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

@SuspendDebugMetadata(c = "com.ss.android.ugc.aweme.relation.auth.pipeline.common.RelationAuthPipeline$proceed$1", f = "RelationAuthPipeline.kt", l = {}, m = "invokeSuspend")
public final class RelationAuthProceedSuspendLambda extends BaseSuspendLambda implements Function2 {
    public RelationAuthProceedSuspendLambda(SuspendContinuation<? super RelationAuthProceedSuspendLambda> continuation) {
        super(2, (SuspendContinuation) continuation);
    }

    @Override
    public final SuspendContinuation<Unit> create(Object obj, SuspendContinuation<?> continuation) {
        return (SuspendContinuation) new RelationAuthProceedSuspendLambda((SuspendContinuation) continuation);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        SuspendContinuation continuation = (SuspendContinuation) obj2;
        return new RelationAuthProceedSuspendLambda(continuation).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        TraceLogger.begin("RelationAuthPipeline@723a.proceed$1");
        SuspendIntrinsics.coroutineSuspended();
        // A failed resume value is rethrown here, and the end trace marker is then not written.
        ResultUtils.throwOnFailure(obj);
        Unit unit = Unit.INSTANCE;
        TraceLogger.end("RelationAuthPipeline@723a.proceed$1");
        return unit;
    }
}
