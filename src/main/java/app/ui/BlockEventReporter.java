/*
 * Sends "block" and "unblock" analytics events through EventTracker43, using the entry point as
 * the label and the tab key or item id as the value.
 */
package app.ui;

import android.text.TextUtils;

import com.ss.android.ugc.aweme.common.MobClick;

import org.json.JSONException;
import org.json.JSONObject;

public final class BlockEventReporter {
    public static void reportUnblock(String enterFrom, String key_tab) {
        MobClick value = MobClick.obtain()
                .setEventName("unblock")
                .setLabelName(enterFrom)
                .setValue(key_tab);
        EventTracker43.onEvent(value);
    }

    public static void reportBlock(String enterFrom, String aid, String enterMethod) {
        JSONObject jSONObject = null;
        // The JSON payload is attached only for a non-empty enterMethod, stored under
        // "enter_from"; otherwise null is passed as the JSON object, and a JSON failure is logged
        // while the event is still sent.
        if (!TextUtils.isEmpty(enterMethod)) {
            jSONObject = new JSONObject();
            try {
                jSONObject.put("enter_from", enterMethod);
            } catch (JSONException e2) {
                ViewUtils5.logException(e2);
            }
        }
        MobClick value = MobClick.obtain()
                .setEventName("block")
                .setLabelName(enterFrom)
                .setValue(aid)
                .setJsonObject(jSONObject);
        EventTracker43.onEvent(value);
    }
}
