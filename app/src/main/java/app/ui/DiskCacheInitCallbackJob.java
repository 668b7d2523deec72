/*
 * Coroutine body that calls a stored Boolean callback with false inside a begin/end trace span.
 * invoke makes a fresh copy through create, bound to the given completion, and runs that copy's
 * invokeSuspend with Unit, so each launch uses its own instance while sharing the same callback.
 */
package app.ui;
import kotlin.ResultKt;
import kotlin.coroutines.intrinsics.IntrinsicsKt;
import kotlin.coroutines.jvm.internal.DebugMetadata;
import kotlin.coroutines.Continuation;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;


@DebugMetadata(c = "com.ss.android.ugc.aweme.base.util.SkylightFriendsStoryDataCenter$tryInitDiskCacheData$1$2", f = "SkylightFriendsStoryDataCenter.kt", l = {}, m = "invokeSuspend")
public final class DiskCacheInitCallbackJob extends SuspendLambda implements Function2 {
    // Receives the single false value; kept so that create can hand it to each new copy.
    public final Function1<Boolean, Unit> callback;

    @Override
    public final Object invokeSuspend(Object result) {
        TraceLogger.begin("SkylightFriendsStoryDataCenter@6193.tryInitDiskCacheData$1$2");
        IntrinsicsKt.getCOROUTINE_SUSPENDED();
        // Rethrows if the incoming result holds a failure, so the callback is never called on a
        // failed resume.
        ResultKt.throwOnFailure(result);
        callback.invoke(false);
        Unit unit = Unit.INSTANCE;
        TraceLogger.end("SkylightFriendsStoryDataCenter@6193.tryInitDiskCacheData$1$2");
        return unit;
    }

    @Override
    public final Object invoke(Object scope, Object completion) {
        return ((DiskCacheInitCallbackJob) (Object) create(scope, (Continuation) completion)).invokeSuspend(Unit.INSTANCE);
    }

    // The 2 passed to the superclass is the lambda's arity, matching Function2's scope and
    // completion arguments.
    public DiskCacheInitCallbackJob(final Function1<? super Boolean, Unit> callback, final Continuation<? super DiskCacheInitCallbackJob> continuation) {
        super(2, (Continuation) continuation);
        this.callback = (Function1<Boolean, Unit>) callback;
    }

    @Override
    public final Continuation<Unit> create(final Object value, final Continuation<?> continuation) {
        // The value argument is ignored; only the callback carries over to the copy.
        return (Continuation<Unit>) (Continuation) new DiskCacheInitCallbackJob(this.callback, (Continuation) continuation);
    }
}
