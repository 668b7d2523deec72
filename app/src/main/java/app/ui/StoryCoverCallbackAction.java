/*
 * Hands a cover Bitmap to a callback from inside a coroutine. invoke builds a new instance through
 * create, bound to the supplied continuation and holding the same cover and callback, then runs
 * invokeSuspend on it with Unit. The body has no suspension point, so the callback runs and Unit
 * comes back in that one call.
 */
package app.ui;
import kotlin.ResultKt;
import kotlin.coroutines.intrinsics.IntrinsicsKt;
import kotlin.coroutines.jvm.internal.DebugMetadata;
import kotlin.coroutines.Continuation;

import android.graphics.Bitmap;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;


@DebugMetadata(
   c = "com.ss.android.ugc.aweme.story.StoryPublishServiceImpl$getCover$1$1",
   f = "StoryPublishServiceImpl.kt",
   l = {},
   m = "invokeSuspend"
)
public final class StoryCoverCallbackAction extends SuspendLambda implements Function2 {
   public final Function1<Bitmap, Unit> callback;
   public final Bitmap cover;
   public StoryCoverCallbackAction(Bitmap cover, Function1 callback, Continuation continuation) {
      super(2, continuation);
      this.callback = callback;
      this.cover = cover;
   }

   // The value argument is dropped, and only cover and callback are copied into the new instance.
   @Override
   public final Continuation<Unit> create(Object value, Continuation<?> continuation) {
      Function1<Bitmap, Unit> function = callback;
      return (Continuation)(new StoryCoverCallbackAction(cover, function, (Continuation)continuation));
   }

   @Override
   public final Object invoke(Object scope, Object continuation) {
      return ((StoryCoverCallbackAction)this.create(scope, (Continuation)continuation)).invokeSuspend(Unit.INSTANCE);
   }

   @Override
   public final Object invokeSuspend(Object result) {
      TraceSection.begin("StoryPublishServiceImpl@e66c.getCover$1$1");
      IntrinsicsKt.getCOROUTINE_SUSPENDED();
      // If the resume result is a failure, it is rethrown here and the cover is not delivered.
      ResultKt.throwOnFailure(result);
      callback.invoke(cover);
      Unit unit = Unit.INSTANCE;
      TraceSection.end("StoryPublishServiceImpl@e66c.getCover$1$1");
      return unit;
   }
}
