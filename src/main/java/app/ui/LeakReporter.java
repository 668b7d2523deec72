/*
 * Reports one leak-check result for a named object. For type 3 it sends an aggregate event when
 * the hybrid config allows it, and on a leak it raises an error report and a business exception.
 * Every other type sends a tracking event under its own name.
 */
package app.ui;

import com.bytedance.crash.Npth;
import com.ss.android.ugc.aweme.memory.ab.LynxViewConfig;

import kotlin.Unit;

import org.json.JSONException;
import org.json.JSONObject;

public final class LeakReporter {
   public static final LeakReporter INSTANCE = new LeakReporter();

   /**
    * JSONException comes from JSONObject.put; LeakSinkImpl catches it.
    */
   public static void report(int type, String name, boolean leaked) throws JSONException {
      // An empty name is ignored entirely.
      if (name.length() != 0) {
         if (leaked) {
            StringBuilderUtils.build(StringBuilderUtils.newBuilder().append("leak!! name:").append(name).append(" type:").append(type));
         } else {
            StringBuilderUtils.build(StringBuilderUtils.newBuilder().append("no leak name:").append(name).append(" type:").append(type));
         }

         // type 3 is a hybrid (Lynx) view
         if (type == 3) {
            LynxViewConfig lynxConfig = LeakMonitorFlags.getInstance().getLynxConfig();
            // Requires the hybrid config to exist and its overall switch to be on; the event is
            // filed under the fixed name lynx_view rather than the given name.
            if (lynxConfig != null && lynxConfig.getOverall()) {
               JSONObject event = new JSONObject();
               event.put("name", "lynx_view");
               event.put("type", type);
               event.put("leak", leaked);
               EventTracker43.trackText2ImageJson("memory_activity_leak", event);
            }

            if (leaked) {
               ErrorReporter22.reportLeak(name);
               try {
                  Throwable error = new Throwable(name);
                  LynxViewConfig pageConfig = LeakMonitorFlags.getInstance().getLynxConfig();
                  // The Throwable carries the name as its message; dumpsys details are attached
                  // only when the page switch is on, otherwise an empty map.
                  Npth.reportBizException("HybridViewLeak", error, name,
                        pageConfig != null && pageConfig.getPage() ? DumpsysReporter.dumpsysInfo() : MapUtilsKt.emptyMap());
                  // Success or failure is wrapped in a result value and dropped, so a reporting
                  // error never leaves this method.
                  Result2.constructor_impl(Unit.INSTANCE);
               } catch (Throwable e) {
                  Result2.constructor_impl(new ResultFailure(e));
               }
            }
         } else {
            JSONObject event = new JSONObject();
            event.put("name", name);
            event.put("type", type);
            event.put("leak", leaked);
            EventTracker43.trackText2ImageJson("memory_activity_leak", event);
         }

      }
   }
}
