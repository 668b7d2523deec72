/*
 * Holds continuation state for the repository's suspending fetchDraftList. On resume it saves the
 * delivered result and passes itself back into fetchDraftList.
 */
package app.ui;

@CoroutineDebugInfo(
    c = "com.ss.android.ugc.profile.business.effect.EffectProfileListRepository",
    f = "EffectProfileListRepository.kt",
    l = {154},
    m = "fetchDraftList")
public final class FetchDraftListContinuation
    extends SuspendContinuationImpl {
  public Object result;
  public int label;
  public final EffectProfileListRepository repository;

  public FetchDraftListContinuation(EffectProfileListRepository repository,
      Continuation<? super FetchDraftListContinuation> completion) {
    super((Continuation) completion);
    this.repository = repository;
  }

  @Override
  public final Object invokeSuspend(Object result) {
    // The begin and end markers wrap the re-entry so the resumed call traces as a single span.
    TraceLogger.begin("EffectProfileListRepository@4ea9.fetchDraftList$1");
    this.result = result;
    // Bit 31 of label is set before re-entry; for example, a label of 1 becomes 0x80000001.
    label |= 0x80000000;
    Object outcome = repository.fetchDraftList(this);
    TraceLogger.end("EffectProfileListRepository@4ea9.fetchDraftList$1");
    return outcome;
  }
}
