/*
 * Reads memberList from a GroupChatState exactly as MemberListProperty does, as a separate
 * property reference with its own shared INSTANCE.
 */
package app.ui;

public final class MemberListPropertyAlt extends PropertyReference {
    public static final MemberListPropertyAlt INSTANCE = new MemberListPropertyAlt();

    public MemberListPropertyAlt() {
        super(GroupChatState.class, "memberList", "getMemberList()Lcom/bytedance/assem/arch/extensions/AssemEvent;", 0);
    }

    @Override
    public final Object get(Object obj) {
        return ((GroupChatState) obj).memberList;
    }
}
