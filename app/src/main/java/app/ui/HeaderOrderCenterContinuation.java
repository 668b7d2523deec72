/*
 * Two-argument suspend function that runs a stored no-argument action once and returns Unit,
 * without suspending. invoke goes through create, which copies the action into a new instance
 * bound to the given continuation, and then runs invokeSuspend on that instance. The action call
 * sits between TraceLogger begin and end calls with the same label. create never reads its first
 * argument.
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
   c = "com.ss.android.ugc.profile.business.commerce.HeaderAdvancedFeatureOrderCenterProtocol$parseDataAndUpdateData$2$1",
   f = "HeaderAdvancedFeatureOrderCenterProtocol.kt",
   l = {},
   m = "invokeSuspend"
)
public final class HeaderOrderCenterContinuation extends SuspendLambda implements Function2 {
   public final Function0<Unit> action;

   @Override
   public final Object invokeSuspend(Object $result) {
      TraceLogger.begin("HeaderAdvancedFeatureOrderCenterProtocol@ffc7.parseDataAndUpdateData$2$1");
      IntrinsicsKt.getCOROUTINE_SUSPENDED();
      // Rethrows if the resumed value is a failed Result; invoke passes Unit here, so the action
      // always runs on that path.
      ResultKt.throwOnFailure($result);
      this.action.invoke();
      Unit unit = Unit.INSTANCE;
      TraceLogger.end("HeaderAdvancedFeatureOrderCenterProtocol@ffc7.parseDataAndUpdateData$2$1");
      return unit;
   }

   @Override
   public final Continuation<Unit> create(Object value, Continuation<?> completion) {
      return (Continuation<Unit>) (Continuation) new HeaderOrderCenterContinuation(this.action, (Continuation) completion);
   }

   @Override
   public final Object invoke(Object p1, Object p2) {
      return ((HeaderOrderCenterContinuation) this.create(p1, (Continuation) p2)).invokeSuspend(Unit.INSTANCE);
   }

   public HeaderOrderCenterContinuation(Function0<Unit> action, Continuation<? super HeaderOrderCenterContinuation> completion) {
      super(2, (Continuation) completion);
      this.action = action;
   }
}
