/*
 * Suspend lambda that erases the entry for one key from the store returned by
 * PreVideoPlayTimeUtil.getStore. invoke obtains a fresh copy through create, carrying the same
 * key, and runs its body at once; the body never suspends and returns Unit whether or not anything
 * was erased.
 */
package app.ui;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

import coroutines.ContinuationBase;

@CoroutineDebugInfo(c = "com.ss.android.ugc.aweme.video.util.PreVideoPlayTimeUtil$clearPreVideoPlayTime$1", f = "PreVideoPlayTimeUtil.kt", l = {}, m = "invokeSuspend")
public final class PreVideoPlayClearContinuation extends SuspendLambdaBase implements Function2 {
    public final String key;

    @Override
    public final Object invokeSuspend(Object obj) {
        TraceLogger.begin("PreVideoPlayTimeUtil@fb3b.clearPreVideoPlayTime$1");
        CoroutineMarkers.getCoroutineSuspended();
        // A failed resume value is rethrown before the store is touched.
        ResultUtils.throwOnFailure(obj);
        String str = this.key;
        // A null key skips the erase, so the call then only returns Unit.
        if (str != null) {
            PreVideoPlayTimeUtil.getStore().erase(str);
        }
        Unit unit = Unit.INSTANCE;
        TraceLogger.end("PreVideoPlayTimeUtil@fb3b.clearPreVideoPlayTime$1");
        return unit;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        return ((ContinuationBase) create(obj, (SuspendContinuation) obj2)).invokeSuspend(Unit.INSTANCE);
    }

    public PreVideoPlayClearContinuation(String str, SuspendContinuation<? super PreVideoPlayClearContinuation> continuation) {
        super(2, continuation);
        this.key = str;
    }

    @Override
    public final SuspendContinuation<Unit> create(Object obj, SuspendContinuation<?> continuation) {
        return (SuspendContinuation<Unit>) (SuspendContinuation) new PreVideoPlayClearContinuation(this.key, (SuspendContinuation) continuation);
    }
}
