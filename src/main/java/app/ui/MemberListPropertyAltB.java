/*
 * Reads memberList from a GroupChatState exactly as MemberListProperty does, as another separate
 * property reference with its own shared INSTANCE.
 */
package app.ui;

public final class MemberListPropertyAltB extends PropertyReference {
    public static final MemberListPropertyAltB INSTANCE = new MemberListPropertyAltB();

    public MemberListPropertyAltB() {
        super(GroupChatState.class, "memberList", "getMemberList()Lcom/bytedance/assem/arch/extensions/AssemEvent;", 0);
    }

    @Override
    public final Object get(Object obj) {
        return ((GroupChatState) obj).memberList;
    }
}
