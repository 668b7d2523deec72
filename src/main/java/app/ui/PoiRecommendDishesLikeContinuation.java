/*
 * Continuation object for the suspending likeDish call on PoiRecommendDishesOperator, holding its
 * resume label and result between suspensions.
 */
package app.ui;

@CoroutineDebugInfo(
      c = "com.ss.android.ugc.aweme.poi.detail.dishes.PoiRecommendDishesRepository$operator$1",
      f = "PoiRecommendDishesOperator.kt",
      l = 23,
      m = "likeDish"
)
public final class PoiRecommendDishesLikeContinuation extends SuspendContinuationImpl {
  public int label;

  public Object result;

  public final PoiRecommendDishesOperator operator;

  @Override
  public Object invokeSuspend(Object $result) {
    TraceLogger.begin("PoiRecommendDishesRepository@5e1b.operator$1$likeDish$1");
    // The result is stored and the sign bit of label is set before likeDish is re-entered with a
    // null poiId and dish, so any resumed state reaches it only through this continuation.
    this.result = $result;
    this.label |= Integer.MIN_VALUE;
    Object object = this.operator.likeDish(null, null, this);
    TraceLogger.end("PoiRecommendDishesRepository@5e1b.operator$1$likeDish$1");
    return object;
  }

  public PoiRecommendDishesLikeContinuation(PoiRecommendDishesOperator operator, CoroutineContinuation<? super PoiRecommendDishesLikeContinuation> continuation) {
    super((CoroutineContinuation)continuation);
    this.operator = operator;
  }
}
