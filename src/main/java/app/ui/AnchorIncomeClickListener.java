/*
 * Dialog click handler that tracks an anchor_income event with the captured balance and room and
 * flag false.
 */
package app.ui;

import android.content.DialogInterface;

public final class AnchorIncomeClickListener implements DialogInterface.OnClickListener {
    public final int $balance;

    public final String $roomId;

    public AnchorIncomeClickListener(int i, String str) {
        this.$balance = i;
        this.$roomId = str;
    }

    @Override
    public final void onClick(DialogInterface dialog, int i) {
        int i2 = this.$balance;
        String str = this.$roomId;
        // Icon-entrance visibility is looked up for the same room at click time, with false as the
        // second argument.
        AnchorIncomeTracker.track(i2, false, "anchor_income", str, RechargeBannerUtils.isIconEntranceVisible(str, false));
    }
}
