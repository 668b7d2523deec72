/*
 * Suspendable two-argument block that passes the next prefetched pop product to an
 * ExplanationCardWidget's card controller. The widget, next product id and product are captured at
 * construction. create copies them onto a new continuation, and invoke runs the copy's
 * invokeSuspend straight away with Unit. Nothing is sent while PopCardFlagsKt.isEnabled() returns
 * true.
 */
package app.ui;

import com.ss.android.ugc.aweme.ecommercelive.common.infra.data.PopProductResp;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

import sio.SuspendBlock;

public final class RefreshPrefetchAction extends CoroutineLambda implements Function2 {
    public final PopProductResp $nextPopProduct;
    public final long $nextPopProductId;
    public final ExplanationCardWidget this$0;

    /**
     * The arity of 2 given to the superclass fits the (scope, continuation) pair taken by invoke.
     */
    public RefreshPrefetchAction(ExplanationCardWidget explanationCardWidget, long nextPopProductId, PopProductResp popProductResp, CoroutineContinuation<? super RefreshPrefetchAction> continuation) {
        super(2, (CoroutineContinuation) continuation);
        this.this$0 = explanationCardWidget;
        this.$nextPopProductId = nextPopProductId;
        this.$nextPopProduct = popProductResp;
    }

    @Override
    public final CoroutineContinuation<Unit> create(Object value, CoroutineContinuation<?> continuation) {
        return (CoroutineContinuation<Unit>) (CoroutineContinuation) new RefreshPrefetchAction(this.this$0, this.$nextPopProductId, this.$nextPopProduct, (CoroutineContinuation) continuation);
    }

    @Override
    public final Object invoke(Object scope, Object continuation) {
        return ((SuspendBlock) (Object) create(scope, (CoroutineContinuation) continuation)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        TraceLogger.begin("AbsECLiveExplanationCardWidget@7dc4.refreshFromPrefetch$2$1$1");
        CoroutineMarkers.getCoroutineSuspended();
        ResultUtils.throwOnFailure(result);
        // The id goes out as decimal text (for example 7L becomes "7"), with the product converted
        // to JSON by JsonMapUtils6.toJson. Whether or not anything is sent, the method returns
        // Unit after closing its trace section.
        if (!PopCardFlagsKt.isEnabled()) {
            this.this$0.getCardController().onEvent(String.valueOf(this.$nextPopProductId), JsonMapUtils6.toJson(this.$nextPopProduct));
        }
        Unit unit = Unit.INSTANCE;
        TraceLogger.end("AbsECLiveExplanationCardWidget@7dc4.refreshFromPrefetch$2$1$1");
        return unit;
    }
}
