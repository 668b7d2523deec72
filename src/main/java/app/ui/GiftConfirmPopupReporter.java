/*
 * Sends the event for the confirm popup on sending a gift to all, with common parameters and the
 * action type. The won't-show-again value is added only when it is not null.
 */
package app.ui;

import java.util.HashMap;

public final class GiftConfirmPopupReporter {
    public static final int DEFAULT_VALUE = 0;

    public static void reportConfirmPopup(String actionType, String wontShowAgain) {
        HashMap map = new HashMap();
        CommonParamsFiller.fill(null, map);
        map.put("action_type", actionType);
        if (wontShowAgain != null) {
            map.put("wont_show_again", wontShowAgain);
        }

        EventTracker18.track("livesdk_send_gift_all_confirm_popup", map, null, true);
    }
}
