/*
 * Coroutine body that signals success by calling the stored onResult callback with true. invoke
 * obtains a fresh instance from create, which copies only the callback, and runs invokeSuspend on
 * it with Unit.INSTANCE. The body returns without waiting on anything.
 */
package app.ui;
import kotlin.ResultKt;
import kotlin.coroutines.intrinsics.IntrinsicsKt;
import kotlin.coroutines.jvm.internal.DebugMetadata;
import kotlin.coroutines.Continuation;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;


@DebugMetadata(c = "com.ss.android.ugc.aweme.ad.feed.shopping.FeedAdShoppingService$getShoppingCoupon$2$1$1", f = "FeedAdShoppingService.kt", l = {}, m = "invokeSuspend")
public final class ShoppingCouponSuccessContinuation extends SuspendLambda implements Function2 {
    public final Function1<Object, Unit> onResult;

    @Override
    public final Object invokeSuspend(Object result) {
        TraceSection.begin("FeedAdShoppingService@64bb.getShoppingCoupon$2$1$1");
        IntrinsicsKt.getCOROUTINE_SUSPENDED();
        // Rethrows a failure carried in result before the callback is reached.
        ResultKt.throwOnFailure(result);
        Function1<Object, Unit> callback = this.onResult;
        // Returned as null when onResult is null; only a call to the callback turns it into
        // Unit.INSTANCE.
        Unit unit = null;
        if (callback != null) {
            // true is boxed to Boolean to match the callback's Object parameter.
            callback.invoke(true);
            unit = Unit.INSTANCE;
        }
        TraceSection.end("FeedAdShoppingService@64bb.getShoppingCoupon$2$1$1");
        return unit;
    }

    public ShoppingCouponSuccessContinuation(Function1<Object, Unit> onResult, Continuation<? super ShoppingCouponSuccessContinuation> continuation) {
        super(2, (Continuation) continuation);
        this.onResult = onResult;
    }

    @Override
    public final Continuation<Unit> create(Object obj, Continuation<?> continuation) {
        return (Continuation<Unit>) (Continuation) new ShoppingCouponSuccessContinuation(this.onResult, (Continuation) continuation);
    }

    @Override
    public final Object invoke(Object obj, Object continuation) {
        return ((ShoppingCouponSuccessContinuation) (Object) create(obj, (Continuation) continuation)).invokeSuspend(Unit.INSTANCE);
    }
}
