/*
 * Converts a fan ticket room notice into TicketData2 records, one per user ticket and in the same
 * order, and reports the name it was built with.
 */
package app.ui;

import com.bytedance.android.livesdk.model.message.FanTicketRoomNoticeContent;
import com.bytedance.android.livesdk.model.message.UserFanTicket;
import com.bytedance.android.livesdk.model.message.UserPlayInfo;

import java.util.ArrayList;
import java.util.List;

public class FanTicketParser implements TicketParser {
    public final String name;

    public FanTicketParser(String tag) {
        this.name = tag;
    }

    @Override // app.ui.TicketParser
    public final List<TicketData2> parseTickets(FanTicketRoomNoticeContent content) {
        List<UserFanTicket> userFanTicket = content.userFanTicket;
        // Stays null when the notice carries no ticket list, so callers get null rather than an
        // empty list.
        List<TicketData2> tickets = null;
        if (userFanTicket != null) {
            // The argument is only an initial capacity and does not limit how many tickets are
            // mapped.
            ArrayList<TicketData2> mapped = new ArrayList<>(IterableExtensions.collectionSizeOrDefault(userFanTicket, 10));
            for (UserFanTicket ut : userFanTicket) {
                mapped.add(new TicketData2(ut.userId, parseScore(ut), ut.iconName, ut.animationName, ut.ticketUiStyle, ut.ticketUiStyleV2, ut.completionProgressPercent, ut.topGuestRank));
            }
            tickets = mapped;
        }
        return tickets;
    }

    /**
     * The score comes from the ticket's play info, and a ticket without play info scores 0; the
     * method is public and not final, so a subclass can supply a different score.
     */
    public long parseScore(UserFanTicket ticket) {
        UserPlayInfo userPlayInfo = ticket.playInfo;
        long score = userPlayInfo != null ? userPlayInfo.score : 0L;
        return score;
    }

    @Override // app.ui.TicketParser
    public final String getName() {
        return this.name;
    }
}
