/*
 * Item strategy type whose create builds an AllValidGrouping stamped with this type's registered
 * name.
 */
package app.ui;

public final class ItemTypeAllEnd extends ItemStrategyType {
    public static final ItemTypeAllEnd INSTANCE = new ItemTypeAllEnd();

    @Override
    public final GroupStrategy create() {
        GroupStrategy strategy = new AllValidGrouping();
        strategy.typeName = INSTANCE.name;
        return strategy;
    }
}
