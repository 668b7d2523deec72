/*
 * Same reference as PanelVisibleProperty, to panelVisible on EffectSearchPanelState, kept as a
 * separate singleton with identical get behaviour.
 */
package app.ui;

// 面板可见性
public final class PanelVisibleProperty2 extends PropertyReference {
    public static final PanelVisibleProperty2 INSTANCE = new PanelVisibleProperty2();

    public PanelVisibleProperty2() {
        super(EffectSearchPanelState.class, "panelVisible", "getPanelVisible()Z", 0);
    }

    public Object get(Object obj) {
        return Boolean.valueOf(((EffectSearchPanelState) obj).panelVisible);
    }
}
