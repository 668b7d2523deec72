/*
 * Callbacks for a sent comment and for a batch of sent emojis, each with the sender.
 */
package app.ui;

import com.bytedance.android.livesdk.chatroom.event.ISendCommentEvent;

import java.util.List;

public interface EmojiSendListener {
    void onCommentSent(String str, String str2, int i, ISendCommentEvent.Sender sender);

    void onEmojisSent(List list, ISendCommentEvent.Sender sender);
}
