/*
 * Mutable holder that pairs an Android Context with a JSON payload for an image request.
 */
package app.ui;

import android.content.Context;

import org.json.JSONObject;

public final class AnoleImageRequestContext {
    public Context context;
    public JSONObject jsonData;
}
