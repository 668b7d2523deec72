/*
 * Reports a finished image resource fetch to a caller's callback from a coroutine body, logging
 * details along the way. A fetch succeeds only when the context's success flag is set and
 * getFile() is non-null. On success the body logs the group name, file and cache status and passes
 * true. Otherwise it logs the error message at verbose level and passes false, with the same
 * context either way. invoke has create build a fresh instance holding the same context and
 * callback, then runs invokeSuspend with Unit.INSTANCE.
 */
package app.ui;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

import sio.SuspendBlock;

@CoroutineDebugMetadata(c = "com.ss.android.ugc.aweme.inbox.bulletin.utils.BulletinImageGeckoManager$fetchResource$1$1", f = "BulletinImageGeckoManager.kt", l = {}, m = "invokeSuspend")
public final class BulletinImageFetchContinuation extends CoroutineLambda implements Function2 {
    public final Function2<Boolean, FetchContext, Unit> callback;
    public final FetchContext resource;

    @Override
    public final Object invokeSuspend(Object obj) {
        TraceSection.begin("BulletinImageGeckoManager@3c6e.fetchResource$1$1");
        CoroutineMarkers.getCoroutineSuspended();
        ResultUtils.throwOnFailure(obj);
        FetchContext fetchContext = this.resource;
        if (fetchContext.success && fetchContext.getFile() != null) {
            // Each log line is the fixed prefix followed directly by the value, so a group name of
            // abc logs BulletinImageGeckoManagerabc.
            BulletinLogger.logBoard(StringBuilderUtils.buildString(StringBuilderUtils.newStringBuilder().append("BulletinImageGeckoManager").append(this.resource.groupName)));
            BulletinLogger.logBoard(StringBuilderUtils.buildString(StringBuilderUtils.newStringBuilder().append("BulletinImageGeckoManager").append(this.resource.getFile())));
            BulletinLogger.logBoard(StringBuilderUtils.buildString(StringBuilderUtils.newStringBuilder().append("BulletinImageGeckoManageris cache: ").append(this.resource.cacheStatus)));
            // Logging happens before the callback, so the log lines are written even if the
            // callback throws.
            Function2<Boolean, FetchContext, Unit> resultCallback = this.callback;
            if (resultCallback != null) {
                resultCallback.invoke(true, this.resource);
            }
        } else {
            BulletinLogger.logBoardVerbose(StringBuilderUtils.buildString(StringBuilderUtils.newStringBuilder().append("BulletinImageGeckoManager").append(this.resource.errorMessage)));
            Function2<Boolean, FetchContext, Unit> resultCallback2 = this.callback;
            if (resultCallback2 != null) {
                resultCallback2.invoke(false, this.resource);
            }
        }
        Unit unit = Unit.INSTANCE;
        TraceSection.end("BulletinImageGeckoManager@3c6e.fetchResource$1$1");
        return unit;
    }

    public BulletinImageFetchContinuation(FetchContext fetchContext, Function2<? super Boolean, ? super FetchContext, Unit> callback,
            CoroutineContinuation<? super BulletinImageFetchContinuation> continuation) {
        super(2, (CoroutineContinuation) continuation);
        this.resource = fetchContext;
        this.callback = (Function2<Boolean, FetchContext, Unit>) callback;
    }

    @Override
    public final CoroutineContinuation<Unit> create(Object obj, CoroutineContinuation<?> continuation) {
        return (CoroutineContinuation<Unit>) (CoroutineContinuation) new BulletinImageFetchContinuation(this.resource, this.callback, (CoroutineContinuation) continuation);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        // The cast to SuspendBlock requires the instance from create to implement it, or a
        // ClassCastException follows.
        return ((SuspendBlock) (Object) create(obj, (CoroutineContinuation) obj2)).invokeSuspend(Unit.INSTANCE);
    }
}
