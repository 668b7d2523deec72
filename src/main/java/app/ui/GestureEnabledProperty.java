/*
 * Singleton mutable property reference that reads and writes the public enableGesture field of a
 * BooleanModel, boxing it on get; set unboxes a Boolean, so null throws NullPointerException.
 */
package app.ui;

public final class GestureEnabledProperty extends MutablePropertyReference {
    public static final GestureEnabledProperty INSTANCE = new GestureEnabledProperty();

    @Override
    public final Object get(Object obj) {
        return Boolean.valueOf(((BooleanModel) obj).enableGesture);
    }

    @Override
    public final void set(Object obj, Object obj2) {
        ((BooleanModel) obj).enableGesture = ((Boolean) obj2).booleanValue();
    }

    public GestureEnabledProperty() {
        super(BooleanModel.class, "enableGesture", "getEnableGesture()Z", 0);
    }
}
