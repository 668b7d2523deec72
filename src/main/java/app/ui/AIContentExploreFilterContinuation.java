/*
 * Holds the resume state for a suspended call to collector.emit. invokeSuspend records the resumed
 * value in result, flags label and calls emit again with this object as its continuation. It
 * returns whatever emit returns.
 */
package app.ui;

import Y.CollectorDispatcher;

@DebugMetadata(
   c = "com.ss.android.ugc.aweme.shortvideo.mvtemplate.choosemedia.viewholder.AIContentExploreAISelfViewHolder$updateProfileImage$1$invokeSuspend$$inlined$filter$1$2",
   f = "AIContentExploreAISelfViewHolder.kt",
   l = {223},
   m = "emit"
)
public final class AIContentExploreFilterContinuation extends ContinuationImpl {
   public int label;
   public Object result;
   public final CollectorDispatcher collector;

   public AIContentExploreFilterContinuation(CollectorDispatcher collector, Continuation completion) {
      super(completion);
      this.collector = collector;
   }

   public final Object invokeSuspend(Object $result) {
      TraceLogger.begin("AIContentExploreAISelfViewHolder@2972.updateProfileImage$1$invokeSuspend$$inlined$filter$1$2$1");
      this.result = $result;
      // Sets the top bit while keeping the low bits; for example, a label of 1 becomes
      // -2147483647. Reading the flag is left to emit.
      this.label |= Integer.MIN_VALUE;
      Object outcome = this.collector.emit(null, this);
      TraceLogger.end("AIContentExploreAISelfViewHolder@2972.updateProfileImage$1$invokeSuspend$$inlined$filter$1$2$1");
      return outcome;
   }
}
