package app.ui;

import com.google.gson.n;

import org.json.JSONObject;

/**
 * Pairs the original JSONObject with its Gson-parsed form.
 */
public final class AnoleDataHolder {
    public final JSONObject rawData;
    public final n gsonData;

    public AnoleDataHolder(n nVar, JSONObject jSONObject) {
        this.rawData = jSONObject;
        this.gsonData = nVar;
    }
}
