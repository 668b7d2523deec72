/*
 * Holds continuation state for fetchStickerItemList. It re-enters that function with itself on
 * resume and, unlike the draft continuations, wraps a finished outcome in a Result box.
 */
package app.ui;

@CoroutineDebugInfo(
    c = "com.ss.android.ugc.profile.business.effect.EffectProfileListRepository",
    f = "EffectProfileListRepository.kt",
    l = {98},
    m = "fetchStickerItemList-IoAF18A")
public final class FetchStickerItemListContinuation
    extends SuspendContinuationImpl {
  public Object result;
  public int label;
  public final EffectProfileListRepository repository;

  public FetchStickerItemListContinuation(EffectProfileListRepository repository,
      Continuation<? super FetchStickerItemListContinuation> completion) {
    super((Continuation) completion);
    this.repository = repository;
  }

  @Override
  public final Object invokeSuspend(Object result) {
    TraceLogger.begin("EffectProfileListRepository@4ea9.fetchStickerItemList$1");
    this.result = result;
    label |= 0x80000000;
    Object outcome = repository.fetchStickerItemList(this);
    // If the call suspends again, the suspended marker goes up unchanged; boxing it would hide the
    // suspension from the caller.
    if (outcome == CoroutineIntrinsics.getCoroutineSuspended()) {
      TraceLogger.end("EffectProfileListRepository@4ea9.fetchStickerItemList$1");
      return outcome;
    }
    // A finished outcome is wrapped with Result.box_impl before it is returned.
    Result boxed = Result.box_impl(outcome);
    TraceLogger.end("EffectProfileListRepository@4ea9.fetchStickerItemList$1");
    return boxed;
  }
}
