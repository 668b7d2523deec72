/*
 * A Runnable whose three tasks, chosen by $t, all use the same two strings. Case 0 gives each
 * non-null native-address callback from ALog the current time, waits 15 seconds, then removes
 * legacy files named by s0 and s1. Case 1 records a version lookup for channel s0/s1. Case 2
 * reports a sandbox block event with s0 as the domain and s1 as the path. Cases 0 and 1 pass
 * throwables through ExceptionFilter, while case 2 rethrows every throwable unchanged.
 */
package Y;

import app.ui.AccessType;
import app.ui.ClockHolder;
import app.ui.ExceptionFilter;
import app.ui.ExpireInfoManager;
import app.ui.NativeFuncAddrCallback;
import app.ui.PumbaaMonitor;
import app.ui.SandboxReporter;
import app.ui.TraceLogger;

import com.ss.android.agilelogger.ALog;

import org.json.JSONObject;

public class ARunnableS4S2000000_20 implements Runnable {
   public final int $t;
   public String s0;
   public String s1;

   public ARunnableS4S2000000_20(String str, String str2, int i) {
      this.$t = i;
      this.s0 = str;
      this.s1 = str2;
   }

   public static final void run$0(ARunnableS4S2000000_20 runnable) {
      TraceLogger.begin("ALog@eae2.init$3");
      try {
         for (NativeFuncAddrCallback nativeFuncAddrCallback : ALog.getNativeFuncAddrCallbackList()) {
            if (nativeFuncAddrCallback != null) {
               // When no clock is installed, the callbacks receive 0 instead of a timestamp.
               long time = ClockHolder.INSTANCE != null ? ClockHolder.INSTANCE.currentTime() : 0L;
               nativeFuncAddrCallback.onAddress(time);
            }
         }
         // The executing thread is held for 15 000 ms before legacy files are removed.
         try {
            Thread.sleep(15000L);
         } catch (Exception e) {
            // interruption is ignored; cleanup still runs
         }
         ALog.removeLegacyFiles(runnable.s0, runnable.s1);
      } catch (Throwable e) {
         if (!ExceptionFilter.isIgnorable(e)) {
            throw e;
         }
      }
      TraceLogger.end("ALog@eae2.init$3");
   }

   public static final void run$1(ARunnableS4S2000000_20 runnable) {
      TraceLogger.begin("ResLoadUtilsNew@422c.getLatestChannelVersionWithDecompress$3");
      try {
         ExpireInfoManager.INSTANCE.getClass();
         // The version-access record uses size 0, type GET_VERSION, both flags false and the
         // current wall-clock time in milliseconds.
         ExpireInfoManager.onChannelAccess(runnable.s0, runnable.s1, 0L, AccessType.GET_VERSION, false, System.currentTimeMillis(), false);
      } catch (Throwable e) {
         if (!ExceptionFilter.isIgnorable(e)) {
            throw e;
         }
      }
      TraceLogger.end("ResLoadUtilsNew@422c.getLatestChannelVersionWithDecompress$3");
   }

   public static final void run$2(ARunnableS4S2000000_20 runnable) {
      // TraceLogger.begin is inside the try block here, so end runs only if building and reporting
      // the event both succeed.
      try {
         String str = runnable.s0;
         String str2 = runnable.s1;
         TraceLogger.begin("NetworkEventSession@9196.makeDecision$1L");
         JSONObject jSONObject = new JSONObject();
         jSONObject.put("report_category", "control");
         jSONObject.put("strategy_id", "sandbox_ag");
         jSONObject.put("blocked", "true");
         jSONObject.put("trigger_by", "sandbox");
         jSONObject.put("domain", str);
         // The sample rate is read from SandboxReporter when the task runs, not when it is
         // constructed.
         jSONObject.put("sample_rate", SandboxReporter.reportInterceptSampleRate);
         JSONObject jSONObject2 = new JSONObject();
         jSONObject2.put("path", str2);
         // The event fields go in the first JSON object and the path goes separately in the fourth
         // argument; the third argument is null.
         PumbaaMonitor.reportEvent("pumbaa_standard_event", jSONObject, null, jSONObject2);
         TraceLogger.end("NetworkEventSession@9196.makeDecision$1L");
      } catch (Throwable undeclared$) {
         // JSONObject.put declares the checked JSONException, and rethrow$ lets it escape run(),
         // which declares none.
         throw rethrow$(undeclared$);
      }
   }

   @Override
   public final void run() {
      switch (this.$t) {
         case 0:
            run$0(this);
            return;
         case 1:
            run$1(this);
            return;
         case 2:
            run$2(this);
            return;
         default:
            return;
      }
   }

   @Override
   public String toString() {
      return this.$t + "_" + super.toString();
   }

   // Throws a checked exception without declaring it
   private static <T extends Throwable> RuntimeException rethrow$(Throwable thrown) throws T {
      // The cast to T is erased, so the original throwable propagates as is; the RuntimeException
      // return type only lets callers write "throw rethrow$(...)".
      throw (T) thrown;
   }
}
