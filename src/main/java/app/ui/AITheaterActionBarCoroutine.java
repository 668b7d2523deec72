/*
 * Suspend lambda that opens the cameo screen for a captured Context. invoke builds a fresh copy
 * through create, bound to the given continuation, and runs that copy's body straight away. The
 * body wraps its work in begin and end trace markers and returns Unit. It never suspends, so one
 * call completes it.
 */
package app.ui;

import android.content.Context;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

@CoroutineDebugMetadata(c = "com.ss.android.ugc.aweme.theater.service.AITheaterSocialServiceImpl$onClickAITheaterActionBar$1$2", f = "AITheaterSocialServiceImpl.kt", l = {}, m = "invokeSuspend")
public final class AITheaterActionBarCoroutine extends SuspendLambdaBase implements Function2 {
    public final Context context;

    @Override
    public final Object invokeSuspend(Object value) {
        TraceLogger.begin("AITheaterSocialServiceImpl@1024.onClickAITheaterActionBar$1$2");
        CoroutineIntrinsics.getCoroutineSuspended();
        // Rethrows when the resume value carries a failure, so the cameo opens only after a
        // successful start.
        ResultUtils.throwOnFailure(value);
        AITheaterCameoUtil cameoUtil = AITheaterCameoUtil.instance;
        Context ctx = context;
        cameoUtil.getClass();
        // The screen opens on the context captured at construction, which create passes on to each
        // fresh copy.
        AITheaterCameoUtil.openCameo(ctx);
        Unit result = Unit.INSTANCE;
        Unit unit = result;
        TraceLogger.end("AITheaterSocialServiceImpl@1024.onClickAITheaterActionBar$1$2");
        return unit;
    }

    @Override
    public final Object invoke(Object o, Object cont) {
        return (((AITheaterActionBarCoroutine)(Object)this.create(o, (CoroutineContinuation)cont)).invokeSuspend(Unit.INSTANCE));
    }

    public AITheaterActionBarCoroutine(Context context, CoroutineContinuation<? super AITheaterActionBarCoroutine> cont) {
        super(2, (CoroutineContinuation) cont);
        this.context = context;
    }

    @Override
    public final CoroutineContinuation<Unit> create(Object o, CoroutineContinuation<?> cont) {
        return (CoroutineContinuation<Unit>)(CoroutineContinuation)(new AITheaterActionBarCoroutine(context, (CoroutineContinuation) cont));
    }
}
