/*
 * Kotlin property reference that reads the boolean flashOn field of a BottomTabWidgetStates.
 */
package app.ui;

public final class FlashOnProperty extends PropertyReference1Impl {
    public static final FlashOnProperty INSTANCE = new FlashOnProperty();

    public FlashOnProperty() {
        super(BottomTabWidgetStates.class, "flashOn", "getFlashOn()Z", 0);
    }

    @Override
    public final Object get(Object obj) {
        return ((BottomTabWidgetStates) obj).flashOn;
    }
}
