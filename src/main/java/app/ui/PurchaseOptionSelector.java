/*
 * Coroutine body that picks the option at a stored index and then publishes the whole option list
 * through a callback. invoke builds a fresh copy with the same options, index and callback via
 * create, and runs invokeSuspend right away. invokeSuspend has no suspension points, so both
 * callback calls finish before invoke returns.
 */
package app.ui;

import com.ss.android.ugc.aweme.components.purchaseoption.PurchaseOptionWithPrice;

import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

import coroutines.BaseContinuation;

@CoroutineDebugMetadata(c = "com.ss.android.ugc.aweme.components.purchaseoption.PurchaseOptionsListKt$PurchaseOptionsList$1$1$1$1", f = "PurchaseOptionsList.kt", l = {}, m = "invokeSuspend")
public final class PurchaseOptionSelector extends CoroutineLambda implements Function2 {

    public final Function1<PurchaseEvent, Unit> callback;

    public final List<PurchaseOptionWithPrice> options;

    public final int index;

    @Override
    public final Object invokeSuspend(Object $result) {
        TraceLogger.e("PurchaseOptionsListKt@1407.PurchaseOptionsList$1$1$1$1");
        SuspendMarkers.getCoroutineSuspended();
        ResultUtils.throwOnFailure($result);
        List<PurchaseOptionWithPrice> purchaseOptions = this.options;
        // When the lookup yields no option, no select event is sent, but the list update below
        // still is.
        PurchaseOptionWithPrice selected = (PurchaseOptionWithPrice) ListUtils17.getOrNull(this.index, purchaseOptions);
        if (selected != null) {
            this.callback.invoke(new PurchaseOptionSelect(selected));
        }
        // Sent after the select event, so the callback sees the chosen option before the list
        // refresh.
        this.callback.invoke(new PurchaseOptionsUpdate(this.options));
        Unit unit = Unit.INSTANCE;
        TraceLogger.r("PurchaseOptionsListKt@1407.PurchaseOptionsList$1$1$1$1");
        return unit;
    }

    public PurchaseOptionSelector(List<PurchaseOptionWithPrice> options, int index, Function1<? super PurchaseEvent, Unit> function1, CoroutineContinuation<? super PurchaseOptionSelector> continuation) {
        // Arity 2 matches Function2, the scope and continuation that invoke receives.
        super(2, (CoroutineContinuation) continuation);
        this.options = options;
        this.index = index;
        this.callback = (Function1<PurchaseEvent, Unit>) function1;
    }

    @Override
    public final CoroutineContinuation<Unit> create(Object value, CoroutineContinuation<?> continuation) {
        return (CoroutineContinuation<Unit>) (CoroutineContinuation) new PurchaseOptionSelector(this.options, this.index, this.callback, (CoroutineContinuation) continuation);
    }

    @Override
    public final Object invoke(Object coroutineScope, Object continuation) {
        return ((BaseContinuation) (Object) create(coroutineScope, (CoroutineContinuation) continuation)).invokeSuspend(Unit.INSTANCE);
    }
}
