/*
 * Contract for an analytics event: its name plus string-keyed string parameters.
 */
package app.ui;

import java.util.Map;

public interface AnalyticsEvent5 {
   Map<String, String> getParams();

   String getEventName();
}
