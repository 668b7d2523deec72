/*
 * Contract for one tracked event: its name, parameter keys, a key drawn from a parameter map, a
 * delay, prepare and report hooks, and a result.
 */
package app.ui;

import kotlin.collections.EmptyList;
import java.util.List;
import java.util.Map;

public interface EventDefinition {
    void prepare(Map<String, String> params);
    void report(Map<String, String> params);
    String getKey(Map<String, String> params);
    long getDelayMillis();
    List<String> getParamKeys();
    String getEventName();
    EmptyList getResult();
}
