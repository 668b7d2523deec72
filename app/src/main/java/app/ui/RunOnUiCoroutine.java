/*
 * Wraps an action in a Kotlin suspend lambda whose body calls it once and completes with Unit
 * without suspending. The thread it runs on comes from whoever launches or resumes the coroutine,
 * because nothing in this class switches threads.
 */
package app.ui;

import kotlin.ResultKt;
import kotlin.coroutines.intrinsics.IntrinsicsKt;
import kotlin.coroutines.jvm.internal.DebugMetadata;
import kotlin.coroutines.Continuation;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

@DebugMetadata(c = "com.ss.android.ugc.aweme.im.service.analytics.IMChatPerfLogger$runOnUIThread$1", f = "IMChatPerfLogger.kt", l = {}, m = "invokeSuspend")
public final class RunOnUiCoroutine extends SuspendLambda implements Function2 {
    public final Function0<Unit> action;

    @Override
    public final Object invokeSuspend(Object result) {
        TraceLogger.begin("IMChatPerfLogger@ec48.runOnUIThread$1");
        IntrinsicsKt.getCOROUTINE_SUSPENDED();
        // A failed Result handed to invokeSuspend is rethrown, and the action is skipped.
        ResultKt.throwOnFailure(result);
        this.action.invoke();
        Unit unit = Unit.INSTANCE;
        TraceLogger.end("IMChatPerfLogger@ec48.runOnUIThread$1");
        return unit;
    }

    @Override
    public final Object invoke(Object obj, Object continuation) {
        // create ignores its first argument, so the receiver passed here has no effect on the
        // action.
        return ((RunOnUiCoroutine) create(obj, (Continuation) continuation)).invokeSuspend(Unit.INSTANCE);
    }

    public RunOnUiCoroutine(Function0<Unit> action, Continuation<? super RunOnUiCoroutine> continuation) {
        super(2, (Continuation) continuation);
        this.action = action;
    }

    @Override
    public final Continuation<Unit> create(Object obj, Continuation<?> continuation) {
        return (Continuation<Unit>) (Continuation) new RunOnUiCoroutine(this.action, (Continuation) continuation);
    }
}
