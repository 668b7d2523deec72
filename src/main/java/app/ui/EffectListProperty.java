/*
 * Singleton property reference that reads effectListWithDefaultPosition from a
 * CameraEffectCarouselStates. get casts its argument, so an object of another type throws
 * ClassCastException.
 */
package app.ui;

public final class EffectListProperty extends PropertyReference {
    public static final EffectListProperty INSTANCE = new EffectListProperty();

    public EffectListProperty() {
        super(CameraEffectCarouselStates.class, "effectListWithDefaultPosition", "getEffectListWithDefaultPosition()Lcom/bytedance/als/ui/state/UIEvent;", 0);
    }

    @Override
    public final Object get(Object obj) {
        return ((CameraEffectCarouselStates) obj).effectListWithDefaultPosition;
    }
}
