/*
 * Continuation object for ChatNoticeAppStatusManager.updateAppStatus: on resumption it stores the
 * incoming value, marks the label and calls updateAppStatus again with itself, wrapping that call
 * in trace begin and end markers.
 */
package app.ui;

@DebugMetadata(c = "com.ss.android.ugc.aweme.im.chatlist.impl.feature.topnotice.topnotice.ChatNoticeAppStatusManager", f = "ChatNoticeAppStatusManager.kt", l = 64, m = "updateAppStatus")
public final class AppStatusUpdateContinuation extends SuspendContinuationImpl {
   /**
    * Latest value passed into invokeSuspend.
    */
   public Object result;
   public int label;
   public final ChatNoticeAppStatusManager manager;

   public AppStatusUpdateContinuation(ChatNoticeAppStatusManager manager, Continuation<? super AppStatusUpdateContinuation> completion) {
      super((Continuation) completion);
      this.manager = manager;
   }

   @Override
   public final Object invokeSuspend(Object p0) {
      TraceLogger.begin("ChatNoticeAppStatusManager@71c7.updateAppStatus$1");
      this.result = p0;
      // Sets the sign bit of label before updateAppStatus is re-entered with this object.
      this.label = this.label | Integer.MIN_VALUE;
      Object status = this.manager.updateAppStatus(this);
      TraceLogger.end("ChatNoticeAppStatusManager@71c7.updateAppStatus$1");
      return status;
   }
}
