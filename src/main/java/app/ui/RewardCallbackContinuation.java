/*
 * Coroutine body that passes one StickerList2 to a callback. create binds the captured callback
 * and stickers to a new instance with the given continuation. invoke builds that copy and runs it
 * at once. invokeSuspend calls the callback and finishes without suspending.
 */
package app.ui;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

import sio.BaseContinuation;

@DebugMetadata(
   c = "com.bytedance.android.live.effect.sticker.data.StickerEffectViewModel$fetchRewardEffectsWithCallback$1$2$1",
   f = "StickerEffectViewModel.kt",
   l = {},
   m = "invokeSuspend"
)
public final class RewardCallbackContinuation extends SuspendLambda implements Function2 {
   public final Function1<StickerList2, Unit> callback;
   public final StickerList2 stickers;

   // The cast only narrows the callback's declared generic type to the field type; it does not
   // change the object.
   public RewardCallbackContinuation(Function1<? super StickerList2, Unit> callback, StickerList2 stickers, Continuation<? super RewardCallbackContinuation> continuation) {
      super(2, (Continuation) continuation);
      this.callback = (Function1<StickerList2, Unit>) callback;
      this.stickers = stickers;
   }

   @Override
   public final Continuation<Unit> create(Object value, Continuation<?> continuation) {
      return (Continuation<Unit>) (Continuation) new RewardCallbackContinuation(this.callback, this.stickers, (Continuation) continuation);
   }

   @Override
   public final Object invoke(Object scope, Object continuation) {
      return ((BaseContinuation) (Object) this.create(scope, (Continuation) continuation)).invokeSuspend(Unit.INSTANCE);
   }

   @Override
   public final Object invokeSuspend(Object result) {
      TraceLogger.begin("StickerEffectViewModel@d809.fetchRewardEffectsWithCallback$1$2$1");
      IntrinsicsJvm.getCOROUTINE_SUSPENDED();
      ResultUtils.throwOnFailure(result);
      Function1<StickerList2, Unit> callback = this.callback;
      // A null callback is skipped. Unlike the effect-list body, this one returns Unit whether or
      // not a callback ran.
      if (callback != null) {
         callback.invoke(this.stickers);
      }

      Unit unit = Unit.INSTANCE;
      TraceLogger.end("StickerEffectViewModel@d809.fetchRewardEffectsWithCallback$1$2$1");
      return unit;
   }
}
