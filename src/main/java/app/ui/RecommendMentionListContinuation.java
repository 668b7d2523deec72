/*
 * Continuation state for MentionNetworkHelper.getRecommendMentionList, which has two suspension
 * points. On resume, invokeSuspend stores the result, marks the label and calls the helper again
 * with this object.
 */
package app.ui;

import com.ss.android.ugc.aweme.creative.model.mention.MentionResponse;

@CoroutineMetadata(c = "com.ss.android.ugc.aweme.aigc.mention.MentionNetworkHelper", f = "MentionNetworkHelper.kt", l = {101, 112}, m = "getRecommendMentionList")
public final class RecommendMentionListContinuation extends SuspendContinuationImpl {
   // pageIndex and response keep their values across suspension, so they are restored after
   // resuming.
   public int pageIndex;
   public MentionResponse response;
   public Object stateB;
   public Object result;
   public int label;
   public final MentionNetworkHelper helper;

   public RecommendMentionListContinuation(MentionNetworkHelper helper, CoroutineContinuation<? super RecommendMentionListContinuation> completion) {
      super(completion);
      this.helper = helper;
   }

   @Override
   public final Object invokeSuspend(Object $result) {
      TraceLogger.begin("MentionNetworkHelper@f8bb.getRecommendMentionList$1");
      this.result = $result;
      // The sign bit flags a resume, so the helper picks up from label.
      this.label |= Integer.MIN_VALUE;
      Object var2 = this.helper.getRecommendMentionList(null, 0, 0, this);
      TraceLogger.end("MentionNetworkHelper@f8bb.getRecommendMentionList$1");
      return var2;
   }
}
