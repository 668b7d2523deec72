/*
 * Shared property reference for the isExposed Boolean of ExposureState, read directly from the
 * field by get on a cast receiver.
 */
package app.ui;

public final class ExposedMarkProperty extends PropertyReferenceBase {
    public static final ExposedMarkProperty INSTANCE = new ExposedMarkProperty();

    public ExposedMarkProperty() {
        super(ExposureState.class, "isExposed", "isExposed()Ljava/lang/Boolean;", 0);
    }

    @Override
    public final Object get(Object obj) {
        return ((ExposureState) obj).isExposed;
    }
}
