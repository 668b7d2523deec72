/*
 * Implements JsonCallback3 with an onResult that ignores the JSON it receives.
 */
package app.ui;

import org.json.JSONObject;

public final class JsonEventNoop implements JsonCallback3 {
    @Override
    public final void onResult(JSONObject json) {
    }
}
