/*
 * Shared INSTANCE exposing PanelState6's closeSharePanel field through _18oh; get reads the field
 * after casting, so a null receiver throws NullPointerException.
 */
package app.ui;

import X._18oh;

public final class CloseSharePanelProperty extends _18oh {
    public static final CloseSharePanelProperty INSTANCE = new CloseSharePanelProperty();

    public CloseSharePanelProperty() {
        super(PanelState6.class, "closeSharePanel", "getCloseSharePanel()Lcom/bytedance/assem/arch/extensions/AssemEvent;", 0);
    }

    @Override
    public final Object get(Object receiver) {
        return ((PanelState6) receiver).closeSharePanel;
    }
}
