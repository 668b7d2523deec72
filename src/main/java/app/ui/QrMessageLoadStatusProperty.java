/*
 * Property reference that reads the qrMessageLoadStatus event of an AuthState, declared as an
 * AssemEvent, through one shared INSTANCE for state observers.
 */
package app.ui;

public final class QrMessageLoadStatusProperty extends PropertyReference {
    public static final QrMessageLoadStatusProperty INSTANCE = new QrMessageLoadStatusProperty();

    public QrMessageLoadStatusProperty() {
        super(AuthState.class, "qrMessageLoadStatus", "getQrMessageLoadStatus()Lcom/bytedance/assem/arch/extensions/AssemEvent;", 0);
    }

    @Override
    public final Object get(Object obj) {
        return ((AuthState) obj).qrMessageLoadStatus;
    }
}
