/*
 * Holds the suspended state of DelayAction.handle. When resumed, invokeSuspend stores the incoming
 * result and sets the sign bit of label. It then calls handle again with null arguments and itself
 * as the continuation, between trace begin and end markers.
 */
package app.ui;

@DebugMetadata(
   c = "com.ss.android.ugc.aweme.ecommerce.base.pdp.sea.vm.manager.action.biz.SeaPdpDelayExecuteAction",
   f = "SeaPdpDelayExecuteAction.kt",
   l = {24},
   m = "handle"
)
public final class HandleContinuation2 extends SuspendContinuationImpl {
   public Object result;
   public int label;
   public final DelayAction action;

   public HandleContinuation2(DelayAction action, Continuation<? super HandleContinuation2> completion) {
      super((Continuation)completion);
      this.action = action;
   }

   @Override
   public final Object invokeSuspend(Object state) {
      TraceLogger.begin("SeaPdpDelayExecuteAction@2a15.handle$1");
      this.result = state;
      this.label |= Integer.MIN_VALUE;
      state = this.action.handle(null, null, null, this);
      TraceLogger.end("SeaPdpDelayExecuteAction@2a15.handle$1");
      return state;
   }
}
