/*
 * Delivers a captured price string to a captured callback from inside a two-argument suspend
 * lambda. invoke gets a fresh instance from create, which copies both captured values, and runs it
 * with Unit. invokeSuspend rethrows a failed incoming result, then hands the price to the callback
 * within a trace section and returns Unit in a single pass.
 */
package app.ui;

import kotlin.ResultKt;
import kotlin.coroutines.intrinsics.IntrinsicsKt;
import kotlin.coroutines.jvm.internal.DebugMetadata;
import kotlin.coroutines.Continuation;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

@DebugMetadata(
        c = "com.bytedance.android.livesdk.gift.base.platform.business.panel.portrait.leaf.localcurrency.LocalCurrencyGiftUtils$getLocalCurrencyPrice$2$1",
        f = "LocalCurrencyGiftUtils.kt",
        l = {},
        m = "invokeSuspend"
)
public final class LocalCurrencyPriceTask extends SuspendLambda implements Function2 {
    public final Function1<String, Unit> callback;
    public final String price;

    @Override
    public final Object invokeSuspend(Object result) {
        TraceLogger.begin("LocalCurrencyGiftUtils@b20a.getLocalCurrencyPrice$2$1");
        IntrinsicsKt.getCOROUTINE_SUSPENDED();
        ResultKt.throwOnFailure(result);
        // The callback gets the price exactly as captured; a null price is passed through
        // unchanged.
        callback.invoke(this.price);
        Unit unit = Unit.INSTANCE;
        TraceLogger.end("LocalCurrencyGiftUtils@b20a.getLocalCurrencyPrice$2$1");
        return unit;
    }

    @Override
    public final Object invoke(Object value, Object completion) {
        return ((LocalCurrencyPriceTask)this.create(value, (Continuation)completion)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Continuation<Unit> create(Object value, Continuation<?> completion) {
        // The argument order is price, completion, callback, matching the constructor and not the
        // field order.
        return (Continuation<Unit>)(Continuation)(new LocalCurrencyPriceTask(this.price, completion, this.callback));
    }

    public LocalCurrencyPriceTask(String price, Continuation completion, Function1 callback) {
        super(2, completion);
        this.callback = callback;
        this.price = price;
    }
}
