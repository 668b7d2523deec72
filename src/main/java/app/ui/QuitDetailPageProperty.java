/*
 * Reads the quitDetailPage event field from a GroupChatState through a property reference
 * described by its getter signature.
 */
package app.ui;

public final class QuitDetailPageProperty extends PropertyReference1Impl {
    public static final QuitDetailPageProperty INSTANCE = new QuitDetailPageProperty();

    public QuitDetailPageProperty() {
        super(GroupChatState.class, "quitDetailPage", "getQuitDetailPage()Lcom/bytedance/assem/arch/extensions/AssemEvent;", 0);
    }

    @Override
    public final Object get(Object obj) {
        return ((GroupChatState) obj).quitDetailPage;
    }
}
