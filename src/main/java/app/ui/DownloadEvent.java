/*
 * Describes the download event with a 100 ms delay, an empty key, no required parameters and an
 * empty result list. Its prepare and report hooks take no action on the parameter map.
 */
package app.ui;

import java.util.List;
import java.util.Map;

public final class DownloadEvent implements EventDefinition {
    @Override
    public void prepare(Map<String, String> map) {
    }

    @Override
    public String buildKey(Map<String, String> map) {
        return "";
    }

    @Override
    public long getDelayMillis() {
        return 100L;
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
        return "download";
    }
}
