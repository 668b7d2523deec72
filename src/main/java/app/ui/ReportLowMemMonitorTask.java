/*
 * Sends one low-memory monitor event tagged with a scene name, as a two-argument suspend lambda.
 * create copies the scene into a fresh instance, and invokeSuspend builds a JSON metric holding it
 * and reports it through ErrorLogger8. Any throwable escapes unchanged through rethrow.
 */
package app.ui;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

import org.json.JSONObject;

import X._03KS;
import X._07td;
import X._0GeD;
import X._0mlP;
import X._0myo;

@_0myo(
   c = "com.ss.android.ugc.aweme.live.LiveHostComponentCallbacks2$reportLowMemMonitor$1",
   f = "LiveHostComponentCallbacks2.kt",
   l = {},
   m = "invokeSuspend"
)
public final class ReportLowMemMonitorTask extends _0mlP implements Function2 {
   public final String scene;

   public ReportLowMemMonitorTask(final String scene, _03KS<? super ReportLowMemMonitorTask> $completion) {
      super(2, (_03KS)$completion);
      this.scene = scene;
   }

   @Override
   public final _03KS<Unit> create(Object value, _03KS<?> $completion) {
      return (_03KS)(new ReportLowMemMonitorTask(this.scene, (_03KS)$completion));
   }

   @Override
   public final Object invoke(Object scope, Object completion) {
      return ((ReportLowMemMonitorTask)this.create(scope, (_03KS)completion)).invokeSuspend(Unit.INSTANCE);
   }

   @Override
   public final Object invokeSuspend(Object result) {
      try {
         TraceSection.begin("LiveHostComponentCallbacks2@2640.reportLowMemMonitor$1");
         _07td.LJFF();
         _0GeD.LIZIZ(result);
         JSONObject metric = new JSONObject();
         metric.put("scene", this.scene);
         // The event name is fixed, and the two trailing objects are sent empty.
         ErrorLogger8.report("ttlive_live_host_low_mem_monitor", metric, new JSONObject(), new JSONObject());
         final Unit unit = Unit.INSTANCE;
         TraceSection.end("LiveHostComponentCallbacks2@2640.reportLowMemMonitor$1");
         return unit;
      } catch (Throwable thrown) {
         // rethrow always throws, so this throw only gives the compiler a terminating statement.
         throw rethrow(thrown);
      }
   }

   // Rethrows checked exceptions such as JSONException without wrapping them
   @SuppressWarnings("unchecked")
   private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
      // T is inferred as RuntimeException at the call site and the cast is erased, so the original
      // throwable, checked or not, propagates as is.
      throw (T) thrown;
   }
}
