/*
 * Maps four moderator poll and gift-vote toast text keys to the action name that RoomMessageItem
 * logs as manage_action when one of those toasts first attaches.
 */
package app.ui;

import java.util.HashMap;

public final class ModeratorToastMap extends HashMap<String, String> {

    public ModeratorToastMap() {
        put("ttlive_moderatorAccessAdded_hostScreen_moderatorStartedPollToast", "start_text_poll");
        put("ttlive_moderatorAccessAdded_hostScreen_moderatorStartedGiftVoteToast", "start_gift_vote");
        put("ttlive_moderatorAccessAdded_hostScreen_moderatorEndedPollToast", "end_text_poll");
        put("ttlive_moderatorAccessAdded_hostScreen_moderatorEndedGiftVoteToast", "end_gift_vote");
    }
}
