/*
 * Reads one group's backoff ratio and maximum request frequency from JSON, using 0 and 10 when a
 * key is absent or not numeric.
 */
package app.ui;

import org.json.JSONObject;

public final class GroupPriorityConfig {
    public final int maxRequestFrequency;
    public final int backoffRatio;

    public GroupPriorityConfig(JSONObject config) {
        super();
        this.backoffRatio = config.optInt("backoff_ratio", 0);
        this.maxRequestFrequency = config.optInt("max_request_frequency", 10);
    }
}
