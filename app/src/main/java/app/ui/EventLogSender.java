/*
 * Contract for sending a named event together with a map of string parameters.
 */
package app.ui;

import java.util.Map;

public interface EventLogSender {
   void sendEvent(String s, Map<String, String> map);
}
