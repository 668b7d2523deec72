/*
 * Listener contract for message insert, update, delete and failure events, a coded action with
 * three strings, and partial replies.
 */
package app.ui;

import com.ss.android.ugc.aweme.commercialize.chatagent.msg.base.api.Message;

public interface MessageListener8 {
    void onInserted(Message message);
    void onUpdated(Message message);
    void onDeleted(Message message);
    void onFailed(Message message);
    void onAction(int action, String value, String payload, String extra);
    void onReply(Message message, int replyPart, String content);
}
