/*
 * Prefetch lifecycle callbacks for start, timed end, thrown exception and coded error, each tagged
 * with a process name and optional extra JSON.
 */
package app.ui;

import org.json.JSONObject;

public interface PrefetchMonitor {
   void onStart(String process, JSONObject extra);

   void onEnd(Long duration, String process, JSONObject extra);

   void onException(String process, Throwable error, JSONObject extra);

   void onError(String process, PrefetchErrorCode errorCode, JSONObject extra);
}
