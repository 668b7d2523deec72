/*
 * Contract for handling app-log events with params and reporting the event names handled.
 */
package app.ui;

import java.util.Set;

public interface AppLogFeatureService {
    void handleAppLogEvent(String eventName, FeatureParams params);
    Set<String> events();
}
