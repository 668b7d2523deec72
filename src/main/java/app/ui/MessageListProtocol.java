/*
 * Describes one message-list section: a filter, a method that narrows a message list, an enabled
 * flag and the section's protocol enum.
 */
package app.ui;

import com.ss.android.ugc.aweme.im.messagelist.api.cell.MessageListProtocolEnum;

import java.util.List;

public interface MessageListProtocol {

    public MessageFilter10 getFilter();

    public List<ChatMessage4> filterMessages(List<? extends ChatMessage4> messages);

    public boolean isEnabled();

    public MessageListProtocolEnum getProtocolEnum();


}
