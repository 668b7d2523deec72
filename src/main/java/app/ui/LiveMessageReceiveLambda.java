/*
 * Suspend lambda that forwards one received live message to the event center with the same payload
 * shape as EcContentMessageForwarder: message_type set to the method name and data set to the
 * message as JSON, sent as ec_content_message_event. invoke creates a fresh instance for the
 * completion and runs the body with Unit. The body returns Unit whether or not forwarding
 * succeeded.
 */
package app.ui;

import com.ss.android.ugc.aweme.ecommerce.service.IEventCenter;
import com.ss.android.ugc.aweme.framework.services.ServiceManager;
import com.ss.ugc.live.sdk.message.data.IMessage;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

import org.json.JSONObject;

import coroutines.BaseContinuation;

@CoroutineDebugMetadata(c = "com.ss.android.ugc.aweme.ecommercelive.common.infra.framework.message.ECLiveMessageCenter$onReceive$2", f = "ECLiveMessageCenter.kt", l = {}, m = "invokeSuspend")
public final class LiveMessageReceiveLambda extends SuspendLambdaBase implements Function2 {
   public final IMessage message;

   @Override
   public final Object invokeSuspend(Object result) {
      TraceLogger.begin("ECLiveMessageCenter@8057.onReceive$2");
      CoroutineIntrinsics.getCoroutineSuspended();
      ResultUtils.throwOnFailure(result);
      IMessage current = this.message;

      // A failure while serializing or looking up the event center breaks out of the block before
      // any payload is built; failures in the second try are swallowed separately. Either way,
      // execution reaches the trace end.
      forward: {
         JSONObject data;
         IEventCenter eventCenter;
         try {
            data = new JSONObject(JsonMapUtils.toJson(current));
            eventCenter = ServiceManager.get().getService(IEventCenter.class);
         } catch (Throwable e) {
            break forward;
         }

         JSONObject payload = new JSONObject();

         try {
            payload.put("message_type", current.getMethodName());
            payload.put("data", data);
            eventCenter.sendEvent("ec_content_message_event", ViewUtils.wrapJson(payload));
         } catch (Throwable e) {
         }
      }

      Unit unit = Unit.INSTANCE;
      TraceLogger.end("ECLiveMessageCenter@8057.onReceive$2");
      return unit;
   }

   @Override
   public final Object invoke(Object scope, Object completion) {
      // Only the message and the completion reach the new instance; create ignores scope.
      return ((BaseContinuation) (Object) this.create(scope, (SuspendContinuation) completion)).invokeSuspend(Unit.INSTANCE);
   }

   public LiveMessageReceiveLambda(IMessage iMessage, SuspendContinuation<? super LiveMessageReceiveLambda> continuation) {
      super(2, (SuspendContinuation) continuation);
      this.message = iMessage;
   }

   @Override
   public final SuspendContinuation<Unit> create(Object value, SuspendContinuation<?> continuation) {
      return (SuspendContinuation<Unit>) (SuspendContinuation) (new LiveMessageReceiveLambda(this.message, (SuspendContinuation) continuation));
   }
}
