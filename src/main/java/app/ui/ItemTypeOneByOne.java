/*
 * Item strategy type whose create builds a WholeGroupStrategy, stamped with this type's registered
 * name.
 */
package app.ui;

public final class ItemTypeOneByOne extends ItemStrategyType {
    public static final ItemTypeOneByOne INSTANCE = new ItemTypeOneByOne();

    @Override
    public final GroupStrategy create() {
        GroupStrategy strategy = new WholeGroupStrategy();
        strategy.typeName = INSTANCE.name;
        return strategy;
    }
}
