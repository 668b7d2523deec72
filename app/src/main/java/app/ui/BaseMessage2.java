package app.ui;

import com.bytedance.android.livesdkapi.message.CommonMessageData;
import com.ss.ugc.live.sdk.message.data.IMessage;

/**
 * A live room's message as the room's handlers take it: its id, and whether it came with the room's
 * history (sent before the viewer came in) rather than live.
 */
public abstract class BaseMessage2 implements IMessage {
    public long messageId;
    public boolean isHistoryMessage;
    public MessageType2 type;
    public CommonMessageData baseMessage;

    public long getMessageId() {
        return messageId;
    }

    /** Whether the room's public screen can show the message as a line of text. */
    public boolean canText() {
        return false;
    }
}
