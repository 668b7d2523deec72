/*
 * Singleton property reference that exposes the relayoutEvent field of EffectBarWidgetStates; get
 * casts its target and reads the field.
 */
package app.ui;

public final class RelayoutEventProperty2 extends PropertyReference3 {
    public static final RelayoutEventProperty2 INSTANCE = new RelayoutEventProperty2();

    public RelayoutEventProperty2() {
        super(EffectBarWidgetStates.class, "relayoutEvent", "getRelayoutEvent()Lcom/bytedance/als/ui/state/UIEvent;", 0);
    }

    @Override
    public final Object get(Object target) {
        return ((EffectBarWidgetStates) target).relayoutEvent;
    }
}
