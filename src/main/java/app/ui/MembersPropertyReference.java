/*
 * Singleton property reference to GroupChatVmState.members; get casts its argument, so any other
 * type throws ClassCastException.
 */
package app.ui;

public final class MembersPropertyReference extends PropertyReferenceBase {
    public static final MembersPropertyReference INSTANCE = new MembersPropertyReference();

    @Override
    public final Object get(Object obj) {
        return ((GroupChatVmState) obj).members;
    }

    public MembersPropertyReference() {
        super(GroupChatVmState.class, "members", "getMembers()Ljava/util/List;", 0);
    }
}
