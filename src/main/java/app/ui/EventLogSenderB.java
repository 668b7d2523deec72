/*
 * Forwards each event name and parameter map to EventLogger13.trackEventAll unchanged.
 */
package app.ui;

import java.util.Map;

public final class EventLogSenderB implements EventLogSender {
   @Override
   public final void sendEvent(String s, Map<String, String> map) {
      EventLogger13.trackEventAll(s, map);
   }
}
