/*
 * Property reference that reads the groupAvatar string of a GroupChatState, exposed through one
 * shared INSTANCE for callers.
 */
package app.ui;

public final class GroupAvatarProperty2 extends PropertyReference {
    public static final GroupAvatarProperty2 INSTANCE = new GroupAvatarProperty2();

    public GroupAvatarProperty2() {
        super(GroupChatState.class, "groupAvatar", "getGroupAvatar()Ljava/lang/String;", 0);
    }

    @Override
    public final Object get(Object obj) {
        return ((GroupChatState) obj).groupAvatar;
    }
}
