/*
 * Singleton property reference that returns the isActive value of an ExposureState3; it is built
 * once in the static initialiser and shared through INSTANCE.
 */
package app.ui;

public final class IsActiveGetter extends PropertyReference {
    public static final IsActiveGetter INSTANCE;

    static {
        INSTANCE = new IsActiveGetter();
    }

    public IsActiveGetter() {
        super(ExposureState3.class, "isActive", "isActive()Ljava/lang/Boolean;", 0);
    }

    @Override
    public final Object get(Object obj) {
        Object value = ((ExposureState3) obj).isActive;
        return value;
    }
}
