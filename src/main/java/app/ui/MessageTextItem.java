/*
 * Snapshots a server message's uuid, mix feed, feed text and kind at construction for display as a
 * text item.
 */
package app.ui;

import com.ss.android.ugc.aweme.commercialize.chatagent.msg.base.api.CommerceAgentMixFeed;
import com.ss.android.ugc.aweme.commercialize.chatagent.msg.base.api.Message;

public class MessageTextItem implements AgentItem {

    public final ServerMessage source;
    public final String uuid;
    public final CommerceAgentMixFeed feed;
    public final String text;
    public final int kind;

    public String getText() {
        return text;
    }

    public MessageTextItem(ServerMessage msg) {
        this.source = msg;
        Message message = msg.message;
        this.uuid = message.uuid;
        this.feed = message.getMixFeed();
        String rawText = null;
        // text stays null when the message has no mix feed; kind is read from the message
        // regardless.
        if (feed != null) {
            rawText = feed.text;
        }
        this.text = rawText;
        this.kind = msg.message.kind;
    }
}
