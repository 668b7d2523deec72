/*
 * Callback that receives one org.json JSONObject; JsonEventDispatcher forwards event JSON to it.
 */
package app.ui;

import org.json.JSONObject;

public interface JsonListener { void onJson(JSONObject json); }
