/*
 * Property reference to the canLongPress field of DisplayConfig, exposed as a shared INSTANCE; get
 * casts the receiver and reads the field directly.
 */
package app.ui;

public final class CanLongPressProperty2 extends PropertyReferenceBase {
    public static final CanLongPressProperty2 INSTANCE = new CanLongPressProperty2();

    public CanLongPressProperty2() {
        super(DisplayConfig.class, "canLongPress", "getCanLongPress()Z", 0);
    }

    @Override
    public final Object get(Object receiver) {
        return ((DisplayConfig) receiver).canLongPress;
    }
}
