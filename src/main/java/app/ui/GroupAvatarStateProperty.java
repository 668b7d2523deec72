/*
 * Property reference that reads the groupAvatar string of a GroupChatVmState rather than
 * GroupChatState, exposed through one shared INSTANCE.
 */
package app.ui;

public final class GroupAvatarStateProperty extends PropertyReference {
    public static final GroupAvatarStateProperty INSTANCE = new GroupAvatarStateProperty();

    public GroupAvatarStateProperty() {
        super(GroupChatVmState.class, "groupAvatar", "getGroupAvatar()Ljava/lang/String;", 0);
    }

    @Override
    public final Object get(Object obj) {
        return ((GroupChatVmState) obj).groupAvatar;
    }
}
