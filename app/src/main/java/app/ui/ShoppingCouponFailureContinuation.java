/*
 * Coroutine body that reports a failed outcome by calling the stored onResult callback with false.
 * invoke makes a fresh instance through create, which carries over only the callback, and runs
 * invokeSuspend on it with Unit.INSTANCE. The body finishes in one pass.
 */
package app.ui;
import kotlin.ResultKt;
import kotlin.coroutines.intrinsics.IntrinsicsKt;
import kotlin.coroutines.jvm.internal.DebugMetadata;
import kotlin.coroutines.Continuation;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;


@DebugMetadata(c = "com.ss.android.ugc.aweme.ad.feed.shopping.FeedAdShoppingService$getShoppingCoupon$2$1$2", f = "FeedAdShoppingService.kt", l = {}, m = "invokeSuspend")
public final class ShoppingCouponFailureContinuation extends SuspendLambda implements Function2 {
    public final Function1<Object, Unit> onResult;

    @Override
    public final Object invokeSuspend(Object result) {
        TraceSection.begin("FeedAdShoppingService@64bb.getShoppingCoupon$2$1$2");
        IntrinsicsKt.getCOROUTINE_SUSPENDED();
        // Rethrows a failure carried in result, in which case onResult is never called.
        ResultKt.throwOnFailure(result);
        Function1<Object, Unit> callback = this.onResult;
        // Left null when onResult is null, so the method returns null instead of Unit.INSTANCE.
        Unit unit = null;
        if (callback != null) {
            // The literal false is boxed to Boolean to fit the callback's Object parameter.
            callback.invoke(false);
            unit = Unit.INSTANCE;
        }
        TraceSection.end("FeedAdShoppingService@64bb.getShoppingCoupon$2$1$2");
        return unit;
    }

    public ShoppingCouponFailureContinuation(Function1<Object, Unit> onResult, Continuation<? super ShoppingCouponFailureContinuation> continuation) {
        super(2, (Continuation) continuation);
        this.onResult = onResult;
    }

    @Override
    public final Continuation<Unit> create(Object obj, Continuation<?> continuation) {
        return (Continuation<Unit>) (Continuation) new ShoppingCouponFailureContinuation(this.onResult, (Continuation) continuation);
    }

    @Override
    public final Object invoke(Object obj, Object continuation) {
        return ((ShoppingCouponFailureContinuation) (Object) create(obj, (Continuation) continuation)).invokeSuspend(Unit.INSTANCE);
    }
}
