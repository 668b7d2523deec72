package app.ui;

import java.util.LinkedHashMap;
import java.util.Map;

/**
 * The order submit page's event log (the OSP logger): its events go to the build's event log,
 * onEventV3, under the names that its callers give.
 */
public final class EventTracker25 extends EventTracker {
    public static final EventTracker25 INSTANCE = new EventTracker25();
    public static final EventTracker25 instance = INSTANCE;

    public static void logEvent(String event, Map<String, ?> params) {
        onEventV3(event, params);
    }

    public static void sendEvent(String event, Map<String, ?> params) {
        onEventV3(event, params);
    }

    public static void trackEvent(String event, Map<String, ?> params) {
        onEventV3(event, params);
    }

    /** A page of the flow shown, by its name. */
    public static void trackPage(String page) {
        Map<String, Object> params = new LinkedHashMap<>();
        params.put("page_name", page);
        onEventV3("tiktokec_enter_page", params);
    }

    /** The page failed to render; renderError tells whether the failure was the render's own. */
    public static void reportRenderError(boolean renderError) {
        Map<String, Object> params = new LinkedHashMap<>();
        params.put("render_error", renderError ? 1 : 0);
        onEventV3("tiktokec_osp_render_error", params);
    }

    /** The bill info request failed after duration ms, on the first load or a later one. */
    public static void reportBillInfoFailed(String message, Long duration, Boolean firstLoad) {
        Map<String, Object> params = new LinkedHashMap<>();
        params.put("error_msg", message);
        params.put("duration", duration);
        params.put("is_first_load", Boolean.TRUE.equals(firstLoad) ? 1 : 0);
        onEventV3("tiktokec_osp_bill_info_failed", params);
    }
}
