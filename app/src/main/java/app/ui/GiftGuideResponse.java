/*
 * Immutable pair of a success flag and a JSON payload, both stored exactly as given.
 */
package app.ui;

import org.json.JSONObject;

public final class GiftGuideResponse {
    public final boolean success;
    public final JSONObject data;

    public GiftGuideResponse(boolean success, JSONObject data) {
        this.success = success;
        this.data = data;
    }
}
