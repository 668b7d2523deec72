/*
 * Carries a Gson JsonObject as a ResultBase subtype.
 */
package app.ui;

import com.google.gson.JsonObject;

public final class JsonResult extends ResultBase {
    public final JsonObject json;

    public JsonResult(JsonObject json) {
        this.json = json;
    }
}
