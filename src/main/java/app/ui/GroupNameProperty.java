/*
 * Property reference reading groupName from an InviteLinkState, with the JVM getter signature
 * passed to NamedPropertyReference.
 */
package app.ui;

public final class GroupNameProperty extends NamedPropertyReference {
    public static final GroupNameProperty INSTANCE = new GroupNameProperty();

    @Override
    public Object get(Object instance) {
        return ((InviteLinkState) instance).groupName;
    }

    public GroupNameProperty() {
        super(InviteLinkState.class, "groupName", "getGroupName()Ljava/lang/String;", 0);
    }
}
