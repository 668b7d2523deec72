/*
 * Coroutine body that hands a list of sticker effects to a callback. create copies the captured
 * list and callback into a fresh instance bound to the given continuation. invoke builds that copy
 * and runs invokeSuspend on it at once. invokeSuspend logs the list, calls the callback and
 * returns without ever suspending, so it finishes in a single step.
 */
package app.ui;
import kotlin.ResultKt;
import kotlin.coroutines.intrinsics.IntrinsicsKt;
import kotlin.coroutines.jvm.internal.DebugMetadata;
import kotlin.coroutines.Continuation;

import com.bytedance.android.livesdkapi.depend.model.LiveEffect;

import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;


@DebugMetadata(
   c = "com.bytedance.android.live.effect.sticker.data.StickerEffectViewModel$fetchEffectList$1$1",
   f = "StickerEffectViewModel.kt",
   l = {},
   m = "invokeSuspend"
)
public final class StickerEffectListContinuation extends SuspendLambda implements Function2 {
   public final List<LiveEffect> effects;
   public final Function1<List<? extends LiveEffect>, Unit> callback;

   // The arity 2 given to the superclass matches the two-argument invoke required by Function2.
   public StickerEffectListContinuation(List effects, Continuation continuation, Function1 callback) {
      super(2, continuation);
      this.effects = effects;
      this.callback = callback;
   }

   @Override
   public final Continuation<Unit> create(Object value, Continuation<?> continuation) {
      return (Continuation<Unit>) (Continuation) new StickerEffectListContinuation(this.effects, continuation, this.callback);
   }

   @Override
   public final Object invoke(Object scope, Object continuation) {
      return ((StickerEffectListContinuation) (Object) this.create(scope, (Continuation) continuation)).invokeSuspend(Unit.INSTANCE);
   }

   @Override
   public final Object invokeSuspend(Object result) {
      TraceLogger.begin("StickerEffectViewModel@d809.fetchEffectList$1$1");
      IntrinsicsKt.getCOROUTINE_SUSPENDED();
      // If the resume value carries a failure, it is rethrown here before any callback work runs.
      ResultKt.throwOnFailure(result);
      Logger26.info("StickerEffectViewModel", StringBuilderUtils.build(StringBuilderUtils.newBuilder().append("callback: ").append(this.effects)));
      Function1 callback = this.callback;
      Unit unit;
      // A null callback is allowed; in that case nothing is called and the body returns null
      // instead of Unit.
      if(callback != null) {
         callback.invoke(this.effects);
         unit = Unit.INSTANCE;
      } else {
         unit = null;
      }

      TraceLogger.end("StickerEffectViewModel@d809.fetchEffectList$1$1");
      return unit;
   }
}
