/*
 * Property reference that reads groupName from a GroupChatState; the constructor passes the owner
 * class, the name and the JVM getter signature.
 */
package app.ui;

public final class ConversationGroupNameProperty extends NamedPropertyReference {
    public static final ConversationGroupNameProperty INSTANCE = new ConversationGroupNameProperty();

    @Override
    public Object get(Object instance) {
        return ((GroupChatState) instance).groupName;
    }

    public ConversationGroupNameProperty() {
        super(GroupChatState.class, "groupName", "getGroupName()Ljava/lang/String;", 0);
    }
}
