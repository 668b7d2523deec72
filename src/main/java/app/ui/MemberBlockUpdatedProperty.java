/*
 * Property reference that reads the memberBlockUpdated event of a GroupChatState, declared as an
 * AssemEvent, through one shared INSTANCE for observers.
 */
package app.ui;

public final class MemberBlockUpdatedProperty extends PropertyReference {
    public static final MemberBlockUpdatedProperty INSTANCE = new MemberBlockUpdatedProperty();

    public MemberBlockUpdatedProperty() {
        super(GroupChatState.class, "memberBlockUpdated", "getMemberBlockUpdated()Lcom/bytedance/assem/arch/extensions/AssemEvent;", 0);
    }

    @Override
    public final Object get(Object obj) {
        return ((GroupChatState) obj).memberBlockUpdated;
    }
}
