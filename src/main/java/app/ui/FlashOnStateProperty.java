/*
 * Kotlin property reference that casts its argument to CarouselBottomFuncStates and returns its
 * flashOn boolean.
 */
package app.ui;

public final class FlashOnStateProperty extends PropertyReference1Impl {
    public static final FlashOnStateProperty INSTANCE = new FlashOnStateProperty();

    public FlashOnStateProperty() {
        super(CarouselBottomFuncStates.class, "flashOn", "getFlashOn()Z", 0);
    }

    @Override
    public final Object get(Object obj) {
        return ((CarouselBottomFuncStates) obj).flashOn;
    }
}
