/*
 * Serializes a JSON object to text with ViewUtils5, parses that text with GsonHelper2 and stores
 * the result beside the original object in one holder.
 */
package app.ui;

import com.google.gson.n;

import org.json.JSONObject;

public final class AnoleDataParser {
    public static final AnoleDataHolder parse(JSONObject jSONObject) {
        String stringify = ViewUtils5.stringify(jSONObject);
        Object fromJson = GsonHelper2.fromJson(stringify, n.class);
        return new AnoleDataHolder((n) fromJson, jSONObject);
    }
}
