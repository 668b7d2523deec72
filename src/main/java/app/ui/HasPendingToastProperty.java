/*
 * Unbound property reference for "hasPendingToast" on AssemViewModel2, shared through INSTANCE.
 * get returns the pendingToast field of the object passed in, which must be an AssemViewModel2.
 */
package app.ui;

public final class HasPendingToastProperty extends ReceiverPropertyReference {
    public static final HasPendingToastProperty INSTANCE = new HasPendingToastProperty();

    public HasPendingToastProperty() {
        super(AssemViewModel2.class, "hasPendingToast", "getHasPendingToast()Lcom/bytedance/assem/arch/extensions/AssemEvent;", 0);
    }

    @Override
    public final Object get(Object obj) {
        return ((AssemViewModel2) obj).pendingToast;
    }
}
