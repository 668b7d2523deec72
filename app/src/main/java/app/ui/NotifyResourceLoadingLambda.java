/*
 * Suspend lambda that tells a TemplateResourceCallback that the resource at one index is loading.
 * A call to invoke first builds a fresh instance through create, bound to the given continuation
 * and carrying the same callback and index, then runs invokeSuspend on it with Unit. That body
 * throws if it was resumed with a failure; otherwise it calls onResourceLoading exactly once, all
 * between trace begin and end markers.
 */
package app.ui;

import kotlin.ResultKt;
import kotlin.coroutines.intrinsics.IntrinsicsKt;
import kotlin.coroutines.jvm.internal.DebugMetadata;

import kotlin.coroutines.Continuation;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;


@DebugMetadata(
   l = {},
   f = "ImageInspirationTextStickerPresenter.kt",
   c = "com.ss.android.ugc.aweme.image.inspiration.ui.ImageInspirationTextStickerPresenter$fetchTemplateResource$1$1",
   m = "invokeSuspend"
)
public final class NotifyResourceLoadingLambda extends SuspendLambda implements Function2 {
   public final TemplateResourceCallback callback;
   public final int index;

   public NotifyResourceLoadingLambda(TemplateResourceCallback callback, int index, Continuation<? super NotifyResourceLoadingLambda> continuation) {
      // Arity 2 matches the Function2 this class implements.
      super(2, (Continuation) continuation);
      this.callback = callback;
      this.index = index;
   }

   @Override
   public final Continuation<Unit> create(Object value, Continuation<?> continuation) {
      return (Continuation<Unit>) (Continuation) new NotifyResourceLoadingLambda(this.callback, this.index, (Continuation) continuation);
   }

   @Override
   public final Object invoke(Object value, Object continuation) {
      // The value argument is not passed on by create, so each run starts from a new instance with
      // the same callback and index.
      return ((NotifyResourceLoadingLambda) (Object) this.create(value, (Continuation) continuation)).invokeSuspend(Unit.INSTANCE);
   }

   @Override
   public final Object invokeSuspend(Object result) {
      TraceLogger.begin("ImageInspirationTextStickerPresenter@ecb3.fetchTemplateResource$1$1");
      // The suspension marker is fetched but unused, as this body never suspends.
      IntrinsicsKt.getCOROUTINE_SUSPENDED();
      ResultKt.throwOnFailure(result);
      this.callback.onResourceLoading(this.index);
      Unit unit = Unit.INSTANCE;
      TraceLogger.end("ImageInspirationTextStickerPresenter@ecb3.fetchTemplateResource$1$1");
      return unit;
   }
}
