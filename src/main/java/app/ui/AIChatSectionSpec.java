/*
 * Section description exposed as lists of cell providers, cell classes and item factories,
 * together with an enum key, a cell config and a message filter.
 */
package app.ui;

import com.bytedance.ies.powerlist.PowerCell;

import java.util.List;

public interface AIChatSectionSpec<ENUM extends Enum<ENUM>> {
    List<CellProvider<? extends DiffableItem>> getCells();

    List<Class<? extends PowerCell<?>>> getCellClasses();

    SectionCellConfig getCellConfig();

    ENUM getEnumKey();

    List<ItemFactory<?>> getItemFactories();

    List<IMessageList> filterItems(List<? extends IMessageList> items);
}
