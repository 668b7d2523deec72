/*
 * Feature record for the co-host performance strategy: an enable flag, the current level and mode,
 * and JSON tables of levels and encode configs. Unlike ChannelEncodeTable or GpuTurboStatus, it
 * offers no path list.
 */
package app.ui;

import org.json.JSONObject;

public final class PerformanceStrategyFeature implements Feature2 {
    public int enableLinkMicPerformanceStrategy;
    /**
     * Level and mode start at -1, while the enable flag starts at 0 and both JSON objects start as
     * null, which toString prints as null.
     */
    public int currentPerformanceLevel = -1;
    public int performanceMode = -1;
    public JSONObject performanceLevels;
    public JSONObject encodeConfigs;

    @Override
    public String toString() {
        StringBuilder sb = new StringBuilder();
        sb.append("LinkMicPerformanceStrategyFeature{");
        sb.append("enableLinkMicPerformanceStrategy=");
        sb.append(this.enableLinkMicPerformanceStrategy);
        sb.append(", currentPerformanceLevel=");
        sb.append(this.currentPerformanceLevel);
        sb.append(", performanceMode=");
        sb.append(this.performanceMode);
        sb.append(", performanceLevels=");
        sb.append(this.performanceLevels);
        sb.append(", encodeConfigs=");
        sb.append(this.encodeConfigs);
        sb.append('}');
        return sb.toString();
    }

    @Override
    public LiveScene getScene(Feature2 file) {
        return null;
    }

    /**
     * Overwrites all five fields from another record, JSON references included, so merging a fresh
     * record sets level and mode back to -1 and both JSON fields back to null. Other types are
     * ignored.
     */
    @Override
    public void merge(Feature2 file) {
        if (file instanceof PerformanceStrategyFeature) {
            this.enableLinkMicPerformanceStrategy = ((PerformanceStrategyFeature) file).enableLinkMicPerformanceStrategy;
            this.currentPerformanceLevel = ((PerformanceStrategyFeature) file).currentPerformanceLevel;
            this.performanceMode = ((PerformanceStrategyFeature) file).performanceMode;
            this.performanceLevels = ((PerformanceStrategyFeature) file).performanceLevels;
            this.encodeConfigs = ((PerformanceStrategyFeature) file).encodeConfigs;
        }
    }
}
