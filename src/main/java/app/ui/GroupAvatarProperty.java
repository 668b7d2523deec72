/*
 * Property reference reading groupAvatar from an InviteLinkState; get casts its argument, so any
 * other type throws ClassCastException.
 */
package app.ui;

public final class GroupAvatarProperty extends NamedPropertyReference {
    public static final GroupAvatarProperty INSTANCE = new GroupAvatarProperty();

    @Override
    public Object get(Object instance) {
        return ((InviteLinkState) instance).groupAvatar;
    }

    public GroupAvatarProperty() {
        super(InviteLinkState.class, "groupAvatar", "getGroupAvatar()Ljava/lang/String;", 0);
    }
}
