/*
 * Forwards JSON write requests to the owner's uploader and drops them when the owner has none.
 */
package app.ui;

import org.json.JSONObject;

public final class MetricsForwarder implements JsonWritable {
    public final MetricsOwner owner;

    public MetricsForwarder(MetricsOwner pl) {
        this.owner = pl;
    }

    @Override // X.JsonWritable
    public final void writeJson(JSONObject jSONObject) {
        // The uploader is read from the owner on every call, so one assigned later is picked up.
        MetricsUploader metricsUploader = this.owner.uploader;
        if (metricsUploader != null) {
            metricsUploader.writeJson(jSONObject);
        }
    }
}
