/*
 * Shared property accessor that returns the group name empty-error event from a
 * PublicGroupCreationState, described by its getter's JVM signature.
 */
package app.ui;

public final class GroupNameEmptyErrorProperty extends PropertyAccessor {
    public static final GroupNameEmptyErrorProperty INSTANCE = new GroupNameEmptyErrorProperty();

    @Override
    public final Object get(Object obj) {
        return ((PublicGroupCreationState) obj).groupNameEmptyErrorEvent;
    }

    public GroupNameEmptyErrorProperty() {
        super(PublicGroupCreationState.class, "groupNameEmptyErrorEvent",
                "getGroupNameEmptyErrorEvent()Lcom/bytedance/assem/arch/extensions/AssemEvent;", 0);
    }
}
