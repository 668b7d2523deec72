/*
 * Feature2 holder for stream parameters: a version, platform, region, A/B parameters, bitrate
 * tables and probe levels. copyFrom pulls every field from another BasicFeature, and resolveScene
 * always yields null.
 */
package app.ui;

import org.json.JSONArray;
import org.json.JSONObject;

public final class BasicFeature implements Feature2 {
    /**
     * version and the two probe levels start at -1, and region starts at null, until copyFrom or a
     * caller sets them.
     */
    public int version = -1;
    public String os = "android";
    public String region;
    public JSONObject abParams = new JSONObject();
    public JSONArray gearBitrateTable = new JSONArray();
    public JSONArray adaptiveBitrate = new JSONArray();
    public int probeAimLevel = -1;
    public int probeBottomLevel = -1;
    public JSONObject extraParams = new JSONObject();

    @Override
    public final void copyFrom(Feature2 feature) {
        // A null argument or any other Feature2 type leaves this object unchanged.
        if (feature == null || !(feature instanceof BasicFeature)) {
            return;
        }
        version = ((BasicFeature) feature).version;
        os = ((BasicFeature) feature).os;
        region = ((BasicFeature) feature).region;
        // The JSON fields are copied by reference, so afterwards both features share the same
        // JSONObject and JSONArray instances, and a change made through one is seen by the other.
        abParams = ((BasicFeature) feature).abParams;
        adaptiveBitrate = ((BasicFeature) feature).adaptiveBitrate;
        gearBitrateTable = ((BasicFeature) feature).gearBitrateTable;
        probeAimLevel = ((BasicFeature) feature).probeAimLevel;
        probeBottomLevel = ((BasicFeature) feature).probeBottomLevel;
        extraParams = ((BasicFeature) feature).extraParams;
    }

    @Override
    public final LiveScene2 resolveScene(Feature2 feature) {
        return null;
    }

    @Override
    public String toString() {
        return "TTLHBasicFeature{" +
            "version=" + version +
            ", os='" + os + '\'' +
            ", region='" + region + '\'' +
            ", abParams=" + abParams +
            ", gearBitrateTableJsonArray=" + gearBitrateTable +
            ", adaptiveBitrateJsonArray=" + adaptiveBitrate +
            ", probeAimLevel=" + probeAimLevel +
            ", probeBottomLevel=" + probeBottomLevel +
            '}';
    }
}
