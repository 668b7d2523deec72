/*
 * Builds JSON payloads for shop-tab bubble analytics and sends them through EventTracker28.
 * reportStep records a step and an optional reason under a fixed event name. showBubble fills
 * fixed bubble fields and flags that depend on which texts are present. It then lets the caller
 * add or override fields and reports the result under the caller's event name. A JSONException is
 * rethrown unchecked through sneakyThrow.
 */
package app.ui;

import kotlin.jvm.functions.Function1;

import org.json.JSONException;
import org.json.JSONObject;

public final class BubbleReporter {
    public static final int DEFAULT_VALUE = 0;
    public static final void reportStep(final String s, final String s2) {
        final EventTracker28 instance = EventTracker28.INSTANCE;
        final JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("scene", "shoptab_bubble");
            jsonObject.put("step", (Object)s);
            // With a null reason the key is left out, so the payload carries only scene and step.
            if (s2 != null) {
                jsonObject.put("reason", (Object)s2);
            }
        }
        catch (JSONException ex) {
            throw sneakyThrow(ex);
        }
        instance.report("rd_tiktokec_search_shoptab_bubble", jsonObject);
    }
    public static final void showBubble(final String s, final String s2, final String s3, final Function1 function1) {
        final EventTracker28 instance = EventTracker28.INSTANCE;
        final JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("bubble_position", (Object)"outmall_search_shoptab");
            jsonObject.put("bubble_type", (Object)"guide");
            jsonObject.put("bubble_text_type", (Object)"outmall_search");
            // For example, a text "Try" gives 1 and null gives 0; bubble_text is put either way,
            // and org.json drops a key whose value is null.
            jsonObject.put("is_bubble_text_show", s2 != null ? 1 : 0);
            jsonObject.put("bubble_text", (Object)s2);
            // The picture argument only drives this flag; the picture itself is never written.
            jsonObject.put("is_bubble_pic_show", s3 != null ? 1 : 0);
            jsonObject.put("is_bubble_clickable", 1);
            jsonObject.put("tab_index", SearchTabManager.INSTANCE.getShopTabIndex());
            // The caller's function runs after every default, so it can overwrite any of these
            // fields before the report is sent.
            function1.invoke((Object)jsonObject);
        }
        catch (JSONException ex) {
            throw sneakyThrow(ex);
        }
        instance.report(s, jsonObject);
    }

    // Rethrows a checked exception without declaring it
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(final Throwable thrown) throws T {
        // T is inferred as an unchecked type, so callers need no throws clause; the
        // RuntimeException return type only lets callers write throw, since the method never
        // returns.
        throw (T) thrown;
    }
}
