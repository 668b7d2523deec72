/*
 * Defines the change_sync_mode event with no delay, an empty key, and the shared empty list for
 * both required parameters and result. Its prepare and report hooks do nothing, so it only
 * supplies the name.
 */
package app.ui;

import java.util.List;
import java.util.Map;

public final class ChangeSyncModeEvent implements EventDefinition {
    @Override
    public void prepare(Map<String, String> map) {
    }

    @Override
    public String buildKey(Map<String, String> map) {
        return "";
    }

    @Override
    public long getDelayMillis() {
        return 0L;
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
        return "change_sync_mode";
    }
}
