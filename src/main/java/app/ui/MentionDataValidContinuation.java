/*
 * Continuation state for MentionNetworkHelper.checkMentionDataValid. Its two state slots keep
 * values across suspension, and invokeSuspend records the resume result and then re-enters the
 * helper with this object.
 */
package app.ui;

@CoroutineMetadata(c = "com.ss.android.ugc.aweme.aigc.mention.MentionNetworkHelper", f = "MentionNetworkHelper.kt", l = 219, m = "checkMentionDataValid")
public final class MentionDataValidContinuation extends SuspendContinuationImpl {
   public Object stateA;
   public Object stateB;
   public Object result;
   public int label;
   public final MentionNetworkHelper helper;

   public MentionDataValidContinuation(MentionNetworkHelper helper, CoroutineContinuation<? super MentionDataValidContinuation> completion) {
      super(completion);
      this.helper = helper;
   }

   @Override
   public final Object invokeSuspend(Object $result) {
      TraceLogger.begin("MentionNetworkHelper@f8bb.checkMentionDataValid$1");
      this.result = $result;
      // The sign bit marks a resume, so the helper continues from label rather than starting
      // again.
      this.label |= Integer.MIN_VALUE;
      Object var2 = this.helper.checkMentionDataValid(null, this);
      TraceLogger.end("MentionNetworkHelper@f8bb.checkMentionDataValid$1");
      return var2;
   }
}
