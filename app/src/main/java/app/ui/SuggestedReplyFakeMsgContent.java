/*
 * The content of a placeholder suggested-reply message. It holds the serialized reply text and a
 * uuid, and the constructor always sets the message type to 1041, which getMsgType returns.
 */
package app.ui;

import com.ss.android.ugc.aweme.im.message.content.FakeMsgContent;

public final class SuggestedReplyFakeMsgContent implements FakeMsgContent {
    public final int msgType;
    public final String text;
    public final String uuid;

    public SuggestedReplyFakeMsgContent(String text, String uuid) {
        this.text = text;
        this.uuid = uuid;
        this.msgType = 1041;
    }

    @Override
    public final int getMsgType() {
        return this.msgType;
    }
}
