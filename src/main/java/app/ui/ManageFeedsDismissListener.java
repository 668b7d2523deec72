/*
 * On dismiss of the manage-feeds half sheet, it sends a close event with action click and the
 * stored enter_from value, but only while FeatureGate28 is enabled.
 */
package app.ui;

import android.content.DialogInterface;

public final class ManageFeedsDismissListener implements DialogInterface.OnDismissListener {
    public final String enterFrom;
    public ManageFeedsDismissListener(String enterFrom) {
        this.enterFrom = enterFrom;
    }

    @Override
    public void onDismiss(DialogInterface dialog) {
        // When the gate is off, dismissal sends no event.
        if (FeatureGate28.isEnabled()) {
            String value = enterFrom;
            ParamsBuilder params = new ParamsBuilder();
            params.putSanitized("action", "click");
            params.putSanitized("enter_from", value);
            EventTracker43.trackEventAll("close_manage_feeds_half_sheet", params.params);
        }
    }

}
