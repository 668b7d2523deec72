/*
 * Singleton property reference that exposes the marginState field of CameraEffectCarouselStates;
 * get casts its target to that class and reads the field.
 */
package app.ui;

public final class BarMarginStateProperty extends PropertyReference3 {
    public static final BarMarginStateProperty INSTANCE = new BarMarginStateProperty();

    public BarMarginStateProperty() {
        super(CameraEffectCarouselStates.class, "marginState", "getMarginState()Lcom/bytedance/als/ui/state/UIEvent;", 0);
    }

    @Override
    public final Object get(Object target) {
        return ((CameraEffectCarouselStates) target).marginState;
    }
}
