/*
 * Singleton property reference whose get casts its argument to RepostInteractState and returns the
 * closePanel event field.
 */
package app.ui;

public final class ClosePanelProperty2 extends PropertyReference {
    public static final ClosePanelProperty2 INSTANCE = new ClosePanelProperty2();

    public ClosePanelProperty2() {
        super(RepostInteractState.class, "closePanel", "getClosePanel()Lcom/bytedance/assem/arch/extensions/AssemEvent;", 0);
    }

    @Override
    public final Object get(Object obj) {
        return ((RepostInteractState) obj).closePanel;
    }
}
