/*
 * Defines the like event, whose 50 ms delay is shorter than the 100 ms used by most definitions
 * here. It has an empty key, no required parameters, and empty prepare and report hooks.
 */
package app.ui;

import java.util.List;
import java.util.Map;

public final class LikeEvent implements EventDefinition {
    @Override
    public void prepare(Map<String, String> map) {
    }

    @Override
    public String buildKey(Map<String, String> map) {
        return "";
    }

    @Override
    public long getDelayMillis() {
        return 50L;
    }

    @Override
    public List<String> getRequiredParams() {
        return EmptyList2.INSTANCE;
    }

    @Override
    public void report(Map<String, String> map) {
    }

    @Override
    public EmptyList2 getResult() {
        return EmptyList2.INSTANCE;
    }

    @Override
    public String getEventName() {
        return "like";
    }
}
