/*
 * Event listener that forwards only the two-argument events to SearchResultManager.reportEvent;
 * the one-argument and trackParams callbacks do nothing.
 */
package app.ui;

import java.util.Map;

import org.json.JSONObject;

public final class BackupEventTracker implements EventListener20 {
   public final SearchResultManager manager;

   public BackupEventTracker(SearchResultManager manager) {
      this.manager = manager;
   }

   @Override
   public void onEvent(String event) {
   }

   @Override
   public final void onEvent(String event, JSONObject params) {
      // A null event name is dropped before it reaches the manager.
      if (event != null) {
         try {
            this.manager.reportEvent(event, params);
         } catch (Exception e) {
            ViewUtils5.reportException(e);
         }
      }
   }

   @Override
   public final void trackParams(String event, Map<String, String> params) {
   }
}
