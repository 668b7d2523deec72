/*
 * Callback interface with one method that receives an event as a JSONObject.
 */
package app.ui;

import org.json.JSONObject;

public abstract interface JsonEventCallback4 {

    public abstract void onEvent(JSONObject json);
}
