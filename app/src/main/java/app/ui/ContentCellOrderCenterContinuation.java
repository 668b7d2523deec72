/*
 * Two-argument suspend function that runs a stored no-argument action once and returns Unit,
 * without suspending. invoke calls create to build a new instance that carries the same action and
 * the given continuation, then runs invokeSuspend on it. invokeSuspend places the action call
 * between TraceLogger begin and end calls that share one fixed label. The first argument of invoke
 * and create is ignored.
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
   c = "com.ss.android.ugc.profile.business.commerce.ContentCellOrderCenterProtocol$parseDataAndUpdateData$2$1",
   f = "ContentCellOrderCenterProtocol.kt",
   l = {},
   m = "invokeSuspend"
)
public final class ContentCellOrderCenterContinuation extends SuspendLambda implements Function2 {
   public final Function0<Unit> action;

   @Override
   public final Object invokeSuspend(Object $result) {
      TraceLogger.begin("ContentCellOrderCenterProtocol@d292.parseDataAndUpdateData$2$1");
      IntrinsicsKt.getCOROUTINE_SUSPENDED();
      // Rethrows if the resumed value is a failed Result; invoke passes Unit, so control goes
      // straight on to the action.
      ResultKt.throwOnFailure($result);
      this.action.invoke();
      Unit unit = Unit.INSTANCE;
      TraceLogger.end("ContentCellOrderCenterProtocol@d292.parseDataAndUpdateData$2$1");
      return unit;
   }

   @Override
   public final Continuation<Unit> create(Object value, Continuation<?> completion) {
      return (Continuation<Unit>) (Continuation) new ContentCellOrderCenterContinuation(this.action, (Continuation) completion);
   }

   @Override
   public final Object invoke(Object p1, Object p2) {
      return ((ContentCellOrderCenterContinuation) this.create(p1, (Continuation) p2)).invokeSuspend(Unit.INSTANCE);
   }

   public ContentCellOrderCenterContinuation(Function0<Unit> action, Continuation<? super ContentCellOrderCenterContinuation> completion) {
      super(2, (Continuation) completion);
      this.action = action;
   }
}
