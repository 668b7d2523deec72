/*
 * Singleton property reference that returns the isVisible value of an ExposureState3; it is built
 * once in the static initialiser and shared through INSTANCE.
 */
package app.ui;

public final class IsVisibleGetter extends PropertyReference {
    public static final IsVisibleGetter INSTANCE;

    static {
        INSTANCE = new IsVisibleGetter();
    }

    public IsVisibleGetter() {
        super(ExposureState3.class, "isVisible", "isVisible()Ljava/lang/Boolean;", 0);
    }

    @Override
    public final Object get(Object obj) {
        Object value = ((ExposureState3) obj).isVisible;
        return value;
    }
}
