/*
 * Holds continuation state for the repository's suspending fetchDraftCard. On resume it stores the
 * delivered result and calls fetchDraftCard again with itself.
 */
package app.ui;

@CoroutineDebugInfo(
    c = "com.ss.android.ugc.profile.business.effect.EffectProfileListRepository",
    f = "EffectProfileListRepository.kt",
    l = {130},
    m = "fetchDraftCard")
public final class FetchDraftCardContinuation
    extends SuspendContinuationImpl {
  public Object result;
  public int label;
  public final EffectProfileListRepository repository;

  public FetchDraftCardContinuation(EffectProfileListRepository repository,
      Continuation<? super FetchDraftCardContinuation> completion) {
    super((Continuation) completion);
    this.repository = repository;
  }

  @Override
  public final Object invokeSuspend(Object result) {
    // The trace markers bracket the re-entry, so the resumed call is recorded as one span.
    TraceLogger.begin("EffectProfileListRepository@4ea9.fetchDraftCard$1");
    this.result = result;
    // Sets bit 31 of label before handing this object back, so 0 becomes 0x80000000.
    label |= 0x80000000;
    Object outcome = repository.fetchDraftCard(this);
    TraceLogger.end("EffectProfileListRepository@4ea9.fetchDraftCard$1");
    return outcome;
  }
}
