/*
 * Single-method contract for starting a recharge flow, given the coins needed and the entry
 * context.
 */
package app.ui;

import android.content.Context;

public interface RechargeLauncher {
    void launchRecharge(int needCoins, Context context, String enterMethod, String giftEnterFrom, String chargeReason, boolean isFromQuickGift);
}
