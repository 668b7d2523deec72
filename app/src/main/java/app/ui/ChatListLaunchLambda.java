/*
 * Wraps a no-argument callback as a two-argument suspend lambda so it can run as a coroutine body.
 * invoke builds a fresh instance for the given completion through create, then runs invokeSuspend.
 * That body rethrows a failed incoming result, runs the callback once between trace begin and end
 * markers, and returns Unit.
 */
package app.ui;
import kotlin.ResultKt;
import kotlin.coroutines.intrinsics.IntrinsicsKt;
import kotlin.coroutines.jvm.internal.DebugMetadata;
import kotlin.coroutines.Continuation;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;


@DebugMetadata(c = "com.ss.android.ugc.aweme.im.core.chatlist.impl.actor.ChatListMultiThreadActor$tryLaunchInSerialWithSupervisorNow$1", f = "ChatListMultiThreadActor.kt", l = {}, m = "invokeSuspend")
public final class ChatListLaunchLambda extends SuspendLambda implements Function2 {
   // Must not be null: invokeSuspend calls it without a check.
   public final Function0<Unit> callback;

   @Override
   public final Object invokeSuspend(Object result) {
      TraceLogger.begin("ChatListMultiThreadActor@31e7.tryLaunchInSerialWithSupervisorNow$1");
      IntrinsicsKt.getCOROUTINE_SUSPENDED();
      ResultKt.throwOnFailure(result);
      this.callback.invoke();
      Unit unit = Unit.INSTANCE;
      TraceLogger.end("ChatListMultiThreadActor@31e7.tryLaunchInSerialWithSupervisorNow$1");
      return unit;
   }

   @Override
   public final Object invoke(Object scope, Object completion) {
      // The scope argument goes to create, which does not keep it; only the callback and the
      // completion carry over to the new instance.
      return ((ChatListLaunchLambda) (Object) this.create(scope, (Continuation) completion)).invokeSuspend(Unit.INSTANCE);
   }

   public ChatListLaunchLambda(Function0<Unit> callback, Continuation<? super ChatListLaunchLambda> continuation) {
      super(2, (Continuation) continuation);
      this.callback = callback;
   }

   @Override
   public final Continuation<Unit> create(Object value, Continuation<?> continuation) {
      return (Continuation<Unit>) (Continuation) (new ChatListLaunchLambda(this.callback, (Continuation) continuation));
   }
}
