/*
 * Feature record for co-host simulcast settings: an enable flag, a layout config id and JSON
 * layout, a simulcast type, a previous multi-stream marker and a stream name. String fields start
 * at not_set, except the type, which starts at simulcast. merge replaces all six fields from
 * another record.
 */
package app.ui;

import java.util.List;

import org.json.JSONObject;

public final class LinkMicParams implements Feature2, ScenePathProvider {
    public int enableSimulcast;
    public String linkmicLayoutConfigId = "not_set";
    public String simulcastType = "simulcast";
    public String prevMultiStream = "not_set";
    /**
     * Starts as an empty JSONObject rather than null, so toString prints {} before any merge.
     */
    public JSONObject layoutConfig = new JSONObject();
    public String simulcastStreamName = "not_set";

    @Override
    public String toString() {
        StringBuilder sb = new StringBuilder();
        sb.append("TTLHSimulcastFeature{");
        sb.append("enableLinkmicSimulcast=");
        sb.append(this.enableSimulcast);
        sb.append(", linkmicLayoutConfigId='");
        sb.append(this.linkmicLayoutConfigId);
        sb.append('\'');
        sb.append(", simulcastType='");
        sb.append(this.simulcastType);
        sb.append('\'');
        sb.append(", prevMultiStream=");
        sb.append(this.prevMultiStream);
        sb.append(", layoutConfig=");
        sb.append(this.layoutConfig);
        sb.append(", simulcastStreamName='");
        sb.append(this.simulcastStreamName);
        sb.append('\'');
        sb.append('}');
        return sb.toString();
    }

    /**
     * Returns null rather than a list, unlike the records here that return one path, so callers
     * get no path list for this record.
     */
    @Override
    public List<String> getPaths(Feature2 caller) {
        return null;
    }

    @Override
    public LiveScene getScene(Feature2 file) {
        return null;
    }

    @Override
    public void merge(Feature2 file) {
        if (file instanceof LinkMicParams) {
            LinkMicParams other = (LinkMicParams) file;
            this.enableSimulcast = other.enableSimulcast;
            this.linkmicLayoutConfigId = other.linkmicLayoutConfigId;
            this.simulcastType = other.simulcastType;
            // The layout JSONObject is shared, not copied, so later edits through either record
            // show in both.
            this.layoutConfig = other.layoutConfig;
            this.prevMultiStream = other.prevMultiStream;
            this.simulcastStreamName = other.simulcastStreamName;
        }
    }
}
