/*
 * Reports security-process steps as rd_pipo_security_sdk events built from flat string maps.
 * start, end, fail and logException each fill a map with the process name and a step (start, end
 * or exception). Each then passes the map to report, which posts it through the network service.
 * An end step sends result 0 with a duration on success, or result 1 with an error code and
 * message on failure.
 */
package app.ui;

import android.util.Log;

import java.util.LinkedHashMap;
import java.util.Map;

import kotlin.text.StringsKt;

public final class ProcessEventReporter implements CertLogger {
   /**
    * Shared instance that other loggers, such as InitProcessLogger, call into.
    */
   public static final ProcessEventReporter INSTANCE = new ProcessEventReporter();

   public static void report(Map<String, String> params) {
      PipoServices.getNetworkService().onEventV3("rd_pipo_security_sdk", (Map<String, String>)params);
      PipoServices.getEnvService().isOffline();
   }

   @Override
   public final void start(String process) {
      Map params = (Map)(new LinkedHashMap());
      params.put("process", process);
      params.put("step", "start");
      report(params);
   }

   /**
    * The stack trace goes into error_message, while the raw exception message goes into error_code
    * only when it is present.
    */
   public static void logException(String process, Throwable tag) {
      Map params = (Map)(new LinkedHashMap());
      params.put("process", process);
      params.put("step", "exception");
      String message = tag.getMessage();
      if (message != null) {
         params.put("error_code", message);
      }

      params.put("error_message", Log.getStackTraceString(tag));
      report(params);
   }

   @Override
   public final void fail(String process, Throwable tag) {
      // A message matching a known error code is reported as that code.
      String errorCode = tag.getMessage();
      // Null or empty messages skip the lookup; a null message is then sent as an empty code.
      if (errorCode != null && errorCode.length() != 0) {
         CertErrorCode[] codes = CertErrorCode.values();
         int i = 0;

         // Codes are checked in declaration order and the first one whose message passes the
         // StringsKt.LJJIII check wins; a match with code 1001 sends error_code "1001".
         for(int count = codes.length; i < count; ++i) {
            CertErrorCode code = codes[i];
            if (StringsKt.LJJIII(errorCode, code.getMessage(), false)) {
               errorCode = String.valueOf(code.getErrorCode());
               break;
            }
         }
      }

      Map params = (Map)(new LinkedHashMap());
      params.put("process", process);
      params.put("step", "end");
      params.put("result", "1");
      params.put("error_code", errorCode == null ? "" : errorCode);
      // error_message keeps the original message even when error_code was replaced by a numeric
      // code.
      String errorMessage = tag.getMessage();
      if (errorMessage == null) {
         errorMessage = "";
      }

      params.put("error_message", errorMessage);
      report(params);
   }

   @Override
   public final void end(long duration, String process) {
      Map params = (Map)(new LinkedHashMap());
      params.put("process", process);
      params.put("step", "end");
      params.put("result", "0");
      // The duration is sent as a decimal string; for example, 250 becomes "250".
      params.put("duration", String.valueOf(duration));
      report(params);
   }
}
