/*
 * Keeps one component payload in two forms, the org.json object and the Gson object parsed from
 * it.
 */
package app.ui;

import com.google.gson.JsonObject;

import org.json.JSONObject;

public final class AnoleDataHolder {
    public final JSONObject rawData;
    public final JsonObject gsonData;

    /**
     * The Gson object comes first and the raw object second, the reverse of the field order.
     */
    public AnoleDataHolder(JsonObject parsed, JSONObject raw) {
        this.rawData = raw;
        this.gsonData = parsed;
    }
}
