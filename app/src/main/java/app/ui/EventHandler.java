/*
 * Callback contract that takes a parameter map, once to send an event and once together with a
 * typed result.
 */
package app.ui;

import java.util.Map;

public interface EventHandler<T> {
   void onEventComplete(T result, Map<String, ? extends Object> params);

   void onSendEvent(Map<String, ? extends Object> params);
}
