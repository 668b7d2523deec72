/*
 * Property-reference singleton for ExposureState3's isVisible; get casts its argument and returns
 * that field, throwing ClassCastException on any other type.
 */
package app.ui;

public final class IsVisibleReader extends PropertyReference {
    public static final IsVisibleReader INSTANCE;

    static {
        INSTANCE = new IsVisibleReader();
    }

    public IsVisibleReader() {
        super(ExposureState3.class, "isVisible", "isVisible()Ljava/lang/Boolean;", 0);
    }

    @Override
    public final Object get(Object obj) {
        Object value = ((ExposureState3) obj).isVisible;
        return value;
    }
}
