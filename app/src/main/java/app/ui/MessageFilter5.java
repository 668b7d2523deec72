/*
 * Decides whether a message is unread on channel 1; a null message is never visible.
 */
package app.ui;

import com.ss.android.ugc.aweme.tako.ccl.model.api.Message;

public final class MessageFilter5 {
    public static final int DEFAULT_CHANNEL = 0;

    public static boolean isChannelOneVisible(Message message) {
        return message != null && message.channel == 1 && !message.read;
    }
}
