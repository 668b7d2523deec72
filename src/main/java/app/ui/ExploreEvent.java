package app.ui;

import java.util.Map;

/**
 * A named event with string parameters, consumed by ExploreEventReporter.
 */
public interface ExploreEvent {
    String getEventName();

    Map<String, String> getParams();
}
