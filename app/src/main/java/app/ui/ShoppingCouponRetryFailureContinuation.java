/*
 * Coroutine body that passes false to the stored onResult callback, signalling failure to its
 * caller. invoke creates a new instance via create with the same callback and runs its
 * invokeSuspend with Unit.INSTANCE. Nothing in the body waits, so it completes in a single pass.
 */
package app.ui;
import kotlin.ResultKt;
import kotlin.coroutines.intrinsics.IntrinsicsKt;
import kotlin.coroutines.jvm.internal.DebugMetadata;
import kotlin.coroutines.Continuation;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;


@DebugMetadata(c = "com.ss.android.ugc.aweme.ad.feed.shopping.FeedAdShoppingService$getShoppingCoupon$2$2$1$1", f = "FeedAdShoppingService.kt", l = {}, m = "invokeSuspend")
public final class ShoppingCouponRetryFailureContinuation extends SuspendLambda implements Function2 {
    public final Function1<Object, Unit> onResult;

    @Override
    public final Object invokeSuspend(Object obj) {
        TraceSection.begin("FeedAdShoppingService@64bb.getShoppingCoupon$2$2$1$1");
        IntrinsicsKt.getCOROUTINE_SUSPENDED();
        // A failure carried in obj is rethrown here, so the callback runs only for a successful
        // incoming result.
        ResultKt.throwOnFailure(obj);
        Function1<Object, Unit> callback = this.onResult;
        // Null result when there is no callback: if onResult is null the method returns null, not
        // Unit.INSTANCE.
        Unit unit = null;
        if (callback != null) {
            callback.invoke(false);
            unit = Unit.INSTANCE;
        }
        TraceSection.end("FeedAdShoppingService@64bb.getShoppingCoupon$2$2$1$1");
        return unit;
    }

    // onResult may be null; invokeSuspend checks it before calling it.
    public ShoppingCouponRetryFailureContinuation(Function1<Object, Unit> onResult, Continuation<? super ShoppingCouponRetryFailureContinuation> continuation) {
        super(2, (Continuation) continuation);
        this.onResult = onResult;
    }

    @Override
    public final Continuation<Unit> create(Object obj, Continuation<?> continuation) {
        return (Continuation<Unit>) (Continuation) new ShoppingCouponRetryFailureContinuation(this.onResult, (Continuation) continuation);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        return ((ShoppingCouponRetryFailureContinuation) (Object) create(obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
    }
}
