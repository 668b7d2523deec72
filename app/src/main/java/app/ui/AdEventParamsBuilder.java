/*
 * Mutable public fields that the AdEventParams2 constructor reads one by one to fill its final
 * fields.
 */
package app.ui;

import org.json.JSONObject;

public final class AdEventParamsBuilder {

    public String tag;

    public String label;

    public String refer;

    public long value;

    public long extValue;

    public JSONObject params;
}
