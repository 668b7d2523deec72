/*
 * JSON bridge that drops each payload and never invokes the supplied follow result callback.
 */
package app.ui;

import android.content.Context;

import org.json.JSONObject;

public final class NoOpJsonBridge implements LiveJsonBridge {
    @Override
    public final void handleJson(Context context, JSONObject jSONObject, FollowResultCallback followResultCallback) {
    }
}
