/*
 * Coroutine body that runs one network pull for a MessagePuller behind two guards. If some inbox
 * is not ready, it asks the IM client to request a pull with reason inbox_not_initialized. If the
 * pull option is at most 1 and the last net pull was recent, it requests one with reason
 * frequency_control. Otherwise it stamps lastNetPullTime and pulls every inbox with reason 3.
 */
package app.ui;

import android.os.SystemClock;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

@DebugMetadata(c = "com.bytedance.ies.im.core.opt.SDKMessagePuller$netPullMessage$1", f = "SDKMessagePuller.kt", l = {}, m = "invokeSuspend")
public final class NetPullMessageCoroutine extends SuspendLambda implements Function2 {
   public final MessagePuller puller;

   public NetPullMessageCoroutine(MessagePuller puller, Continuation<? super NetPullMessageCoroutine> continuation) {
      super(2, (Continuation) continuation);
      this.puller = puller;
   }

   @Override
   public final Continuation<Unit> create(Object value, Continuation<?> continuation) {
      return (Continuation<Unit>) (Continuation) new NetPullMessageCoroutine(this.puller, (Continuation) continuation);
   }

   @Override
   public final Object invoke(Object value, Object continuation) {
      // Each invoke runs a fresh instance created for the given continuation.
      return ((NetPullMessageCoroutine) (Object) this.create(value, (Continuation) continuation)).invokeSuspend(Unit.INSTANCE);
   }

   @Override
   public final Object invokeSuspend(Object result) {
      TraceLogger.begin("SDKMessagePuller@5840.netPullMessage$1");
      CoroutineSingletons.getCoroutineSuspended();
      ResultUtils.throwOnFailure(result);
      if (!this.puller.isAllInboxInitialized()) {
         ((AppLogger) ConfigInitializer.getLogger()).i("SDKMessagePuller", "skip net pull, some inbox not init");
         ConfigInitializer.getImClient(this.puller.client).requestPull(-2, 3, "inbox_not_initialized", null);
         Unit unit = Unit.INSTANCE;
         TraceLogger.end("SDKMessagePuller@5840.netPullMessage$1");
         return unit;
      }

      // Frequency control: skip when the last net pull was at most 5 s ago
      long minPullIntervalMs = 5000L;
      // Frequency control applies only when the option value is 1 or less. For example, a last
      // pull at uptime 10000 ms and a current time of 14000 ms give a gap of 4000, which is within
      // 5000, so the pull is deferred; at 15001 ms it proceeds.
      if (((Number) TtImOptPullMsgAndroid.lazyValue.getValue()).intValue() <= 1 && SystemClock.uptimeMillis() - this.puller.lastNetPullTime <= minPullIntervalMs) {
         ConversationCategory client = this.puller.client;
         ConfigInitializer.getImClient(client).requestPull(-2, 3, "frequency_control", null);
         Unit unit = Unit.INSTANCE;
         TraceLogger.end("SDKMessagePuller@5840.netPullMessage$1");
         return unit;
      }

      // The timestamp is written before pulling, so a run arriving within 5 s meets frequency
      // control even while this pull is still going.
      this.puller.lastNetPullTime = SystemClock.uptimeMillis();
      this.puller.realPullMsgForAllInbox(3);
      Unit unit = Unit.INSTANCE;
      TraceLogger.end("SDKMessagePuller@5840.netPullMessage$1");
      return unit;
   }
}
