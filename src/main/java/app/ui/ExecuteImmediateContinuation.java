/*
 * Coroutine body that runs a captured no-argument block once. If the block throws, it records the
 * failure by setting the shared StageState's status to FAILED instead of propagating the error.
 * invoke builds a fresh copy bound to the given continuation and runs that copy's body
 * immediately, with Unit as its input.
 */
package app.ui;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

import coroutines.BaseContinuation;

@DebugInfo(c = "com.ss.android.ugc.aweme.search.lynx.core.viewmodel.plugin.PluginManager$executeImmediate$1", f = "PluginManager.kt", l = {}, m = "invokeSuspend")
public final class ExecuteImmediateContinuation extends SuspendLambda implements Function2 {
   public final Function0<Unit> block;
   public final LifecycleEvent6 event;
   public final StageState state;

   public ExecuteImmediateContinuation(Function0<Unit> function0, LifecycleEvent6 lifecycleEvent, StageState stageState, Continuation<? super ExecuteImmediateContinuation> continuation) {
      super(2, (Continuation) continuation);
      this.block = function0;
      this.event = lifecycleEvent;
      this.state = stageState;
   }

   @Override
   public final Object invoke(Object scope, Object continuation) {
      // Each invoke works on a new instance from create, so this object's fields act only as
      // templates and are never mutated here.
      return ((BaseContinuation) (Object) this.create(scope, (Continuation) continuation)).invokeSuspend(Unit.INSTANCE);
   }

   @Override
   public final Continuation<Unit> create(Object obj, Continuation<?> continuation) {
      return (Continuation)(new ExecuteImmediateContinuation(this.block, this.event, this.state, (Continuation) continuation));
   }

   @Override
   public final Object invokeSuspend(Object obj) {
      TraceLogger.begin("PluginManager@a35a.executeImmediate$1");
      // The result of this call is discarded, and the body contains no suspension point.
      CoroutineSingletons.getCoroutineSuspended();
      ResultUtils.throwOnFailure(obj);

      try {
         this.block.invoke();
      } catch (Throwable e) {
         StageState failedState = this.state;
         // The exception is swallowed; the caller that supplied this StageState sees the FAILED
         // status through the shared object.
         failedState.status = StageStatus.FAILED;
      }

      Unit unit = Unit.INSTANCE;
      TraceLogger.end("PluginManager@a35a.executeImmediate$1");
      return unit;
   }
}
