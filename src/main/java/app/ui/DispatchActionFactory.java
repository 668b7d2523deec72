/*
 * Builds a MessageAction2 of kind 1001 for a session. When no message is given it substitutes a
 * fresh blank Message, so the action never carries a null message.
 */
package app.ui;

import com.ss.android.ugc.aweme.commercialize.chatagent.msg.base.api.Message;

import kotlin.jvm.functions.Function1;

public final class DispatchActionFactory {
    public static MessageAction2 newAction(int type, ConversationSession2 session, Message message, Function1 listener) {
        Message targetMessage;
        if (message == null) {
            // Mostly empty or zero fields, with an empty string first; the trailing int arguments
            // are passed through as written.
            targetMessage = new Message("", null, null, null, null, null, 0L, 0L, null, 0, null, null, null, 0L, 0L, 0, 0, 0,
                    null, 0, null, 0L, false, false, false, 0, null, 0L, 0, 0, null, 0L, null, null, null, null, null,
                    -134217730, 31, null);
        } else {
            targetMessage = message;
        }
        // Only type, message, listener and session vary; every other argument is fixed for each
        // action built here.
        return new MessageAction2(1001, targetMessage, type, listener, session, null, null, null, null, null, false, 4193964);
    }
}
