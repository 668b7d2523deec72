/*
 * Reference object for ExposureState.isExposed whose get returns the field's Boolean value;
 * INSTANCE is the only copy built here.
 */
package app.ui;

public final class ExposedStateProperty extends PropertyReferenceBase {
    public static final ExposedStateProperty INSTANCE = new ExposedStateProperty();

    public ExposedStateProperty() {
        super(ExposureState.class, "isExposed", "isExposed()Ljava/lang/Boolean;", 0);
    }

    @Override
    public final Object get(Object obj) {
        return ((ExposureState) obj).isExposed;
    }
}
