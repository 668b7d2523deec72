/*
 * Two-argument suspend function that runs a stored no-argument action once and returns Unit,
 * without suspending. invoke goes through create, which makes a new instance with the same action
 * and the given continuation, and then runs invokeSuspend on that instance. The action call is
 * wrapped in TraceLogger begin and end calls with a fixed label. create does not use its first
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
   c = "com.ss.android.ugc.profile.business.ur.platform.relationlabel.ProfileHeaderRelationLabelComponent$parseDataAndUpdateData$2$1",
   f = "ProfileHeaderRelationLabelComponent.kt",
   l = {},
   m = "invokeSuspend"
)
public final class RelationLabelUpdateContinuation extends SuspendLambda implements Function2 {
   public final Function0<Unit> action;

   @Override
   public final Object invokeSuspend(Object $result) {
      TraceLogger.begin("ProfileHeaderRelationLabelComponent@f63d.parseDataAndUpdateData$2$1");
      IntrinsicsKt.getCOROUTINE_SUSPENDED();
      // Rethrows if the resumed value is a failed Result; with the Unit that invoke passes,
      // control goes on to the action.
      ResultKt.throwOnFailure($result);
      this.action.invoke();
      Unit unit = Unit.INSTANCE;
      TraceLogger.end("ProfileHeaderRelationLabelComponent@f63d.parseDataAndUpdateData$2$1");
      return unit;
   }

   @Override
   public final Continuation<Unit> create(Object value, Continuation<?> completion) {
      return (Continuation<Unit>) (Continuation) new RelationLabelUpdateContinuation(this.action, (Continuation) completion);
   }

   @Override
   public final Object invoke(Object p1, Object p2) {
      return ((RelationLabelUpdateContinuation) this.create(p1, (Continuation) p2)).invokeSuspend(Unit.INSTANCE);
   }

   public RelationLabelUpdateContinuation(Function0<Unit> action, Continuation<? super RelationLabelUpdateContinuation> completion) {
      super(2, (Continuation) completion);
      this.action = action;
   }
}
