/*
 * Property reference that reads the memberList event of a GroupChatState, declared as an
 * AssemEvent, through one shared INSTANCE.
 */
package app.ui;

public final class MemberListProperty extends PropertyReference {
    public static final MemberListProperty INSTANCE = new MemberListProperty();

    public MemberListProperty() {
        super(GroupChatState.class, "memberList", "getMemberList()Lcom/bytedance/assem/arch/extensions/AssemEvent;", 0);
    }

    @Override
    public final Object get(Object obj) {
        return ((GroupChatState) obj).memberList;
    }
}
