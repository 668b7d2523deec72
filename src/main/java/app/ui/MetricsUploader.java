/*
 * For a non-null JSON object, copies the owner's extras into a new params builder and hands the
 * JSON to a runnable on the executor from ExecutorHolder11. A null object does nothing.
 */
package app.ui;

import Y.ARunnableS94S0100000_9;

import org.json.JSONObject;

public final class MetricsUploader implements JsonWritable {
    public final MetricsOwner owner;

    public MetricsUploader(MetricsOwner pl) {
        this.owner = pl;
    }

    @Override // X.JsonWritable
    public final void writeJson(JSONObject jSONObject) {
        if (jSONObject != null) {
            JsonParamsBuilder2 jsonParamsBuilder2 = new JsonParamsBuilder2();
            MetricsOwner metricsOwner = this.owner;
            if (metricsOwner.extras.size() > 0) {
                // Each key is looked up again in extras, so the builder receives the map's values
                // as they are at that moment.
                for (String str : metricsOwner.extras.keySet()) {
                    jsonParamsBuilder2.put(str, metricsOwner.extras.get(str));
                }
            }
            // The runnable is created with the JSON and the code 123, and is run by the executor
            // rather than inline here.
            ExecutorHolder11.getExecutor().execute(new ARunnableS94S0100000_9(jSONObject, 123));
        }
    }
}
