/*
 * Returns the message of a ServerMessage2 state. Any other state, including null, gives null
 * because instanceof fails.
 */
package app.ui;

import com.ss.android.ugc.aweme.tako.ccl.model.api.Message;

public final class MessageExtractor3 {
    public static final Message extractMessage(MessageListState state) {
        ServerMessage2 serverMessage;
        if ((state instanceof ServerMessage2) && (serverMessage = (ServerMessage2) state) != null) {
            return serverMessage.message;
        }
        return null;
    }
}
