/*
 * Handlers that test a JSON command with canHandle, then run it with two bundles.
 */
package app.ui;

import android.os.Bundle;

import org.json.JSONObject;

public interface CommandHandler {
    boolean canHandle(JSONObject json);

    boolean handleCommand(JSONObject json, Bundle bundle, Bundle extras);
}
