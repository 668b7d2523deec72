/*
 * Singleton property reference that exposes the relayoutEvent field of CarouselBottomFuncStates;
 * get casts its target to that class and reads the field.
 */
package app.ui;

public final class FooterRelayoutEventProperty extends PropertyReference3 {
    public static final FooterRelayoutEventProperty INSTANCE = new FooterRelayoutEventProperty();

    public FooterRelayoutEventProperty() {
        super(CarouselBottomFuncStates.class, "relayoutEvent", "getRelayoutEvent()Lcom/bytedance/als/ui/state/UIEvent;", 0);
    }

    @Override
    public final Object get(Object target) {
        return ((CarouselBottomFuncStates) target).relayoutEvent;
    }
}
