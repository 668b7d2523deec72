/*
 * Runs a sticker sync as a two-argument suspend lambda. invoke or create builds a fresh instance
 * around the given continuation. invokeSuspend then makes one syncAiSelfSticker call on the
 * sticker service inside a trace section and returns Unit. The body never returns the suspension
 * marker, so it finishes in a single pass.
 */
package app.ui;

import com.ss.android.ugc.aweme.im.sticker.api.IMStickerApi;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

@DebugMetadata(
   c = "com.ss.android.ugc.aweme.im.sticker.impl.panel.ui.adapter.powercells.ManageAISelfCell$onBindItemView$1",
   f = "AISelfStickerPageCell.kt",
   l = {},
   m = "invokeSuspend"
)
public final class AISelfStickerSyncCoroutine extends SuspendLambda implements Function2 {
   public AISelfStickerSyncCoroutine(Continuation<? super AISelfStickerSyncCoroutine> completion) {
      super(2, (Continuation)completion);
   }

   @Override
   public final Continuation<Unit> create(Object value, Continuation<?> completion) {
      return (Continuation<Unit>)(Continuation)new AISelfStickerSyncCoroutine((Continuation)completion);
   }

   @Override
   public final Object invoke(Object p1, Object p2) {
      Continuation completion = (Continuation)p2;
      // Ignores the first argument, and each call gets its own instance, so no state carries over
      // between runs.
      return new AISelfStickerSyncCoroutine(completion).invokeSuspend(Unit.INSTANCE);
   }

   @Override
   public final Object invokeSuspend(Object $result) {
      TraceUtils.begin("ManageAISelfCell@5558.onBindItemView$1");
      CoroutineIntrinsics.getCoroutineSuspended();
      // Rethrows a failed incoming result before any sync work starts.
      ResultUtils.throwOnFailure($result);
      IMStickerApi.instance.getService().getImAiSelfStickerService().syncAiSelfSticker();
      Unit unit = Unit.INSTANCE;
      TraceUtils.end("ManageAISelfCell@5558.onBindItemView$1");
      return unit;
   }
}
