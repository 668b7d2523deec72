/*
 * Singleton property reference that exposes the relayoutEvent field of SlideSlipReloadStates; get
 * casts its target to that class and reads the field.
 */
package app.ui;

public final class GridRelayoutEventProperty extends PropertyReference3 {
    public static final GridRelayoutEventProperty INSTANCE = new GridRelayoutEventProperty();

    public GridRelayoutEventProperty() {
        super(SlideSlipReloadStates.class, "relayoutEvent", "getRelayoutEvent()Lcom/bytedance/als/ui/state/UIEvent;", 0);
    }

    @Override
    public final Object get(Object target) {
        return ((SlideSlipReloadStates) target).relayoutEvent;
    }
}
