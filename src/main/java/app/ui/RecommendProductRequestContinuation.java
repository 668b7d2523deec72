/*
 * Suspended state for RecommendProductManager.requestRecommendProducts, saving one object and one
 * int between suspensions. When resumed it stores the value in result and calls the method again
 * with 0, null and itself, returning its result unchanged.
 */
package app.ui;

@DebugMetadata(c = "com.ss.android.ugc.aweme.ecommerce.anchor.utils.RecommendProductUtil", f = "RecommendProductUtil.kt", l = {135, 151, 152}, m = "requestRecommendProducts")
public final class RecommendProductRequestContinuation extends ContinuationImpl {
    public Object savedValue;
    public int savedInt;
    public final RecommendProductManager manager;

    public RecommendProductRequestContinuation(RecommendProductManager recommendProductManager, Continuation<? super RecommendProductRequestContinuation> continuation) {
        super((Continuation) continuation);
        this.manager = recommendProductManager;
    }

    public Object result;
    public int label;

    @Override
    public final Object invokeSuspend(Object obj) {
        TraceLogger.begin("RecommendProductUtil@508d.requestRecommendProducts$1");
        this.result = obj;
        // Only the sign bit is set and lower bits are kept; for example, 1 becomes 0x80000001.
        this.label |= Integer.MIN_VALUE;
        Object recommendProducts = this.manager.requestRecommendProducts(0, null, this);
        TraceLogger.end("RecommendProductUtil@508d.requestRecommendProducts$1");
        return recommendProducts;
    }
}
