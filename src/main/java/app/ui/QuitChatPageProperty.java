/*
 * Property reference that reads the quitChatPage event field of a GroupChatState; arguments of any
 * other type fail the cast.
 */
package app.ui;

public final class QuitChatPageProperty extends PropertyReference1Impl {
    public static final QuitChatPageProperty INSTANCE = new QuitChatPageProperty();

    public QuitChatPageProperty() {
        super(GroupChatState.class, "quitChatPage", "getQuitChatPage()Lcom/bytedance/assem/arch/extensions/AssemEvent;", 0);
    }

    @Override
    public final Object get(Object obj) {
        return ((GroupChatState) obj).quitChatPage;
    }
}
