/*
 * Continuation object for the suspend function fetchRemoteStickerList of
 * RepostDMStickerRepository. It holds the resumed result and the state label between suspensions.
 */
package app.ui;

@DebugMetadata(
   c = "com.ss.android.ugc.aweme.upvote.detail.interaction.RepostDMStickerRepository",
   f = "RepostDMStickerRepository.kt",
   l = {155},
   m = "fetchRemoteStickerList"
)
public final class FetchRemoteStickerListContinuation extends ContinuationImplBase {
   public Object result;
   public int label;
   public final RepostDMStickerRepository repository;

   public FetchRemoteStickerListContinuation(RepostDMStickerRepository repository, Continuation<? super FetchRemoteStickerListContinuation> completion) {
      super((Continuation) completion);
      this.repository = repository;
   }

   @Override
   public final Object invokeSuspend(Object value) {
      TraceSection.begin("RepostDMStickerRepository@38f1.fetchRemoteStickerList$1");
      // result and label are written before the call because fetchRemoteStickerList receives this
      // same object as its continuation. The sign bit of label is set before re-entry.
      this.result = value;
      this.label |= Integer.MIN_VALUE;
      value = this.repository.fetchRemoteStickerList(this);
      TraceSection.end("RepostDMStickerRepository@38f1.fetchRemoteStickerList$1");
      return value;
   }
}
