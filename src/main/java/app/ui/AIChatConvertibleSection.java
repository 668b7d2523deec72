/*
 * Describes one chat section: its enum key, cell class, cell config, item factory and message
 * filter. AIChatSectionSpecImpl wraps such a section into a spec.
 */
package app.ui;

import com.bytedance.ies.powerlist.PowerCell;

import java.util.List;

public interface AIChatConvertibleSection<ENUM extends Enum<ENUM>, T extends DiffableItem> extends AIChatConvertible<ENUM>, CellProvider<T> {
    List<IMessageList> filterItems(List<? extends IMessageList> messages);

    ENUM getEnumKey();

    @Override // CellProvider
    Class<? extends PowerCell<T>> getCellClass();

    SectionCellConfig getCellConfig();

    ItemFactory<T> getItemFactory();
}
