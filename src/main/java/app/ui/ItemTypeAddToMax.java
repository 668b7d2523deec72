/*
 * Item strategy type whose create builds a MaxTeamGrouping stamped with this type's registered
 * name.
 */
package app.ui;

public final class ItemTypeAddToMax extends ItemStrategyType {
    public static final ItemTypeAddToMax INSTANCE = new ItemTypeAddToMax();

    @Override
    public final GroupStrategy create() {
        GroupStrategy strategy = new MaxTeamGrouping();
        strategy.typeName = INSTANCE.name;
        return strategy;
    }
}
