/*
 * Provides a three-argument coroutine body whose only effects are checking its result and emitting
 * trace markers. invoke drops its first two arguments and builds a fresh instance around the
 * continuation passed third. It then runs that instance's invokeSuspend at once, which returns
 * Unit.
 */
package app.ui;

import kotlin.ResultKt;
import kotlin.coroutines.intrinsics.IntrinsicsKt;
import kotlin.jvm.functions.Function3;
import kotlin.coroutines.jvm.internal.DebugMetadata;
import kotlin.coroutines.Continuation;
import kotlin.Unit;

@DebugMetadata(c = "com.ss.android.ugc.aweme.ecommerce.mall.mixhome.ShopMallImpressionRepository$request$3", f = "ShopMallImpressionRepository.kt", l = {}, m = "invokeSuspend")
public final class ShopMallImpressionContinuation extends SuspendLambda implements Function3 {

    public ShopMallImpressionContinuation(Continuation<? super ShopMallImpressionContinuation> continuation) {
        super(3, (Continuation) continuation);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        TraceLogger.begin("ShopMallImpressionRepository@c827.request$3");
        IntrinsicsKt.getCOROUTINE_SUSPENDED();
        // A failed Result is rethrown; otherwise the body has no further effect.
        ResultKt.throwOnFailure(result);
        Unit unit = Unit.INSTANCE;
        TraceLogger.end("ShopMallImpressionRepository@c827.request$3");
        return unit;
    }

    @Override
    public final Object invoke(Object p1, Object p2, Object p3) {
        Continuation continuation = (Continuation) p3;
        // No state is copied into the new instance because the class captures none.
        return new ShopMallImpressionContinuation(continuation).invokeSuspend(Unit.INSTANCE);
    }


}
