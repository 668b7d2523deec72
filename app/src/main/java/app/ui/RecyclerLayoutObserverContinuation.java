/*
 * Two-argument suspend function that runs a stored no-argument action once and returns Unit,
 * without suspending. invoke calls create for a new instance holding the same action and the given
 * continuation, then runs invokeSuspend on it. invokeSuspend wraps the action between TraceLogger
 * begin and end calls that use one label. The first argument passed to invoke is ignored.
 */
package app.ui;

import kotlin.ResultKt;
import kotlin.coroutines.intrinsics.IntrinsicsKt;
import kotlin.coroutines.jvm.internal.DebugMetadata;

import kotlin.coroutines.Continuation;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

@DebugMetadata(
   c = "com.ss.android.ugc.profile.business.photo.text.RecyclerLayoutObserver$observerRecyclerViewLayoutChanged$1$1$2",
   f = "RecyclerLayoutObserver.kt",
   l = {},
   m = "invokeSuspend"
)
public final class RecyclerLayoutObserverContinuation extends SuspendLambda implements Function2 {
   public final Function0<Unit> action;

   @Override
   public final Object invokeSuspend(Object $result) {
      TraceLogger.begin("RecyclerLayoutObserver@4df1.observerRecyclerViewLayoutChanged$1$1$2");
      IntrinsicsKt.getCOROUTINE_SUSPENDED();
      // Rethrows if the resumed value is a failed Result; invoke always passes Unit, so the action
      // runs next.
      ResultKt.throwOnFailure($result);
      this.action.invoke();
      Unit unit = Unit.INSTANCE;
      TraceLogger.end("RecyclerLayoutObserver@4df1.observerRecyclerViewLayoutChanged$1$1$2");
      return unit;
   }

   @Override
   public final Continuation<Unit> create(Object value, Continuation<?> completion) {
      return (Continuation<Unit>) (Continuation) new RecyclerLayoutObserverContinuation(this.action, (Continuation) completion);
   }

   @Override
   public final Object invoke(Object p1, Object p2) {
      return ((RecyclerLayoutObserverContinuation) this.create(p1, (Continuation) p2)).invokeSuspend(Unit.INSTANCE);
   }

   public RecyclerLayoutObserverContinuation(Function0<Unit> action, Continuation<? super RecyclerLayoutObserverContinuation> completion) {
      super(2, (Continuation) completion);
      this.action = action;
   }
}
