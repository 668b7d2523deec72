/*
 * Kotlin coroutine continuation for the service's suspending deleteAutoReplyMessage. On
 * resumption, invokeSuspend records the resume value and re-enters that method with this object,
 * bracketed by trace begin and end marks. It returns whatever the method returns, which may be the
 * suspension marker.
 */
package app.ui;

import com.ss.android.ugc.aweme.commercialize.ba.impl.automessage.ui.helper.BaAutoMessageServiceImpl;

@DebugMetadata(
   c = "com.ss.android.ugc.aweme.commercialize.ba.impl.automessage.ui.helper.BaAutoMessageServiceImpl",
   f = "BaAutoMessageServiceImpl.kt",
   l = {302},
   m = "deleteAutoReplyMessage"
)
public final class DeleteAutoReplyMessageContinuation extends ContinuationImpl {
   // invokeSuspend passes null as the argument, so this field is the only message this object
   // keeps across the suspension.
   public MsgNotifyQuotaEntry message;
   public int label;
   public final BaAutoMessageServiceImpl service;
   public Object result;

   public DeleteAutoReplyMessageContinuation(BaAutoMessageServiceImpl service, Continuation<? super DeleteAutoReplyMessageContinuation> completion) {
      super((Continuation) completion);
      this.service = service;
   }

   @Override
   public final Object invokeSuspend(Object result) {
      TraceLogger.begin("BaAutoMessageServiceImpl@649f.deleteAutoReplyMessage$1");
      this.result = result;
      // marks the call as a resumption of this continuation
      this.label = this.label | Integer.MIN_VALUE;
      Object value = this.service.deleteAutoReplyMessage((MsgNotifyQuotaEntry)null, this);
      TraceLogger.end("BaAutoMessageServiceImpl@649f.deleteAutoReplyMessage$1");
      return value;
   }
}
