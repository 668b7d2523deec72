/*
 * Runs a stored no-argument action once as a two-argument suspend lambda inside a named trace
 * section. invoke copies the action into a fresh instance through create, ignoring the scope, then
 * runs invokeSuspend, which checks the incoming result, calls the action if present and returns
 * Unit.
 */
package app.ui;

import kotlin.coroutines.intrinsics.IntrinsicsKt;
import kotlin.coroutines.jvm.internal.DebugMetadata;
import kotlin.coroutines.Continuation;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

import kotlin.ResultKt;

@DebugMetadata(
   c = "com.ss.android.ugc.aweme.ecommerce.player.live.monitor.ECMMKLivePlayerMonitor$manageReportThread$1",
   f = "ECMMKLivePlayerMonitor.kt",
   l = {},
   m = "invokeSuspend"
)
public final class ReportThreadTask extends SuspendLambda implements Function2 {
   public final Function0<Unit> reportAction;

   public ReportThreadTask(final Function0<Unit> reportAction, Continuation<? super ReportThreadTask> $completion) {
      super(2, (Continuation)$completion);
      this.reportAction = reportAction;
   }

   @Override
   public final Continuation<Unit> create(Object value, Continuation<?> $completion) {
      // The value argument is dropped; only reportAction and the new completion carry into the
      // copy.
      return (Continuation)(new ReportThreadTask(this.reportAction, (Continuation)$completion));
   }

   @Override
   public final Object invoke(Object scope, Object completion) {
      return ((ReportThreadTask)this.create(scope, (Continuation)completion)).invokeSuspend(Unit.INSTANCE);
   }

   @Override
   public final Object invokeSuspend(Object result) {
      TraceSection.begin("ECMMKLivePlayerMonitor@3bdb.manageReportThread$1");
      IntrinsicsKt.getCOROUTINE_SUSPENDED();
      ResultKt.throwOnFailure(result);
      Function0<Unit> action = this.reportAction;
      // A null action is skipped, and the task still ends the trace and returns Unit.
      if (action != null) {
         action.invoke();
      }

      Unit unit = Unit.INSTANCE;
      // Same label as the begin call; keep both strings identical when renaming.
      TraceSection.end("ECMMKLivePlayerMonitor@3bdb.manageReportThread$1");
      return unit;
   }
}
