/*
 * A callback contract that receives a named event together with string key-value parameters.
 */
package app.ui;

import java.util.Map;

public interface EventSink5 {
    void send(String eventName, Map<String, String> params);
}
