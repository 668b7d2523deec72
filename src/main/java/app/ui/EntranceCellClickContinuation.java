/*
 * Delivers a click on a media picker entrance cell from a coroutine by forwarding the cell's
 * entranceKey to the onClick handler. create builds a new instance that carries the same item and
 * handler, invoke starts it with Unit, and invokeSuspend does the forwarding without suspending.
 */
package app.ui;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

import coroutines.CoroutineScope;

@CoroutineDebugInfo(
   c = "com.ss.android.ugc.aweme.social.creation.mediapicker.ui.multientrance.MediaPickerMultiEntranceHeaderKt$EntranceCell$1$1",
   f = "MediaPickerMultiEntranceHeader.kt",
   l = {},
   m = "invokeSuspend"
)
public final class EntranceCellClickContinuation extends SuspendLambda implements Function2 {
   public final EntranceItem item;
   // This handler is not null-checked before use, so callers must supply one; only the key may be
   // absent.
   public final Function1<String, Unit> onClick;

   public EntranceCellClickContinuation(EntranceItem item, Function1<? super String, Unit> onClick, Continuation<? super EntranceCellClickContinuation> continuation) {
      super(2, (Continuation) continuation);
      this.item = item;
      this.onClick = (Function1<String, Unit>) onClick;
   }

   @Override
   public final Continuation<Unit> create(Object value, Continuation<?> continuation) {
      return (Continuation<Unit>) (Continuation) new EntranceCellClickContinuation(this.item, this.onClick, (Continuation) continuation);
   }

   @Override
   public final Object invoke(Object value, Object continuation) {
      return ((CoroutineScope) (Object) this.create(value, (Continuation) continuation)).invokeSuspend(Unit.INSTANCE);
   }

   @Override
   public final Object invokeSuspend(Object result) {
      TraceSection.begin("MediaPickerMultiEntranceHeaderKt@a188.EntranceCell$1$1");
      IntrinsicsJvm.getCOROUTINE_SUSPENDED();
      ResultUtils.throwOnFailure(result);
      String entranceKey = this.item.entranceKey;
      // If the item's entranceKey is null, the item is ignored: the handler is not called and Unit
      // is still returned.
      if (entranceKey != null) {
         this.onClick.invoke(entranceKey);
      }

      Unit unit = Unit.INSTANCE;
      TraceSection.end("MediaPickerMultiEntranceHeaderKt@a188.EntranceCell$1$1");
      return unit;
   }
}
