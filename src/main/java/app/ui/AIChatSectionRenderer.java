/*
 * ItemFactory whose now() returns a fresh state from the wrapped ChatCellFactory's state supplier
 * on every call.
 */
package app.ui;

import java.util.ArrayList;
import java.util.List;

public final class AIChatSectionRenderer implements ItemFactory<DiffableItem> {
    public final ChatCellFactory<Enum<Object>, DiffableItem> factory;

    public AIChatSectionRenderer(ChatCellFactory<Enum<Object>, DiffableItem> chatCellFactory) {
        this.factory = chatCellFactory;
    }

    @Override // ItemFactory
    public final DiffableItem now(List<? extends IMessageList> list, IMessageList item, int position, String key) {
        StateSupplier<DiffableItem> stateSupplier = this.factory.getStateSupplier();
        // Wraps each message of list in a ChatItemWrapper, in list order. The item, position and
        // key arguments are not read.
        ArrayList wrappers = new ArrayList<>(_01x5.LJIJJ(list, 10));
        for (IMessageList message : list) {
            wrappers.add(new ChatItemWrapper(message));
        }
        return stateSupplier.createState();
    }
}
