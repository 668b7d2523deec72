/*
 * Tracks the fixed-number-of-windows switch event with common params, the guest connection type,
 * the switch_to value and an optional enter_from.
 */
package app.ui;

import java.util.HashMap;

public final class LayoutSettingsEventReporter {

    public static final int CONSTANT_ZERO = 0;

    public static void reportFixedNumberSwitch(String switchType, InteractSettings interactSettings, String enterFrom) {
        // Any InteractSettings value other than TURN_ON or TURN_OFF sends nothing.
        if (interactSettings == InteractSettings.TURN_ON || interactSettings == InteractSettings.TURN_OFF) {
            HashMap<String, String> extMap = new HashMap<>();
            CommonParamsFiller.fill(null, extMap);
            // A null enterFrom leaves the key out of the map entirely.
            if (enterFrom != null) {
                extMap.put("enter_from", enterFrom);
            }
            extMap.put("connection_type", "guest");
            extMap.put("switch_to", switchType);
            EventTracker18.track("livesdk_layoutsettings_fixed_number_of_windows", extMap, null, true);
        }
    }
}
