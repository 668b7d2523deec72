/*
 * Passes app-log track events on to EcLogger.logEvent and drops any whose name is null; the
 * one-argument form sends a null JSON payload.
 */
package app.ui;

import java.util.Map;

import org.json.JSONObject;

public final class EcLogEventForwarder implements AppLogTrackEventObserver {
   @Override
   public void onEvent(String eventName) {
      if (eventName != null) {
         EcLogger.logEvent((JSONObject)null, eventName);
      }

   }

   @Override
   public final void onEvent(String eventName, JSONObject jsonObject) {
      if (eventName != null) {
         EcLogger.logEvent(jsonObject, eventName);
      }

   }

   @Override
   public final void onEvent(String eventName, Map<String, String> params) {
      if (eventName != null) {
         // Map payloads go to the Map overload of logEvent.
         EcLogger.logEvent(params, eventName);
      }

   }
}
