/*
 * Holds an ad event's tag, label, refer, two long values and JSON params in final fields taken
 * from an AdEventParamsBuilder; params is the builder's own JSONObject reference.
 */
package app.ui;

import org.json.JSONObject;

public final class AdEventParams2 {

    public final String tag;

    public final String label;

    public final String refer;

    public final long value;

    public final long extValue;

    public final JSONObject params;

    public AdEventParams2(AdEventParamsBuilder builder) {
        tag = builder.tag;
        label = builder.label;
        refer = builder.refer;
        value = builder.value;
        extValue = builder.extValue;
        params = builder.params;
    }
}
