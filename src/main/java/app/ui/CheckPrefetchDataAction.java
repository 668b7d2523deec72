/*
 * Suspendable two-argument block that forwards a prefetched product to an ExplanationCardWidget's
 * card controller. The widget, product id and product are fixed at construction. create copies
 * them into a fresh instance bound to a new continuation, and invoke runs that copy's
 * invokeSuspend at once with Unit. The forward is skipped while PopCardFlagsKt.isEnabled() returns
 * true.
 */
package app.ui;

import com.ss.android.ugc.aweme.ecommercelive.common.infra.data.PopProductResp;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

import sio.SuspendBlock;

public final class CheckPrefetchDataAction extends CoroutineLambda implements Function2 {
    public final PopProductResp $product;
    public final long $productId;
    public final ExplanationCardWidget this$0;

    /**
     * The arity of 2 passed to the superclass matches the (scope, continuation) pair that invoke
     * receives.
     */
    public CheckPrefetchDataAction(ExplanationCardWidget explanationCardWidget, long productId, PopProductResp popProductResp, CoroutineContinuation<? super CheckPrefetchDataAction> continuation) {
        super(2, (CoroutineContinuation) continuation);
        this.this$0 = explanationCardWidget;
        this.$productId = productId;
        this.$product = popProductResp;
    }

    @Override
    public final CoroutineContinuation<Unit> create(Object value, CoroutineContinuation<?> continuation) {
        return (CoroutineContinuation<Unit>) (CoroutineContinuation) new CheckPrefetchDataAction(this.this$0, this.$productId, this.$product, (CoroutineContinuation) continuation);
    }

    @Override
    public final Object invoke(Object scope, Object continuation) {
        return ((SuspendBlock) (Object) create(scope, (CoroutineContinuation) continuation)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        TraceLogger.begin("AbsECLiveExplanationCardWidget@7dc4.checkPrefetchData$1$1$1$1");
        CoroutineMarkers.getCoroutineSuspended();
        ResultUtils.throwOnFailure(result);
        // The controller receives the id as decimal text (for example 42L becomes "42") together
        // with the product converted by JsonMapUtils6.toJson.
        if (!PopCardFlagsKt.isEnabled()) {
            this.this$0.getCardController().onEvent(String.valueOf(this.$productId), JsonMapUtils6.toJson(this.$product));
        }
        Unit unit = Unit.INSTANCE;
        TraceLogger.end("AbsECLiveExplanationCardWidget@7dc4.checkPrefetchData$1$1$1$1");
        return unit;
    }
}
