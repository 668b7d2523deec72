/*
 * Reads panelAnimDoneState from an EffectResourcePanelState receiver through one shared property
 * object; a receiver of any other type fails the cast.
 */
package app.ui;

public final class PanelAnimDoneStateProperty extends _18oh {
    public static final PanelAnimDoneStateProperty INSTANCE = new PanelAnimDoneStateProperty();

    public PanelAnimDoneStateProperty() {
        super(EffectResourcePanelState.class, "panelAnimDoneState", "getPanelAnimDoneState()Lcom/bytedance/als/ui/state/UIEvent;", 0);
    }

    @Override
    public Object get(Object receiver) {
        return ((EffectResourcePanelState) receiver).panelAnimDoneState;
    }
}
