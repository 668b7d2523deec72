/*
 * Two-argument suspend lambda that tests a single value and never suspends. create puts its first
 * argument into L$0 on a fresh instance, invoke runs create and then invokeSuspend, and
 * invokeSuspend returns a Boolean saying whether that value is anything other than a
 * CacheStateIdle.
 */
package app.ui;

import kotlin.ResultKt;
import kotlin.coroutines.intrinsics.IntrinsicsKt;
import kotlin.coroutines.jvm.internal.DebugMetadata;

import kotlin.coroutines.Continuation;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;


@DebugMetadata(c = "com.ss.android.ugc.aweme.autopick.component.orchestration.ConsumerCoordinator$awaitNormalStrategyReady$result$1$2", f = "ConsumerCoordinator.kt", l = {}, m = "invokeSuspend")
public final class AwaitNormalStrategyReadyLambda extends SuspendLambda implements Function2 {
    // The value under test, set only by create; null is not a CacheStateIdle, so a null here
    // yields true.
    public Object L$0;

    public AwaitNormalStrategyReadyLambda(Continuation<? super AwaitNormalStrategyReadyLambda> continuation) {
        super(2, (Continuation) continuation);
    }

    @Override
    public final Continuation<Unit> create(Object obj, Continuation<?> completion) {
        AwaitNormalStrategyReadyLambda awaitNormalStrategyReadyLambda = new AwaitNormalStrategyReadyLambda((Continuation) completion);
        awaitNormalStrategyReadyLambda.L$0 = obj;
        return (Continuation<Unit>) (Continuation) awaitNormalStrategyReadyLambda;
    }

    @Override
    public final Object invoke(Object p1, Object p2) {
        return ((AwaitNormalStrategyReadyLambda) create(p1, (Continuation) p2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object $result) {
        TraceLogger.begin("ConsumerCoordinator@9d43.awaitNormalStrategyReady$result$1$2");
        IntrinsicsKt.getCOROUTINE_SUSPENDED();
        // If the resumption result carries a failure, it is rethrown here before the check runs.
        ResultKt.throwOnFailure($result);
        // Example: a CacheStateIdle instance gives false, and any other object, or null, gives
        // true.
        Boolean ready = !(this.L$0 instanceof CacheStateIdle);
        TraceLogger.end("ConsumerCoordinator@9d43.awaitNormalStrategyReady$result$1$2");
        return ready;
    }
}
