/*
 * Contract pairing an event name with a map of named parameters; implementers supply both.
 */
package app.ui;

import java.util.Map;

public interface AppEvent {
    String getEvent();

    Map<String, Object> getParams();
}
