/*
 * Coroutine continuation for PoiRevisitOperator.fetchPoiCardList: on resume it saves the result,
 * flags its label and calls the operator again with itself as the continuation.
 */
package app.ui;

@CoroutineDebugMetadata(c = "com.ss.android.ugc.aweme.poi.revisit.api.PoiRevisitRepository$operator$1", f = "PoiRevisitRepository.kt", l = {36}, m = "fetchPoiCardList")
public final class PoiRevisitFetchCardListContinuation extends SuspendContinuationImpl {
  public int label;
  public final PoiRevisitOperator operator;
  public Object result;

  public PoiRevisitFetchCardListContinuation(PoiRevisitOperator poiRevisitOperator, Continuation<? super PoiRevisitFetchCardListContinuation> completion) {
    super(completion);
    this.operator = poiRevisitOperator;
  }

  @Override
  public final Object invokeSuspend(Object $result) {
    ActivityStack.enterMethod("PoiRevisitRepository@d94.operator$1$fetchPoiCardList$1");
    // Saved before the call, since fetchPoiCardList receives only this continuation and not
    // $result.
    this.result = $result;
    // marks this continuation as resumed before re-entering the suspend function
    this.label |= Integer.MIN_VALUE;
    // Both parameters are null and the call's return value is passed straight back.
    Object $result2 = this.operator.fetchPoiCardList(null, null, this);
    ActivityStack.exitMethod("PoiRevisitRepository@d94.operator$1$fetchPoiCardList$1");
    return $result2;
  }
}
