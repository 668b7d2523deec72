/*
 * Shared property accessor that returns the members list from a GroupChatVmState, under its getter
 * signature.
 */
package app.ui;

public final class MembersProperty extends PropertyAccessor {
    public static final MembersProperty INSTANCE = new MembersProperty();

    @Override
    public final Object get(Object obj) {
        return ((GroupChatVmState) obj).members;
    }

    public MembersProperty() {
        super(GroupChatVmState.class, "members", "getMembers()Ljava/util/List;", 0);
    }
}
