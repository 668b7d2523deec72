package app.ui;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

import X._03KS;
import X._07td;
import X._0GeD;
import X._0mlP;
import X._0myo;

/**
 * Suspend body that runs reportAction once per invocation, inside a trace section.
 */
@_0myo(
   c = "com.ss.android.ugc.aweme.ecommerce.player.live.monitor.ECMMKLivePlayerMonitor$manageReportThread$1",
   f = "ECMMKLivePlayerMonitor.kt",
   l = {},
   m = "invokeSuspend"
)
public final class ReportThreadTask extends _0mlP implements Function2 {
   public final Function0<Unit> reportAction;

   public ReportThreadTask(final Function0<Unit> reportAction, _03KS<? super ReportThreadTask> $completion) {
      super(2, (_03KS)$completion);
      this.reportAction = reportAction;
   }

   @Override
   public final _03KS<Unit> create(Object value, _03KS<?> $completion) {
      // The new instance reuses the same action.
      return (_03KS)(new ReportThreadTask(this.reportAction, (_03KS)$completion));
   }

   @Override
   public final Object invoke(Object scope, Object completion) {
      return ((ReportThreadTask)this.create(scope, (_03KS)completion)).invokeSuspend(Unit.INSTANCE);
   }

   @Override
   public final Object invokeSuspend(Object result) {
      TraceSection.begin("ECMMKLivePlayerMonitor@3bdb.manageReportThread$1");
      _07td.LJFF();
      _0GeD.LIZIZ(result);
      Function0<Unit> action = this.reportAction;
      // A null reportAction is allowed. The call is then skipped and the body still returns Unit.
      if (action != null) {
         action.invoke();
      }

      Unit unit = Unit.INSTANCE;
      TraceSection.end("ECMMKLivePlayerMonitor@3bdb.manageReportThread$1");
      return unit;
   }
}
