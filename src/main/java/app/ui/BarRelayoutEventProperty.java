/*
 * Singleton property reference that exposes the relayoutEvent field of CameraEffectCarouselStates;
 * get casts its target to that class and reads the field.
 */
package app.ui;

public final class BarRelayoutEventProperty extends PropertyReference3 {
    public static final BarRelayoutEventProperty INSTANCE = new BarRelayoutEventProperty();

    public BarRelayoutEventProperty() {
        super(CameraEffectCarouselStates.class, "relayoutEvent", "getRelayoutEvent()Lcom/bytedance/als/ui/state/UIEvent;", 0);
    }

    @Override
    public final Object get(Object target) {
        return ((CameraEffectCarouselStates) target).relayoutEvent;
    }
}
