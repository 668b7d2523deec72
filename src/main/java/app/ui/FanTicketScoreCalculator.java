/*
 * A FanTicketParser, built with the name "component", whose per-user ticket value depends on the
 * bound model's state.mode, read afresh on each call.
 */
package app.ui;

import com.bytedance.android.live.liveinteract.multiguestv3.main.ability.component.fanticket.model.FanTicketModel;
import com.bytedance.android.livesdk.model.message.UserFanTicket;
import com.bytedance.android.livesdk.model.message.UserPlayInfo;

public final class FanTicketScoreCalculator extends FanTicketParser {
    public final FanTicketModel model;

    public FanTicketScoreCalculator(FanTicketModel fanTicketModel) {
        super("component");
        this.model = fanTicketModel;
    }

    /** In mode 2 the play score counts instead of the fan tickets. */
    @Override // app.ui.FanTicketParser
    public final long getTicketValue(UserFanTicket userFanTicket) {
        // Uses the raw mode rather than currentMode, so a mode change applies here before the
        // observer syncs it. A missing play info in mode 2 counts as 0.
        if (this.model.state.mode == 2) {
            UserPlayInfo userPlayInfo = userFanTicket.playInfo;
            if (userPlayInfo != null) {
                return userPlayInfo.score;
            }
            return 0L;
        }
        return userFanTicket.fanTicket;
    }
}
