/*
 * Accepts a server message for an answer carry-card protocol only when it is not in a special
 * state, matches the protocol's feed, has message type 3 and was not sent by the local user.
 */
package app.ui;

import com.ss.android.ugc.aweme.tako.botpage.cards.base.ITakoAnswerCarryCardProtocol;
import com.ss.android.ugc.aweme.tako.ccl.model.api.Message;

public final class CarryCardChecker {
    public static boolean isCarryCard(ITakoAnswerCarryCardProtocol protocol, ServerMessage2 request) {
        if (TakoMessageKt.isSpecialState(request.message) || !protocol.matchesFeed(request)) {
            return false;
        } else {
            Message msg = request.message;
            if (msg.msgType != 3) {
                return false;
            } else {
                return !msg.sender.isSelf;
            }
        }
    }
}
