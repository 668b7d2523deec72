/*
 * Holds the suspended state of GroupSharePostBannerHandler.onShow so its coroutine can be resumed.
 * On resumption invokeSuspend stores the result, flags the label and re-enters onShow with a null
 * task and this object. It keeps no values beyond label and result, and trace markers bracket the
 * call.
 */
package app.ui;

@DebugMetadata(
   c = "com.ss.android.ugc.aweme.chatnotice.newhandler.GroupSharePostBannerHandlerV2",
   f = "GroupSharePostBannerHandlerV2.kt",
   l = {75},
   m = "onShow"
)
public final class GroupSharePostBannerOnShowContinuation extends ContinuationImpl {
   public int label;
   public Object result;
   public final GroupSharePostBannerHandler handler;

   public GroupSharePostBannerOnShowContinuation(GroupSharePostBannerHandler handler, Continuation<? super GroupSharePostBannerOnShowContinuation> continuation) {
      super(continuation);
      this.handler = handler;
   }

   @Override
   public final Object invokeSuspend(Object result) {
      TraceLogger.begin("GroupSharePostBannerHandlerV2@51b9.onShow$1");
      this.result = result;
      // marks the call as a resumption
      this.label |= Integer.MIN_VALUE;
      Object outcome = this.handler.onShow(null, this);
      TraceLogger.end("GroupSharePostBannerHandlerV2@51b9.onShow$1");
      return outcome;
   }
}
