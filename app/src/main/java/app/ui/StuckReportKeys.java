/*
 * Builds four report key names from one prefix by appending fixed suffixes. The progress and
 * duration keys are read through getters that subclasses may override.
 */
package app.ui;

public abstract class StuckReportKeys {
    public final String progressKey;
    public final String durationKey;
    public final String nodesKey;
    public final String netKey;

    /**
     * Each key is the prefix followed by a fixed suffix, so the prefix first gives
     * first_stuck_progress. An overriding getter leaves these fields unchanged, so progress and
     * duration keys should be read through the getters.
     */
    public StuckReportKeys(String prefix) {
        this.progressKey = StringBuilderUtils.release(StringBuilderUtils.newStringBuilder().append(prefix).append("_stuck_progress"));
        this.durationKey = StringBuilderUtils.release(StringBuilderUtils.newStringBuilder().append(prefix).append("_stuck_duration"));
        this.nodesKey = StringBuilderUtils.release(StringBuilderUtils.newStringBuilder().append(prefix).append("_stuck_nodes"));
        this.netKey = StringBuilderUtils.release(StringBuilderUtils.newStringBuilder().append(prefix).append("_stuck_net"));
    }

    public String getDurationKey() {
        return this.durationKey;
    }

    public String getProgressKey() {
        return this.progressKey;
    }
}
