package app.ui;

import com.google.gson.JsonObject;

import org.json.JSONObject;

/**
 * Pairs the original JSONObject with its Gson-parsed form.
 */
public final class AnoleDataHolder {
    public final JSONObject rawData;
    public final JsonObject gsonData;

    public AnoleDataHolder(JsonObject nVar, JSONObject jSONObject) {
        this.rawData = jSONObject;
        this.gsonData = nVar;
    }
}
