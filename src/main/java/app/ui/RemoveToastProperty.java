/*
 * Property reference that returns the removeToast event held by a GroupChatState; the cast rejects
 * other types.
 */
package app.ui;

public final class RemoveToastProperty extends PropertyReference1Impl {
    public static final RemoveToastProperty INSTANCE = new RemoveToastProperty();

    public RemoveToastProperty() {
        super(GroupChatState.class, "removeToast", "getRemoveToast()Lcom/bytedance/assem/arch/extensions/AssemEvent;", 0);
    }

    @Override
    public final Object get(Object obj) {
        return ((GroupChatState) obj).removeToast;
    }
}
