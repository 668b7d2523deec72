/*
 * Dialog click handler that tracks an anchor_income event for the captured room, with a fixed
 * first argument of 1 and flag false, plus the room's icon-entrance visibility.
 */
package app.ui;

import android.content.DialogInterface;

public final class AnchorCancelListener implements DialogInterface.OnClickListener {
    public final String $roomId;

    public AnchorCancelListener(String str) {
        this.$roomId = str;
    }

    @Override
    public final void onClick(DialogInterface dialog, int i) {
        String str = this.$roomId;
        AnchorIncomeTracker.track(1, false, "anchor_income", str, RechargeBannerUtils.isIconEntranceVisible(str, false));
    }
}
