/*
 * Coroutine continuation for PoiQuizRepository.fetchPoiList: on resume it keeps the incoming
 * result, flags its label and calls fetchPoiList again with itself, returning whatever that call
 * returns.
 */
package app.ui;

@CoroutineDebugMetadata(c = "com.ss.android.ugc.aweme.poi.quiz.request.PoiQuizRepository$operator$1", f = "PoiQuizRepository.kt", l = {24}, m = "fetchPoiList")
public final class PoiQuizFetchPoiListContinuation extends SuspendContinuationImpl {
  // Only the sign bit is set here; ORing with Integer.MIN_VALUE keeps the other 31 bits as they
  // were.
  public int label;
  public final PoiQuizRepository repository;
  public Object result;

  public PoiQuizFetchPoiListContinuation(PoiQuizRepository poiQuizRepository, Continuation<? super PoiQuizFetchPoiListContinuation> completion) {
    super(completion);
    this.repository = poiQuizRepository;
  }

  @Override
  public final Object invokeSuspend(Object $result) {
    ActivityStack.enterMethod("PoiQuizRepository@bb82.operator$1$fetchPoiList$1");
    // Stored on this object first, because the re-entered call receives only this continuation and
    // not $result.
    this.result = $result;
    // marks this continuation as resumed before re-entering the suspend function
    this.label |= Integer.MIN_VALUE;
    Object $result2 = this.repository.fetchPoiList(null, this);
    ActivityStack.exitMethod("PoiQuizRepository@bb82.operator$1$fetchPoiList$1");
    return $result2;
  }
}
