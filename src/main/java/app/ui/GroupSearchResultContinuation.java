/*
 * Holds the paused state of GroupSearchEngine.toGroupSearchResult: six object slots, one boolean
 * and three ints are kept in its fields across each suspension. Resuming records the result, sets
 * label's sign bit and calls toGroupSearchResult again with this object, inside a trace span.
 */
package app.ui;

@DebugMetadata(
        f = "GroupSearchEngine.kt",
        c = "com.ss.android.ugc.aweme.im.searchengine.groups.GroupSearchEngine",
        m = "toGroupSearchResult",
        l = {120}
)
public final class GroupSearchResultContinuation extends ContinuationImpl {
   public Object L$0;
   public Object L$1;
   public Object L$2;
   public Object L$3;
   public Object L$4;
   public Object L$5;
   public boolean Z$0;
   public int I$0;
   public int I$1;
   public int I$2;
   public Object result;
   public int label;
   // Engine whose toGroupSearchResult this object resumes.
   public final GroupSearchEngine this$0;

   public GroupSearchResultContinuation(GroupSearchEngine owner, Continuation<? super GroupSearchResultContinuation> completion) {
      super((Continuation) completion);
      this.this$0 = owner;
   }

   @Override
   public final Object invokeSuspend(Object it) {
      TraceLogger.begin("GroupSearchEngine@8567.toGroupSearchResult$1");
      this.result = it;
      this.label |= Integer.MIN_VALUE;
      Object outcome = this.this$0.toGroupSearchResult(null, (Continuation)this);
      TraceLogger.end("GroupSearchEngine@8567.toGroupSearchResult$1");
      return outcome;
   }
}
