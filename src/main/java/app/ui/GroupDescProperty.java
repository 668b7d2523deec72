/*
 * Property reference that reads the groupDesc string field of a GroupChatState, as described by
 * its getter signature.
 */
package app.ui;

public final class GroupDescProperty extends PropertyReference1Impl {
    public static final GroupDescProperty INSTANCE = new GroupDescProperty();

    public GroupDescProperty() {
        super(GroupChatState.class, "groupDesc", "getGroupDesc()Ljava/lang/String;", 0);
    }

    @Override
    public final Object get(Object obj) {
        return ((GroupChatState) obj).groupDesc;
    }
}
