/*
 * Property reference to the canLongPress field of DisplayConfig, exposed as a shared INSTANCE; get
 * casts the receiver and reads the field directly.
 */
package app.ui;

public final class CanLongPressProperty1 extends PropertyReferenceBase {
    public static final CanLongPressProperty1 INSTANCE = new CanLongPressProperty1();

    public CanLongPressProperty1() {
        super(DisplayConfig.class, "canLongPress", "getCanLongPress()Z", 0);
    }

    @Override
    public final Object get(Object receiver) {
        return ((DisplayConfig) receiver).canLongPress;
    }
}
