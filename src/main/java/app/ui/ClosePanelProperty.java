/*
 * Property reference to MixStudioShareState's closePanel field. The constructor records owner,
 * name and getter signature, and get casts the state and reads the field.
 */
package app.ui;

public final class ClosePanelProperty
        extends PropertyReferenceBase
         {
    public ClosePanelProperty() {
        super(MixStudioShareState.class, "closePanel", "getClosePanel()Lcom/bytedance/assem/arch/extensions/AssemEvent;", 0);
    }

    @Override
    public Object get(Object state) {
        return ((MixStudioShareState) state).closePanel;
    }

    public static final ClosePanelProperty INSTANCE = new ClosePanelProperty();
}
