/*
 * Singleton property reference to PinConfirmViewState.isPinMasked. get casts the receiver and
 * returns the boolean field, boxed.
 */
package app.ui;

public final class PinMaskedProperty extends PropertyReference {

    public static final PinMaskedProperty INSTANCE;

    public PinMaskedProperty() {
        super(PinConfirmViewState.class, "isPinMasked", "isPinMasked()Z", 0);
    }

    @Override
    public final Object get(Object obj) {
        return ((PinConfirmViewState) obj).isPinMasked;
    }

    static {
        PinMaskedProperty property = new PinMaskedProperty();
        INSTANCE = property;
    }
}
