/*
 * Property-reference singleton that reads isActive from an ExposureState3; INSTANCE is created
 * once at class initialisation.
 */
package app.ui;

public final class IsActiveReader extends PropertyReference {
    public static final IsActiveReader INSTANCE;

    static {
        INSTANCE = new IsActiveReader();
    }

    public IsActiveReader() {
        super(ExposureState3.class, "isActive", "isActive()Ljava/lang/Boolean;", 0);
    }

    @Override
    public final Object get(Object obj) {
        Object value = ((ExposureState3) obj).isActive;
        return value;
    }
}
