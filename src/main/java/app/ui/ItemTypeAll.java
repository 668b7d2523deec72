/*
 * Item strategy type whose create builds a SameRulesMatcher, stamped with this type's registered
 * name.
 */
package app.ui;

public final class ItemTypeAll extends ItemStrategyType {
    public static final ItemTypeAll INSTANCE = new ItemTypeAll();

    @Override
    public final GroupStrategy create() {
        GroupStrategy strategy = new SameRulesMatcher();
        strategy.typeName = INSTANCE.name;
        return strategy;
    }
}
