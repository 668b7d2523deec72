/*
 * Singleton property reference for ExposureState3's isActive; get casts its argument to
 * ExposureState3 and returns that field.
 */
package app.ui;

public final class IsActiveReaderFour extends PropertyReference {
    public static final IsActiveReaderFour INSTANCE;

    static {
        INSTANCE = new IsActiveReaderFour();
    }

    public IsActiveReaderFour() {
        super(ExposureState3.class, "isActive", "isActive()Ljava/lang/Boolean;", 0);
    }

    @Override
    public final Object get(Object obj) {
        Object value = ((ExposureState3) obj).isActive;
        return value;
    }
}
