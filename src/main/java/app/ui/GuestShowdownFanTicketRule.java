/*
 * Fan ticket parser constructed with the guest_showdown key; it takes each user's value directly
 * from fanTicket with no adjustment.
 */
package app.ui;

import com.bytedance.android.livesdk.model.message.UserFanTicket;

public final class GuestShowdownFanTicketRule extends FanTicketParser {
    public GuestShowdownFanTicketRule() {
        super("guest_showdown");
    }

    @Override
    public final long extractFanTicket(UserFanTicket userFanTicket) {
        return userFanTicket.fanTicket;
    }
}
