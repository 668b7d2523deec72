/*
 * Property reference to the boolean panelVisible of EffectSearchPanelState; get returns it boxed
 * as a Boolean object.
 */
package app.ui;

// 面板可见性
public final class PanelVisibleProperty extends PropertyReference {
    public static final PanelVisibleProperty INSTANCE = new PanelVisibleProperty();

    public PanelVisibleProperty() {
        super(EffectSearchPanelState.class, "panelVisible", "getPanelVisible()Z", 0);
    }

    public Object get(Object obj) {
        return Boolean.valueOf(((EffectSearchPanelState) obj).panelVisible);
    }
}
