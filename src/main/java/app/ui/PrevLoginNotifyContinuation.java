/*
 * Sets the service's prevPlatformReady value to true from a coroutine body that does not suspend.
 * invoke copies the instance through create with the same service and the new completion. It then
 * runs invokeSuspend on the copy, which rethrows a failed result before the write.
 */
package app.ui;

import com.ss.android.ugc.aweme.account.login.prevlogin.PrevLoginPlatformService;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

@DebugMetadata(c = "com.ss.android.ugc.aweme.account.login.prevlogin.PrevLoginPlatformService$notifyPrevPlatformReady$1$1", f = "PrevLoginPlatformService.kt", l = {}, m = "invokeSuspend")
public final class PrevLoginNotifyContinuation extends SuspendLambda implements Function2 {
    // Service whose ready value is written; create passes this same reference to every copy.
    public final PrevLoginPlatformService service;

    @Override
    public final Object invokeSuspend(Object result) {
        TraceLogger.begin("PrevLoginPlatformService@79f0.notifyPrevPlatformReady$1$1");
        CoroutineSingletons.getCoroutineSuspended();
        ResultUtils.throwOnFailure(result);
        // Each run writes true and nothing here writes false, so repeated runs leave the same
        // value.
        service.prevPlatformReady.setValue(true);
        Unit unit = Unit.INSTANCE;
        TraceLogger.end("PrevLoginPlatformService@79f0.notifyPrevPlatformReady$1$1");
        return unit;
    }

    @Override
    public final Object invoke(Object p1, Object p2) {
        return ((PrevLoginNotifyContinuation) create(p1, (Continuation) p2)).invokeSuspend(Unit.INSTANCE);
    }

    public PrevLoginNotifyContinuation(PrevLoginPlatformService service, Continuation<? super PrevLoginNotifyContinuation> completion) {
        super(2, (Continuation) completion);
        this.service = service;
    }

    @Override
    public final Continuation<Unit> create(Object value, Continuation<?> completion) {
        return (Continuation<Unit>) (Continuation) new PrevLoginNotifyContinuation(service, (Continuation) completion);
    }
}
