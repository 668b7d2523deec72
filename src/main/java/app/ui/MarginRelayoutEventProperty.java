/*
 * Singleton property reference that exposes the relayoutEvent field of FullWidthSceneStates; get
 * casts its target to that class and reads the field.
 */
package app.ui;

public final class MarginRelayoutEventProperty extends PropertyReference3 {
    public static final MarginRelayoutEventProperty INSTANCE = new MarginRelayoutEventProperty();

    public MarginRelayoutEventProperty() {
        super(FullWidthSceneStates.class, "relayoutEvent", "getRelayoutEvent()Lcom/bytedance/als/ui/state/UIEvent;", 0);
    }

    @Override
    public final Object get(Object target) {
        return ((FullWidthSceneStates) target).relayoutEvent;
    }
}
