/*
 * Reports false to a Boolean callback from inside a coroutine. invoke uses create to make a new
 * instance that holds the same callback and the supplied continuation, then runs invokeSuspend on
 * it with Unit. The body never suspends, so it completes and returns Unit within that single call.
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
   c = "com.ss.android.ugc.aweme.story.StoryPublishServiceImpl$retryPublish$1$1",
   f = "StoryPublishServiceImpl.kt",
   l = {},
   m = "invokeSuspend"
)
public final class RetryPublishFirstCallback extends SuspendLambda implements Function2 {
   public final Function1<Boolean, Unit> callback;

   public RetryPublishFirstCallback(Function1<? super Boolean, Unit> callback, Continuation<? super RetryPublishFirstCallback> continuation) {
      super(2, (Continuation)continuation);
      this.callback = (Function1<Boolean, Unit>)callback;
   }

   // The first argument is not kept, and each new instance shares the caller's callback reference.
   @Override
   public final Continuation<Unit> create(Object value, Continuation<?> continuation) {
      return (Continuation)(new RetryPublishFirstCallback(callback, (Continuation)continuation));
   }

   @Override
   public final Object invoke(Object scope, Object continuation) {
      return ((RetryPublishFirstCallback)this.create(scope, (Continuation)continuation)).invokeSuspend(Unit.INSTANCE);
   }

   @Override
   public final Object invokeSuspend(Object result) {
      TraceSection.begin("StoryPublishServiceImpl@e66c.retryPublish$1$1");
      IntrinsicsKt.getCOROUTINE_SUSPENDED();
      // A failed resume result is rethrown here, so the callback is not called in that case.
      ResultKt.throwOnFailure(result);
      callback.invoke(Boolean.valueOf(false));
      Unit unit = Unit.INSTANCE;
      TraceSection.end("StoryPublishServiceImpl@e66c.retryPublish$1$1");
      return unit;
   }
}
