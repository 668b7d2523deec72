/*
 * Two-argument suspend function that runs a stored no-argument action once and returns Unit,
 * without suspending. RemovePluginDataContinuation launches it with a null completion to run its
 * onRemoved action. invoke goes through create, which builds a new instance with the same action
 * and the given continuation. invokeSuspend wraps the action in TraceLogger begin and end calls.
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
   c = "com.ss.android.ugc.aweme.plugin.PluginService$removePluginData$1$1",
   f = "PluginService.kt",
   l = {},
   m = "invokeSuspend"
)
public final class RemovePluginDataCallbackContinuation extends SuspendLambda implements Function2 {
   public final Function0<Unit> action;

   @Override
   public final Object invokeSuspend(Object $result) {
      TraceLogger.begin("PluginService@95b4.removePluginData$1$1");
      IntrinsicsKt.getCOROUTINE_SUSPENDED();
      // Rethrows if the resumed value is a failed Result; invoke passes Unit, so the action runs.
      ResultKt.throwOnFailure($result);
      this.action.invoke();
      Unit unit = Unit.INSTANCE;
      TraceLogger.end("PluginService@95b4.removePluginData$1$1");
      return unit;
   }

   @Override
   public final Continuation<Unit> create(Object value, Continuation<?> completion) {
      return (Continuation<Unit>) (Continuation) new RemovePluginDataCallbackContinuation(this.action, (Continuation) completion);
   }

   @Override
   public final Object invoke(Object p1, Object p2) {
      return ((RemovePluginDataCallbackContinuation) this.create(p1, (Continuation) p2)).invokeSuspend(Unit.INSTANCE);
   }

   public RemovePluginDataCallbackContinuation(Function0<Unit> action, Continuation<? super RemovePluginDataCallbackContinuation> completion) {
      super(2, (Continuation) completion);
      this.action = action;
   }
}
