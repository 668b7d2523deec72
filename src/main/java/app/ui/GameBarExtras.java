/*
 * Copies the game_bottom_bar_scene and related_live_tag entries from a FeedParams extra map into
 * either a JSON object or a log builder. With no extra map, neither target is changed.
 */
package app.ui;

import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

public final class GameBarExtras {
    public static final void putGameBarExtras(JSONObject jSONObject, FeedParams feedParams) throws JSONException {
        Map<String, String> extra = feedParams.getExtra();
        if (extra != null) {
            Object scene = extra.get("game_bottom_bar_scene");
            if (scene != null) {
                jSONObject.put("game_bottom_bar_scene", scene);
            }
            // Unlike the scene, related_live_tag is put even when it is absent. org.json's put
            // with a null value removes any existing key instead of storing null.
            jSONObject.put("related_live_tag", extra.get("related_live_tag"));
        }
    }

    public static final void appendGameBarExtras(BaseLogBuilder baseLogBuilder, FeedParams feedParams) {
        // This variant does nothing for a null FeedParams, while putGameBarExtras requires a
        // non-null one.
        if (feedParams != null) {
            Map<String, String> extra = feedParams.getExtra();
            if (extra != null) {
                String str = extra.get("game_bottom_bar_scene");
                if (str != null) {
                    baseLogBuilder.putStringValue("game_bottom_bar_scene", str);
                }
                baseLogBuilder.putStringValue("related_live_tag", extra.get("related_live_tag"));
            }
        }
    }
}
