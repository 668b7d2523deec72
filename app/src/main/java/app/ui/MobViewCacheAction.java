/*
 * Runs a captured no-argument action inside a TraceLogger span as the body of a two-argument
 * suspend lambda and returns Unit. invoke clones the lambda via create for the caller's
 * continuation and then calls invokeSuspend with Unit, so the action runs synchronously in that
 * call.
 */
package app.ui;

import kotlin.coroutines.intrinsics.IntrinsicsKt;
import kotlin.coroutines.jvm.internal.DebugMetadata;
import kotlin.coroutines.Continuation;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

import kotlin.ResultKt;

/** Suspend lambda for SearchThreadManager.mobViewCache that runs the given action. */
@DebugMetadata(c = "com.ss.android.ugc.aweme.search.performance.utils.SearchThreadManager$mobViewCache$1", f = "SearchThreadManager.kt", l = {}, m = "invokeSuspend")
public final class MobViewCacheAction extends SuspendLambda implements Function2 {

    // Captured once and shared by all copies made through create.
    public final Function0<Unit> action;

    public MobViewCacheAction(Function0<Unit> action,
                              Continuation<? super MobViewCacheAction> c) {
        super(2, (Continuation) c);
        this.action = action;
    }

    @Override
    public final Continuation<Unit> create(Object value, Continuation<?> completion) {
        // The first argument is not used; the copy keeps this action and takes the new completion.
        return (Continuation) new MobViewCacheAction(action, (Continuation<? super MobViewCacheAction>) completion);
    }

    @Override
    public final Object invoke(Object s, Object c) {
        // Unit.INSTANCE is not a failure, so the check in invokeSuspend passes on this route.
        return ((MobViewCacheAction) (Object) create(s, (Continuation) c)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        TraceLogger.begin("SearchThreadManager@b7bb.mobViewCache$1");
        IntrinsicsKt.getCOROUTINE_SUSPENDED();
        ResultKt.throwOnFailure(result);
        // If this throws, the exception leaves invokeSuspend before the end call below.
        action.invoke();
        TraceLogger.end("SearchThreadManager@b7bb.mobViewCache$1");
        return Unit.INSTANCE;
    }
}
