/*
 * Sends e-commerce analytics events. Module and popup show or click events go to JsonEventParams
 * with the caller's parameters. Script steps go to EventTracker28 with the step, product id and
 * author id.
 */
package app.ui;

import java.util.LinkedHashMap;
import java.util.Locale;
import java.util.Map;

import kotlin.Pair;

public final class EcTracker {
    public static final int DEFAULT_FLAG = 0;

    public static void trackModuleEvent(Map<String, String> params, boolean isShow) {
        if (isShow) {
            JsonEventParams.logEvent("livesdk_tiktokec_module_show", params);
        } else {
            JsonEventParams.logEvent("livesdk_tiktokec_module_click", params);
        }
    }

    public static void trackPopupEvent(Map<String, String> params, boolean isShow) {
        // The map is copied, so adding popup_name never changes the caller's map. The copy keeps
        // the caller's key order, and an existing popup_name is overwritten.
        Map<String, String> newParams = new LinkedHashMap<>(params);
        newParams.put("popup_name", "on_screen_script_click_confirm");
        if (isShow) {
            JsonEventParams.logEvent("livesdk_tiktokec_popup_show", newParams);
        } else {
            JsonEventParams.logEvent("livesdk_tiktokec_popup_click", newParams);
        }
    }

    public static void trackScriptStep(LiveShareStep step, String authorId, String productId) {
        // String.valueOf turns a null id into the text "null". The step name is lower-cased with
        // Locale.ROOT, so a constant such as FOO_BAR always becomes foo_bar whatever the device
        // locale.
        EventTracker28.INSTANCE.reportEvent("rd_tiktokec_script_step", MapUtilsKt.mapOfPairs(new Pair<>("step", step.name().toLowerCase(Locale.ROOT)), new Pair<>("product_id", String.valueOf(productId)), new Pair<>("author_id", String.valueOf(authorId))));
    }
}
