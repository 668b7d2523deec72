/*
 * Continuation state for MentionNetworkHelper.searchMentionList. It keeps one saved value and the
 * label across suspension, and on resume it re-enters the helper with itself.
 */
package app.ui;

@CoroutineMetadata(c = "com.ss.android.ugc.aweme.aigc.mention.MentionNetworkHelper", f = "MentionNetworkHelper.kt", l = 140, m = "searchMentionList")
public final class MentionSearchContinuation extends SuspendContinuationImpl {
   public Object stateA;
   public Object result;
   public int label;
   public final MentionNetworkHelper helper;

   public MentionSearchContinuation(MentionNetworkHelper helper, CoroutineContinuation<? super MentionSearchContinuation> completion) {
      super(completion);
      this.helper = helper;
   }

   @Override
   public final Object invokeSuspend(Object $result) {
      TraceLogger.begin("MentionNetworkHelper@f8bb.searchMentionList$1");
      this.result = $result;
      // The sign bit marks a resume, the Kotlin convention that makes the helper continue from
      // label.
      this.label |= Integer.MIN_VALUE;
      Object var2 = this.helper.searchMentionList(0, null, null, this);
      TraceLogger.end("MentionNetworkHelper@f8bb.searchMentionList$1");
      return var2;
   }
}
