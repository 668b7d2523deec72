/*
 * Coroutine body that asks the service from QuickMentionThresholdHolder to refresh. It has no
 * suspension points, so each run calls refresh once and returns Unit.
 */
package app.ui;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

@CoroutineDebugInfo(c = "com.ss.android.ugc.aweme.mention.quickmention.QuickMentionFrameLayout$onBind$2$1$1", f = "QuickMentionFrameLayout.kt", l = {}, m = "invokeSuspend")
public final class QuickMentionBindCoroutine extends SuspendLambdaBase implements Function2 {
    public QuickMentionBindCoroutine(ContinuationHandle<? super QuickMentionBindCoroutine> continuation) {
        super(2, (ContinuationHandle) continuation);
    }

    @Override
    public final ContinuationHandle<Unit> create(Object obj, ContinuationHandle<?> continuation) {
        return (ContinuationHandle<Unit>) (ContinuationHandle) new QuickMentionBindCoroutine((ContinuationHandle) continuation);
    }

    @Override
    public final Object invoke(Object p1, Object p2) {
        ContinuationHandle continuation = (ContinuationHandle) p2;
        // invoke builds the instance directly and does not go through create; p1 is never read, so
        // both paths behave the same.
        return new QuickMentionBindCoroutine(continuation).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        TraceLogger.begin("QuickMentionFrameLayout@9223.onBind$2$1$1");
        CoroutineIntrinsics.getCoroutineSuspended();
        // A failed result is rethrown before refresh runs.
        ResultUtils.throwOnFailure(result);
        QuickMentionThresholdHolder.getService().refresh();
        Unit unit = Unit.INSTANCE;
        TraceLogger.end("QuickMentionFrameLayout@9223.onBind$2$1$1");
        return unit;
    }
}
