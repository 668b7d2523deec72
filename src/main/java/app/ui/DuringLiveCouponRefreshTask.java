/*
 * Coroutine body that, each time it runs, posts a tracked event to refresh the live coupon list,
 * stamped with the current time. Trace begin and end markers wrap the work. It holds no state, so
 * create and invoke only build a fresh instance bound to the given continuation.
 */
package app.ui;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

@CoroutineMetadata(c = "com.ss.android.ugc.aweme.influencer.ecommercelive.common.business.broadcaster.duringlive.slot.ECDuringLiveBroadcasterWidget$onMessage$1", f = "ECDuringLiveBroadcasterWidget.kt", l = {}, m = "invokeSuspend")
public final class DuringLiveCouponRefreshTask extends SuspendLambda implements Function2 {
    public DuringLiveCouponRefreshTask(Continuation<? super DuringLiveCouponRefreshTask> continuation) {
        super(2, (Continuation) continuation);
    }

    @Override
    public final Continuation<Unit> create(Object obj, Continuation<?> continuation) {
        return (Continuation<Unit>) (Continuation) new DuringLiveCouponRefreshTask((Continuation) continuation);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        Continuation continuation = (Continuation) obj2;
        // invoke ignores its first argument and builds the instance directly rather than through
        // create, then runs it with Unit as the resume value.
        return new DuringLiveCouponRefreshTask(continuation).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        TraceLogger.begin("ECDuringLiveBroadcasterWidget@b309.onMessage$1");
        CoroutineIntrinsics.getCoroutineSuspended();
        // A failed resume value is rethrown here, so the event is posted only on a normal resume.
        ResultUtils.throwOnFailure(obj);
        EventDispatcher.post(new TrackedEvent(System.currentTimeMillis(), null, "live_ec_task_refresh_coupon_list"));
        Unit unit2 = Unit.INSTANCE;
        TraceLogger.end("ECDuringLiveBroadcasterWidget@b309.onMessage$1");
        return unit2;
    }
}
