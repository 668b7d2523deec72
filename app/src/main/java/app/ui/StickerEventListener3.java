/*
 * Single-method listener that receives one batch of events as a JSON array.
 */
package app.ui;

import org.json.JSONArray;

public interface StickerEventListener3 {
    void onEvent(JSONArray jSONArray);
}
