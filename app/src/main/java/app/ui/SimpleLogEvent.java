/*
 * Pairs an event name with an empty insertion-ordered log map that callers fill before posting the
 * event.
 */
package app.ui;

import java.util.LinkedHashMap;
import java.util.Map;

public final class SimpleLogEvent implements LogMapProvider {
    public final String name;
    public final Map<String, String> logMap;

    public SimpleLogEvent(String name) {
        this.name = name;
        this.logMap = new LinkedHashMap();
    }

    @Override
    public Map<String, String> getLogMap() {
        return this.logMap;
    }
}
