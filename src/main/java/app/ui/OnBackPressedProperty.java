/*
 * Shared property reference for EffectResourcePanelState.onBackPressed, described to the base
 * class as a getter that returns a UIEvent.
 */
package app.ui;

public final class OnBackPressedProperty extends _18oh {
    public static final OnBackPressedProperty INSTANCE = new OnBackPressedProperty();

    public OnBackPressedProperty() {
        super(EffectResourcePanelState.class, "onBackPressed", "getOnBackPressed()Lcom/bytedance/als/ui/state/UIEvent;", 0);
    }

    @Override
    public Object get(Object receiver) {
        return ((EffectResourcePanelState) receiver).onBackPressed;
    }
}
