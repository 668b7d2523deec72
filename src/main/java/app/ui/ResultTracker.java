/*
 * Callback contract for recording a process's error or its end, each with an optional JSON extra;
 * the duration may be null.
 */
package app.ui;

import org.json.JSONObject;

public interface ResultTracker {
   void recordError(String process, ButtonActionErrors error, JSONObject extra);

   void recordEnd(Long duration, String process, JSONObject extra);
}
