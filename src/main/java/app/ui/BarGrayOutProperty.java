/*
 * Singleton property reference that exposes the boolean grayOut field of
 * CameraEffectCarouselStates, returned boxed from get.
 */
package app.ui;

public final class BarGrayOutProperty extends PropertyReference3 {
    public static final BarGrayOutProperty INSTANCE = new BarGrayOutProperty();

    public BarGrayOutProperty() {
        super(CameraEffectCarouselStates.class, "grayOut", "getGrayOut()Z", 0);
    }

    @Override
    public final Object get(Object target) {
        return ((CameraEffectCarouselStates) target).grayOut;
    }
}
