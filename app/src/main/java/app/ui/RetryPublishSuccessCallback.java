/*
 * Reports true to a Boolean callback from inside a coroutine. invoke creates a new instance
 * through create, carrying the same callback and the supplied continuation, and runs invokeSuspend
 * on it with Unit. The body has no suspension point, so it reports true and returns Unit in one
 * pass.
 */
package app.ui;
import kotlin.ResultKt;
import kotlin.coroutines.intrinsics.IntrinsicsKt;
import kotlin.coroutines.jvm.internal.DebugMetadata;
import kotlin.coroutines.Continuation;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;


@DebugMetadata(
   c = "com.ss.android.ugc.aweme.story.StoryPublishServiceImpl$retryPublish$1$3",
   f = "StoryPublishServiceImpl.kt",
   l = {},
   m = "invokeSuspend"
)
public final class RetryPublishSuccessCallback extends SuspendLambda implements Function2 {
   public final Function1<Boolean, Unit> callback;

   public RetryPublishSuccessCallback(Function1<? super Boolean, Unit> callback, Continuation<? super RetryPublishSuccessCallback> continuation) {
      super(2, (Continuation)continuation);
      this.callback = (Function1<Boolean, Unit>)callback;
   }

   // The value argument is not stored, and the copy keeps only the callback and the new
   // continuation.
   @Override
   public final Continuation<Unit> create(Object value, Continuation<?> continuation) {
      return (Continuation)(new RetryPublishSuccessCallback(callback, (Continuation)continuation));
   }

   @Override
   public final Object invoke(Object scope, Object continuation) {
      return ((RetryPublishSuccessCallback)this.create(scope, (Continuation)continuation)).invokeSuspend(Unit.INSTANCE);
   }

   @Override
   public final Object invokeSuspend(Object result) {
      TraceSection.begin("StoryPublishServiceImpl@e66c.retryPublish$1$3");
      IntrinsicsKt.getCOROUTINE_SUSPENDED();
      // If the resume result is a failure, it is rethrown here and true is never reported.
      ResultKt.throwOnFailure(result);
      callback.invoke(Boolean.valueOf(true));
      Unit unit = Unit.INSTANCE;
      TraceSection.end("StoryPublishServiceImpl@e66c.retryPublish$1$3");
      return unit;
   }
}
