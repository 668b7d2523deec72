/*
 * Singleton property reference that reads errorContent from a PinConfirmViewState. get casts its
 * receiver, so any other type throws ClassCastException.
 */
package app.ui;

public final class ErrorContentProperty extends PropertyReference {

    public static final ErrorContentProperty INSTANCE = new ErrorContentProperty();

    public ErrorContentProperty() {
        super(PinConfirmViewState.class, "errorContent", "getErrorContent()Ljava/lang/String;", 0);
    }

    @Override
    public final Object get(Object receiver) {
        return ((PinConfirmViewState) receiver).errorContent;
    }
}
