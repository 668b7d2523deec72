/*
 * Continuation object for a suspending emit on a mapped flow collector. When resumed, it records
 * the result, sets the high bit of label and re-enters collector.emit with itself as the
 * continuation.
 */
package app.ui;

import Y.SwitchingCollector;

@DebugMetadata(c="com.ss.android.ugc.aweme.im.chatroom.input.components.misc.InputIconBtn$onActualViewCreated$1$6$invokeSuspend$$inlined$map$1$2", f="InputIconBtn.kt", l={223}, m="emit")
public final class InputIconBtnItemSixEmit extends SuspendContinuationImpl {
   public Object result;
   public int label;
   public final SwitchingCollector collector;

   public InputIconBtnItemSixEmit(SwitchingCollector collector, Continuation completion) {
      super(completion);
      this.collector = collector;
   }

   @Override
   public final Object invokeSuspend(Object result) {
      TraceLogger.begin("InputIconBtn@ba56.onActualViewCreated$1$6$invokeSuspend$$inlined$map$1$2$1");
      // Stored before emit is re-entered, so the value is already set when emit receives this
      // object.
      this.result = result;
      // flag the continuation as resumed before re-entering emit
      this.label |= Integer.MIN_VALUE;
      // The value argument is null; whatever emit returns, including the suspended marker, is
      // passed straight back.
      Object outcome = this.collector.emit(null, this);
      TraceLogger.end("InputIconBtn@ba56.onActualViewCreated$1$6$invokeSuspend$$inlined$map$1$2$1");
      return outcome;
   }
}
