/*
 * Holds a flag's key, default int and cacheable switch, plus a settable coroutine Job slot and a
 * fixed retry limit of four.
 */
package app.ui;

import kotlinx.coroutines.Job;

public final class FeatureFlagConfig {
    public Job callback;
    public final boolean cacheable;
    public final int defaultValue;
    public final String key;
    public final int maxRetries = 4;

    public FeatureFlagConfig(String key, int defaultValue, boolean cacheable) {
        this.key = key;
        this.defaultValue = defaultValue;
        this.cacheable = cacheable;
    }
}
