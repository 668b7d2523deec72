/*
 * ItemFactory that hands cell creation to a message-list protocol, passing only the index, message
 * and list.
 */
package app.ui;

import com.ss.android.ugc.aweme.im.messagelist.api.cell.IMMessageListProtocol;

import java.util.List;

public final class ProtocolCellFactory<T extends DiffItem2> implements ItemFactory {
    public final IMMessageListProtocol<T> protocol;

    public ProtocolCellFactory(IMMessageListProtocol<T> protocol) {
        this.protocol = protocol;
    }

    @Override
    public DiffItem2 create(List list, ChatMessage4 message, int index, String msgId) {
        // Arguments are reordered into the protocol's index, message, list order.
        return this.protocol.createCell(index, message, list);
    }
}
