/*
 * Resumption state for a suspended emit on an ActionBarFlowCollector. When resumed, it saves the
 * result, marks the label, and calls emit again with itself as the continuation, so the collector
 * can continue from the recorded label. Matching trace begin and end names bracket each
 * resumption.
 */
package app.ui;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.DebugMetadata;

import Y.ActionBarFlowCollector;

@DebugMetadata(
   c = "com.ss.android.ugc.aweme.chatroom.GroupChatAssem$lazyRecordTip$$inlined$map$1$2",
   f = "GroupChatAssem.kt",
   l = {223},
   m = "emit"
)
public final class LazyRecordTipEmitContinuation extends SuspendContinuationImpl {
   public final ActionBarFlowCollector collector;
   public int label;
   // Holds the value delivered on resume, for emit to read back through this continuation.
   public Object result;

   public LazyRecordTipEmitContinuation(ActionBarFlowCollector collector, Continuation continuation) {
      super(continuation);
      this.collector = collector;
   }

   @Override
   public final Object invokeSuspend(Object result) {
      TraceMethodProxy.begin("GroupChatAssem@ba61.lazyRecordTip$$inlined$map$1$2$1");
      this.result = result;
      // Flags the continuation as resumed before re-entering the suspend call
      this.label |= Integer.MIN_VALUE;
      // The value passed is null; the collector receives this continuation, which carries the
      // saved result and label.
      Object outcome = this.collector.emit(null, this);
      TraceMethodProxy.end("GroupChatAssem@ba61.lazyRecordTip$$inlined$map$1$2$1");
      return outcome;
   }
}
