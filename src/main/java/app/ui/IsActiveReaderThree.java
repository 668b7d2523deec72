/*
 * Property-reference singleton returning an ExposureState3's isActive; a non-ExposureState3
 * argument fails the cast with ClassCastException.
 */
package app.ui;

public final class IsActiveReaderThree extends PropertyReference {
    public static final IsActiveReaderThree INSTANCE;

    static {
        INSTANCE = new IsActiveReaderThree();
    }

    public IsActiveReaderThree() {
        super(ExposureState3.class, "isActive", "isActive()Ljava/lang/Boolean;", 0);
    }

    @Override
    public final Object get(Object obj) {
        Object value = ((ExposureState3) obj).isActive;
        return value;
    }
}
