/*
 * Shared property accessor that returns the group description empty-error event from a
 * PublicGroupCreationState. It is registered with the getter's name and JVM signature.
 */
package app.ui;

public final class GroupDescriptionEmptyErrorProperty extends PropertyAccessor {
    public static final GroupDescriptionEmptyErrorProperty INSTANCE = new GroupDescriptionEmptyErrorProperty();

    @Override
    public final Object get(Object obj) {
        return ((PublicGroupCreationState) obj).groupDescriptionEmptyErrorEvent;
    }

    public GroupDescriptionEmptyErrorProperty() {
        super(PublicGroupCreationState.class, "groupDescriptionEmptyErrorEvent",
                "getGroupDescriptionEmptyErrorEvent()Lcom/bytedance/assem/arch/extensions/AssemEvent;", 0);
    }
}
