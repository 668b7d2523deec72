/*
 * Sends the two layout-window tracking events, switch and confirm. Each carries common params and
 * the guest connection type, plus enter_from only when it is non-null.
 */
package app.ui;

import java.util.HashMap;

public final class LayoutWindowEventReporter {

    public static final int CONSTANT_ZERO = 0;

    public static void reportSwitchWindow(String switchTo, String enterFrom) {
        HashMap<String, String> extMap = new HashMap<>();
        CommonParamsFiller.fill(null, extMap);
        extMap.put("connection_type", "guest");
        extMap.put("switch_to", switchTo);
        if (enterFrom != null) {
            extMap.put("enter_from", enterFrom);
        }
        EventTracker18.track("livesdk_layoutwindowsettings_switch", extMap, null, true);
    }

    public static void reportSwitchConfirm(String layoutName, String decision, String enterFrom, boolean isFixedMode, boolean useFixMode) {
        HashMap<String, String> extMap = new HashMap<>();
        CommonParamsFiller.fill(null, extMap);
        extMap.put("connection_type", "guest");
        // switch_to is the layout name unless useFixMode is set. In that case it becomes fixed or
        // unfixed according to isFixedMode, so useFixMode true and isFixedMode false gives
        // unfixed.
        extMap.put("switch_to", (useFixMode ? isFixedMode ? "fixed" : "unfixed" : layoutName));
        extMap.put("decision", decision);
        if (enterFrom != null) {
            extMap.put("enter_from", enterFrom);
        }
        EventTracker18.track("livesdk_layoutwindowsettings_confirm", extMap, null, true);
    }
}
