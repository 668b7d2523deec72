/*
 * Property reference that reads the int groupRole of a GroupChatState, boxed to an Integer,
 * through one shared INSTANCE.
 */
package app.ui;

public final class GroupRoleProperty extends PropertyReference {
    public static final GroupRoleProperty INSTANCE = new GroupRoleProperty();

    public GroupRoleProperty() {
        super(GroupChatState.class, "groupRole", "getGroupRole()I", 0);
    }

    @Override
    public final Object get(Object obj) {
        return Integer.valueOf(((GroupChatState) obj).groupRole);
    }
}
