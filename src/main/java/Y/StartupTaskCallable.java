/*
 * A Callable that uses its id to pick one of two startup jobs. Id 0 launches a coroutine on a
 * scope built from the main dispatcher with a CpuUsageMarker block. Id 1 reports how long ago
 * FirstLaunchCounter.startTime was set, together with the current process name, as an analytics
 * event. Any other id returns null.
 */
package Y;

import X.AppContextHolder20;
import X.AppInstallChecker;
import X.CoroutineDispatchers;
import X.CoroutineLauncher6;
import X.CoroutineScopeFactory2;
import X.CpuUsageMarker;
import X.FirstLaunchCounter;
import X.TraceLogger;
import X.ViewUtils5;

import android.content.Context;

import com.ss.android.common.lib.AppLogNewUtils;

import java.util.concurrent.Callable;

import org.json.JSONObject;

public class StartupTaskCallable implements Callable {
   public final int $id$;

   public StartupTaskCallable(int id) {
      this.$id$ = id;
   }

   public static final Object call$0(StartupTaskCallable task) {
      TraceLogger.begin("PlayerController@7763.tryPlay$1L");
      CoroutineLauncher6.launch$default(CoroutineScopeFactory2.create(CoroutineDispatchers.mainDispatcher), null, null, new CpuUsageMarker(false, null), 3);
      TraceLogger.end("PlayerController@7763.tryPlay$1L");
      return null;
   }

   public static final Object call$1(StartupTaskCallable task) {
      TraceLogger.begin("BackgroundStartReport@7e7c.reportBackgroundStartUseTime$1L");
      try {
         AppContextHolder20.instance.getClass();
         Context context = AppContextHolder20.getContext();
         // Without a context the event is still sent, with an empty process name.
         String processName = "";
         if (context != null) {
            processName = AppInstallChecker.getProcessName(context);
         }

         // The division truncates to whole seconds, so 12,900 ms since the start time is reported
         // as 12.
         int elapsedSeconds = (int)((System.currentTimeMillis() - FirstLaunchCounter.startTime) / 1000L);
         JSONObject params = new JSONObject();
         params.put("time", elapsedSeconds);
         params.put("processName", processName);
         AppLogNewUtils.onEventV3("background_start_sucess", params);
      } catch (Exception e) {
         // A failure while building or sending the event is logged and not rethrown, so the end
         // marker below still runs.
         ViewUtils5.logError(e);
      }

      TraceLogger.end("BackgroundStartReport@7e7c.reportBackgroundStartUseTime$1L");
      return null;
   }

   @Override
   public final Object call() {
      switch(this.$id$) {
      case 0:
         return call$0(this);
      case 1:
         return call$1(this);
      default:
         return null;
      }
   }
}
