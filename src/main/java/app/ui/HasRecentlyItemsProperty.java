/*
 * Kotlin property reference whose get casts its argument to BotCenterState and returns its
 * hasRecentlyItems field.
 */
package app.ui;

public final class HasRecentlyItemsProperty extends PropertyReference {
    public static final HasRecentlyItemsProperty INSTANCE = new HasRecentlyItemsProperty();

    @Override
    public final Object get(Object o) {
        return ((BotCenterState) o).hasRecentlyItems;
    }

    public HasRecentlyItemsProperty() {
        super(BotCenterState.class, "hasRecentlyItems", "getHasRecentlyItems()Z", 0);
    }
}
