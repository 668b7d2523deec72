/*
 * Adapts one AIChatConvertibleSection into an AIChatSectionSpec. The key, cell config, cell class
 * and item factory are read once in the constructor, and each list getter returns a one-element
 * list. Only filterItems calls back into the section on each use.
 */
package app.ui;

import com.bytedance.ies.powerlist.PowerCell;

import java.util.Collections;
import java.util.List;

public final class AIChatSectionSpecImpl<ENUM extends Enum<ENUM>> implements AIChatSectionSpec<ENUM> {
    public final SectionCellConfig cellFilter;
    public final List<Class<? extends PowerCell<?>>> cellClasses;
    public final AIChatConvertibleSection<ENUM, DiffableItem> convertor;
    public final ENUM enumKey;
    public final List<ItemFactory<?>> itemFactories;
    public final List<CellProvider<? extends DiffableItem>> providers;

    public AIChatSectionSpecImpl(AIChatConvertibleSection<ENUM, DiffableItem> section) {
        this.convertor = section;
        this.enumKey = section.getEnumKey();
        this.cellFilter = section.getCellConfig();
        // Collections.singletonList gives immutable one-element lists, so callers cannot add more
        // cells or factories to this spec.
        this.cellClasses = Collections.singletonList(section.getCellClass());
        this.itemFactories = Collections.singletonList(section.getItemFactory());
        // The section itself is the only CellProvider, since AIChatConvertibleSection extends
        // CellProvider.
        this.providers = Collections.singletonList(section);
    }

    @Override // AIChatSectionSpec
    public final List<CellProvider<? extends DiffableItem>> getCells() {
        return this.providers;
    }

    @Override // AIChatSectionSpec
    public final List<ItemFactory<?>> getItemFactories() {
        return this.itemFactories;
    }

    @Override // AIChatSectionSpec
    public final List<Class<? extends PowerCell<?>>> getCellClasses() {
        return this.cellClasses;
    }

    @Override // AIChatSectionSpec
    public final List<IMessageList> filterItems(List<? extends IMessageList> list) {
        // Delegates on every call, so filtering follows the section's current logic rather than a
        // snapshot.
        return this.convertor.filterItems(list);
    }

    @Override // AIChatSectionSpec
    public final ENUM getEnumKey() {
        return this.enumKey;
    }

    @Override // AIChatSectionSpec
    public final SectionCellConfig getCellConfig() {
        return this.cellFilter;
    }
}
