/*
 * Coroutine body that hands a captured Throwable to an error callback when that Throwable is an
 * Exception. invoke builds a fresh copy through create, bound to the given continuation, and runs
 * its invokeSuspend at once. The body does not suspend and returns Unit, and its work sits between
 * trace begin and end markers.
 */
package app.ui;
import kotlin.ResultKt;
import kotlin.coroutines.intrinsics.IntrinsicsKt;
import kotlin.coroutines.jvm.internal.DebugMetadata;
import kotlin.coroutines.Continuation;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

@DebugMetadata(c = "com.ss.android.ugc.aweme.search.lynx.awemepool.SearchAwemePoolUltraProMax$createDualStreamModel$2$build$1$2$2$loadMore$2$1$3$1", f = "SearchAwemePoolUltraProMax.kt", l = {}, m = "invokeSuspend")
public final class LoadMoreErrorContinuation extends SuspendLambda implements Function2 {
    public final Throwable throwable;
    public final Function1<Exception, Unit> onError;

    @Override
    public final Object invokeSuspend(Object result) {
        TraceSection.begin("SearchAwemePoolUltraProMax@5df8.createDualStreamModel$2$build$1$2$2$loadMore$2$1$3$1");
        IntrinsicsKt.getCOROUTINE_SUSPENDED();
        // Rethrows if the resumed result carries a failure, before any callback runs.
        ResultKt.throwOnFailure(result);
        Throwable th = throwable;
        // Throwables that are not Exceptions, such as Errors, and a null throwable are dropped
        // without calling onError.
        if ((th instanceof Exception) && th != null) {
            onError.invoke((Exception) th);
        }
        Unit unit = Unit.INSTANCE;
        TraceSection.end("SearchAwemePoolUltraProMax@5df8.createDualStreamModel$2$build$1$2$2$loadMore$2$1$3$1");
        return unit;
    }

    @Override
    public final Object invoke(Object obj, Object continuation) {
        return ((LoadMoreErrorContinuation) (Object) create(obj, (Continuation) continuation)).invokeSuspend(Unit.INSTANCE);
    }

    public LoadMoreErrorContinuation(Throwable throwable, Continuation continuation, Function1 onError) {
        super(2, continuation);
        this.throwable = throwable;
        this.onError = onError;
    }

    @Override
    public final Continuation<Unit> create(Object obj, Continuation<?> continuation) {
        // The copy carries the same throwable and callback, so each run sees identical inputs.
        return (Continuation<Unit>) (Continuation) new LoadMoreErrorContinuation(throwable, continuation, onError);
    }
}
