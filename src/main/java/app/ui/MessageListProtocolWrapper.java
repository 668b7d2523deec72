/*
 * Adapts an IMMessageListProtocol to AIChatConvertibleSection. The constructor reads the filter,
 * enum, cell class and view type from the protocol once and caches them, so later changes in what
 * the protocol returns are not seen. filterMessages alone calls the protocol each time. Cells come
 * from a ProtocolCellFactory over the same protocol, and convert wraps this section in an
 * AIChatSectionSpecImpl.
 */
package app.ui;

import com.bytedance.ies.powerlist.PowerCell;
import com.ss.android.ugc.aweme.im.messagelist.api.cell.IMMessageListProtocol;
import com.ss.android.ugc.aweme.im.messagelist.api.cell.MessageListProtocolEnum;

import java.util.List;

public final class MessageListProtocolWrapper implements AIChatConvertibleSection {
    public final Class<? extends PowerCell<DiffItem2>> cellClass;
    public final MessageFilter10 filter;
    public final ProtocolCellFactory itemFactory;
    public final IMMessageListProtocol<DiffItem2> protocol;
    public final MessageListProtocolEnum protocolEnum;
    public final Integer viewType;

    public MessageListProtocolWrapper(IMMessageListProtocol<DiffItem2> protocol) {
        this.protocol = protocol;
        this.filter = protocol.getFilter();
        this.protocolEnum = protocol.getProtocolEnum();
        // Shares the wrapped protocol, so cells are created by the same object that filters the
        // messages.
        this.itemFactory = new ProtocolCellFactory<>(protocol);
        this.cellClass = protocol.getCellClass();
        this.viewType = protocol.getViewType();
    }

    @Override
    public List filterMessages(List messages) {
        // Not cached: each call filters the given list afresh through the protocol.
        return this.protocol.filterMessages(messages);
    }

    @Override
    public Enum getProtocolEnum() {
        return this.protocolEnum;
    }

    @Override
    public MessageFilter10 getFilter() {
        return this.filter;
    }

    @Override
    public ItemFactory<DiffItem2> getItemFactory() {
        return this.itemFactory;
    }

    @Override
    public Class<? extends PowerCell<DiffItem2>> getCellClass() {
        return this.cellClass;
    }

    @Override
    public Integer getViewType() {
        return this.viewType;
    }

    @Override
    public Class<DiffItem2> getModelClass() {
        return null;
    }

    @Override
    public AIChatSectionSpec<MessageListProtocolEnum> convert() {
        // The double cast only changes the spec's generic type; nothing is converted at runtime.
        return (AIChatSectionSpec<MessageListProtocolEnum>) (AIChatSectionSpec) new AIChatSectionSpecImpl((AIChatConvertibleSection) this);
    }
}
