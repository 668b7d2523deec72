/*
 * Reports prefetch lifecycle events through the network service's onEventV3 under one fixed event
 * name. Each PrefetchMonitor callback builds an insertion-ordered map of process, step, optional
 * error fields and optional extra, then calls report. report drops the event when its process
 * appears in the config's disabledEvents list. The config is read once in the static initializer
 * from the pipo_prefetch_event_config setting. It falls back to the defaults when the lookup
 * returns null, so config is never null afterwards.
 */
package app.ui;

import android.util.Log;

import com.bytedance.ies.abmock.SettingsManager;

import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONObject;

import unnamed.PipoPrefetchEventConfig;
import unnamed.PrefetchEventConfigDefaults;

public final class PipoEventReporter3 implements PrefetchMonitor {
   public static final PipoPrefetchEventConfig config;

   static {
      PipoPrefetchEventConfig fallback = PrefetchEventConfigDefaults.DEFAULT;
      SettingsManager manager = SettingsManager.LIZLLL();
      Class<PipoPrefetchEventConfig> type = PipoPrefetchEventConfig.class;
      PipoPrefetchEventConfig fallback1 = PrefetchEventConfigDefaults.DEFAULT;
      // The defaults are passed as the lookup's fallback and are also used again below if the
      // result is still null.
      PipoPrefetchEventConfig loaded = (PipoPrefetchEventConfig) manager.LJIIIIZZ("pipo_prefetch_event_config", type, fallback1);
      config = loaded != null ? loaded : fallback1;
   }

   // Sends the event unless its process is listed as disabled in the settings.
   public static void report(Map event) {
      PipoServices.getAppInfo().isDebug();
      List disabledEvents = config.disabledEvents;
      // The cast means callers must pass a LinkedHashMap; every callback in this class builds one.
      // A null disabledEvents list lets every event through.
      if (disabledEvents != null && ListUtils17.contains(disabledEvents, ((LinkedHashMap)event).get("process"))) {
         return;
      }
      PipoServices.getNetworkService().onEventV3("rd_pipo_universal_container_prefetch", event);
   }

   @Override
   public final void onStart(String process, JSONObject extra) {
      HashMap map = new LinkedHashMap();
      map.put("process", process);
      map.put("step", "start");
      if (extra != null) {
         map.put("extra", ViewUtils5.toReportValue(extra));
      }
      report(map);
   }

   @Override
   public final void onEnd(Long duration, String process, JSONObject extra) {
      HashMap map = new LinkedHashMap();
      map.put("process", process);
      map.put("step", "end");
      // A normal end always reports error_code "0", which sets it apart from onError.
      map.put("error_code", "0");
      if (duration != null) {
         duration.longValue();
         // The duration is sent as a decimal string, for example 250L becomes "250"; a null
         // duration leaves the key out.
         map.put("duration", duration.toString());
      }
      if (extra != null) {
         map.put("extra", ViewUtils5.toReportValue(extra));
      }
      report(map);
   }

   @Override
   public final void onException(String process, Throwable error, JSONObject extra) {
      HashMap map = new LinkedHashMap();
      map.put("process", process);
      map.put("step", "exception");
      String message = error.getMessage();
      // A throwable with no message gives an empty error_code, while error_message always holds
      // the full stack trace.
      map.put("error_code", message == null ? "" : message);
      map.put("error_message", Log.getStackTraceString(error));
      if (extra != null) {
         map.put("extra", ViewUtils5.toReportValue(extra));
      }
      report(map);
   }

   @Override
   public final void onError(String process, PrefetchErrorCode errorCode, JSONObject extra) {
      HashMap map = new LinkedHashMap();
      map.put("process", process);
      // Coded errors reuse step end, like onEnd, but carry the numeric code as a string and its
      // message instead of "0".
      map.put("step", "end");
      map.put("error_code", String.valueOf(errorCode.getErrorCode()));
      map.put("error_message", errorCode.getMessage());
      if (extra != null) {
         map.put("extra", ViewUtils5.toReportValue(extra));
      }
      report(map);
   }
}
