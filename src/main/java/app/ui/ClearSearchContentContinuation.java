/*
 * Coroutine body that clears the engine's search content and then cancels the engine's scope. The
 * clear job runs under runBlocking, so this step waits on the current thread until the job ends
 * before cancelling. The whole body completes in one call with Unit.
 */
package app.ui;

import coroutine.ContinuationBase;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;

@DebugMetadata(c = "com.ss.android.ugc.aweme.im.data.searchcontent.CombinedSearchContentEngine$clear$1", f = "SupervisorSearchContentUpdateEngine.kt", l = {}, m = "invokeSuspend")
public final class ClearSearchContentContinuation extends SuspendLambda implements Function2 {
    public final SearchContentEngine $engine;

    @Override
    public final Object invokeSuspend(Object obj) {
        TraceLogger.begin("CombinedSearchContentEngine@35ee.clear$1");
        CoroutineSingletons.getCoroutineSuspended();
        ResultUtils.throwOnFailure(obj);
        // Any Exception from the clear job is caught and dropped, so scope cancellation still
        // happens when clearing fails.
        try {
            CoroutineLauncher.runBlocking(new CombinedSearchContentClearJob(this.$engine, null));
        } catch (Exception unused) {
        }
        // Runs only after runBlocking has returned, so the scope is cancelled once clearing has
        // finished or failed.
        CoroutineScopes.cancelScope(this.$engine.getScope(), null);
        Unit overrideVoid = Unit.INSTANCE;
        TraceLogger.end("CombinedSearchContentEngine@35ee.clear$1");
        return overrideVoid;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        return ((ContinuationBase) (Object) create(obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Continuation<Unit> create(Object obj, Continuation<?> continuation) {
        return (Continuation<Unit>) (Continuation) new ClearSearchContentContinuation(this.$engine, (Continuation) continuation);
    }

    public ClearSearchContentContinuation(SearchContentEngine engine, Continuation<? super ClearSearchContentContinuation> continuation) {
        super(2, (Continuation) continuation);
        this.$engine = engine;
    }
}
