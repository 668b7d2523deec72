/*
 * Builds the email-notification page URL from the wallet front-end scheme setting. It sets
 * show_success_sheet to 0 and tags the URL with the recharge_panel trigger and the current room
 * status.
 */
package app.ui;

import com.bytedance.android.live.gift.IGiftService;
import com.bytedance.android.livesdk.livesetting.wallet.LiveWalletFESchema;

public final class EmailNotificationSchema extends UrlBuilder8 {
    public EmailNotificationSchema() {
        super(LiveWalletFESchema.INSTANCE.getEmailNotificationScheme());
        addParam("show_success_sheet", "0");
        addParam("trigger_position", "recharge_panel");
        IGiftService giftService = ServiceLocator.resolve(IGiftService.class);
        addParam("recharge_live_scene", giftService.getRoomStatus());
    }
}
