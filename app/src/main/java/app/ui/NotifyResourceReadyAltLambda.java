/*
 * Suspend lambda that hands a ready template resource to a TemplateResourceCallback. A call to
 * invoke creates a fresh copy through create, bound to the new continuation and sharing the same
 * callback, index and result holder, then runs invokeSuspend with Unit. That body throws if it was
 * resumed with a failure; otherwise it passes the index and the holder's current element to
 * onResourceReady, all between trace begin and end markers.
 */
package app.ui;
import kotlin.ResultKt;
import kotlin.coroutines.intrinsics.IntrinsicsKt;
import kotlin.jvm.internal.Ref.ObjectRef;
import kotlin.coroutines.jvm.internal.DebugMetadata;
import kotlin.coroutines.Continuation;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;


@DebugMetadata(
   l = {},
   f = "ImageInspirationTextStickerPresenter.kt",
   c = "com.ss.android.ugc.aweme.image.inspiration.ui.ImageInspirationTextStickerPresenter$fetchTemplateResource$1$3",
   m = "invokeSuspend"
)
public final class NotifyResourceReadyAltLambda extends SuspendLambda implements Function2 {
   public final TemplateResourceCallback callback;
   public final int index;
   // Shared mutable holder whose element is read when the lambda runs, not when it is built, so
   // the callback receives whatever value the holder contains at that moment.
   public final ObjectRef<TemplateFontResult> resultRef;

   public NotifyResourceReadyAltLambda(TemplateResourceCallback callback, int index, ObjectRef<TemplateFontResult> resultRef, Continuation<? super NotifyResourceReadyAltLambda> continuation) {
      super(2, (Continuation) continuation);
      this.callback = callback;
      this.index = index;
      this.resultRef = resultRef;
   }

   @Override
   public final Continuation<Unit> create(Object value, Continuation<?> continuation) {
      return (Continuation<Unit>) (Continuation) new NotifyResourceReadyAltLambda(this.callback, this.index, this.resultRef, (Continuation) continuation);
   }

   @Override
   public final Object invoke(Object value, Object continuation) {
      return ((NotifyResourceReadyAltLambda) (Object) this.create(value, (Continuation) continuation)).invokeSuspend(Unit.INSTANCE);
   }

   @Override
   public final Object invokeSuspend(Object result) {
      TraceLogger.begin("ImageInspirationTextStickerPresenter@ecb3.fetchTemplateResource$1$3");
      IntrinsicsKt.getCOROUTINE_SUSPENDED();
      // A failed result is thrown here, so onResourceReady is skipped.
      ResultKt.throwOnFailure(result);
      this.callback.onResourceReady(this.index, this.resultRef.element);
      Unit unit = Unit.INSTANCE;
      TraceLogger.end("ImageInspirationTextStickerPresenter@ecb3.fetchTemplateResource$1$3");
      return unit;
   }
}
