package app.ui;

import kotlin.text.a0;

/**
 * Returns false only for a present, non-warning state whose message passes the text check.
 */
public final class NoticeChecker {

    public static final boolean isEmptyWarning(MessageState state) {
        // Stays true for a null state, a WARNING state, a null message, or a message for which
        // a0.LJJJ returns true.
        boolean empty = true;
        if (state != null && state.messageType != MessageType.WARNING) {
            String message = state.message;
            if (message != null && !a0.LJJJ(message)) {
                empty = false;
            }
        }
        return empty;
    }
}
