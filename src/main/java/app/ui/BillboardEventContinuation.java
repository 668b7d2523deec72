/*
 * Runs as a coroutine body that refreshes a captured assem's state and then its views, between
 * trace begin and end markers. Each call to invoke builds a fresh instance through create, bound
 * to the caller's continuation, and runs invokeSuspend on it with Unit. The value passed to invoke
 * is ignored; only the assem reference is carried into the copy.
 */
package app.ui;

import com.ss.android.ugc.aweme.influencer.ecommercelive.common.business.effect2.assem.TemplateEditBottomAreaAssem;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

import sio.InvokableContinuation;

@CoroutineDebugInfo(c = "com.ss.android.ugc.aweme.influencer.ecommercelive.common.business.effect2.assem.TemplateEditBottomAreaAssem$onBillboardIsUsingEvent$2", f = "TemplateEditBottomAreaAssem.kt", l = {}, m = "invokeSuspend")
public final class BillboardEventContinuation extends SuspendLambdaBase implements Function2 {
    public final TemplateEditBottomAreaAssem assem;

    @Override
    public final Object invokeSuspend(Object result) {
        TraceLogger.begin("TemplateEditBottomAreaAssem@494a.onBillboardIsUsingEvent$2");
        CoroutineIntrinsics.coroutineSuspended();
        // A failed resume result is rethrown here, so neither refresh call runs after a failure.
        ResultChecks.throwOnFailure(result);
        // State is refreshed before views; keep this order if adding steps between them.
        assem.refreshState();
        assem.refreshViews();
        Unit unit = Unit.INSTANCE;
        TraceLogger.end("TemplateEditBottomAreaAssem@494a.onBillboardIsUsingEvent$2");
        return unit;
    }

    @Override
    public final Object invoke(Object value, Object continuation) {
        return ((InvokableContinuation) (Object) create(value, (SuspendContinuation) continuation)).invokeSuspend(Unit.INSTANCE);
    }

    public BillboardEventContinuation(TemplateEditBottomAreaAssem templateEditBottomAreaAssem, SuspendContinuation<? super BillboardEventContinuation> continuation) {
        // The 2 matches the two arguments of Function2.invoke.
        super(2, (SuspendContinuation) continuation);
        this.assem = templateEditBottomAreaAssem;
    }

    @Override
    public final SuspendContinuation<Unit> create(Object value, SuspendContinuation<?> continuation) {
        return (SuspendContinuation<Unit>) (SuspendContinuation) new BillboardEventContinuation(assem, (SuspendContinuation) continuation);
    }
}
