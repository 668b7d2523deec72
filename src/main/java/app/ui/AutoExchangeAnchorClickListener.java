/*
 * Dialog click handler that tracks an anchor_income event with flag true for the captured balance
 * and room, then turns auto exchange on for that room.
 */
package app.ui;

import android.content.DialogInterface;

import com.bytedance.android.live.wallet.WalletExchange;

public final class AutoExchangeAnchorClickListener implements DialogInterface.OnClickListener {
    public final int $balance;

    public final String $roomId;

    public AutoExchangeAnchorClickListener(int i, String str) {
        this.$balance = i;
        this.$roomId = str;
    }

    @Override
    public final void onClick(DialogInterface dialog, int i) {
        int i2 = this.$balance;
        String str = this.$roomId;
        AnchorIncomeTracker.track(i2, true, "anchor_income", str, RechargeBannerUtils.isIconEntranceVisible(str, false));
        // Tracking runs first, so the event is logged even if this setting call throws;
        // auto_exchange_window is the source tag.
        WalletExchange.setAutoExchange("auto_exchange_window", this.$roomId, true);
    }
}
