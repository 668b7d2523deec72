/*
 * Coroutine body that, when run, deactivates the billboard widget it captured. invoke builds a
 * fresh copy bound to the given continuation and runs its body at once with Unit. The body has no
 * suspension point, so it finishes in one pass between begin and end trace markers.
 */
package app.ui;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

import sio.BaseContinuation;

@DebugMetadata(c = "com.ss.android.ugc.aweme.influencer.ecommercelive.sea.billboard.widget.SeaLiveBillboardBroadcastBaseWidget$onSlotCreated$1$1", f = "SeaLiveBillboardBroadcastBaseWidget.kt", l = {}, m = "invokeSuspend")
public final class BillboardBroadcastSlotCoroutine extends SuspendLambda implements Function2 {
    public final AbstractBillboardDisplayWidget widget;

    public BillboardBroadcastSlotCoroutine(AbstractBillboardDisplayWidget billboardBroadcastBaseWidget, Continuation<? super BillboardBroadcastSlotCoroutine> continuation) {
        super(2, (Continuation) continuation);
        this.widget = billboardBroadcastBaseWidget;
    }

    @Override
    public final Continuation<Unit> create(Object obj, Continuation<?> continuation) {
        return (Continuation<Unit>) (Continuation) new BillboardBroadcastSlotCoroutine(this.widget, (Continuation) continuation);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        return ((BaseContinuation) (Object) create(obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        TraceLogger.begin("SeaLiveBillboardBroadcastBaseWidget@110.onSlotCreated$1$1");
        CoroutineSingletons.getCOROUTINE_SUSPENDED();
        // Rethrows the failure carried by the incoming result, if there is one, before the widget
        // is touched.
        ResultUtils.throwOnFailure(obj);
        this.widget.setActive(false);
        Unit unit = Unit.INSTANCE;
        TraceLogger.end("SeaLiveBillboardBroadcastBaseWidget@110.onSlotCreated$1$1");
        return unit;
    }
}
