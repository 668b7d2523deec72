/*
 * Shared property reference for ModeratorState2.isEmptyList. get casts its argument to
 * ModeratorState2 and returns that field, so any other type throws ClassCastException.
 */
package app.ui;

public final class IsEmptyListProperty extends StatePropertyReference {
    public static final IsEmptyListProperty INSTANCE = new IsEmptyListProperty();

    public IsEmptyListProperty() {
        super(ModeratorState2.class, "isEmptyList", "isEmptyList()Lcom/bytedance/assem/arch/extensions/Async;", 0);
    }

    @Override
    public final Object get(Object obj) {
        return ((ModeratorState2) obj).isEmptyList;
    }
}
