/*
 * Holds the paused state of GroupSearchEngine.searchGroups across suspensions, with saved objects
 * in L$0 and L$1 and a long in J$0. Resuming stores the result, sets label's sign bit and calls
 * searchGroups again with this continuation, inside a trace span.
 */
package app.ui;

@DebugMetadata(
        f = "GroupSearchEngine.kt",
        c = "com.ss.android.ugc.aweme.im.searchengine.groups.GroupSearchEngine",
        m = "searchGroups",
        l = {69, 76}
)
public final class GroupSearchContinuation extends ContinuationImpl {
   public Object L$0;
   public Object L$1;
   public long J$0;
   public Object result;
   public int label;
   public final GroupSearchEngine this$0;

   public GroupSearchContinuation(GroupSearchEngine this$0, Continuation<? super GroupSearchContinuation> completion) {
      super((Continuation) completion);
      this.this$0 = this$0;
   }

   @Override
   public final Object invokeSuspend(Object it) {
      TraceLogger.begin("GroupSearchEngine@8567.searchGroups$1");
      this.result = it;
      this.label |= Integer.MIN_VALUE;
      Object outcome = this.this$0.searchGroups(null, (Continuation)this);
      TraceLogger.end("GroupSearchEngine@8567.searchGroups$1");
      return outcome;
   }
}
