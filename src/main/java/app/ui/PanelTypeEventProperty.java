/*
 * Read-only property reference to BulletinCommentState's panelTypeEvent field, shared as one
 * singleton. Its get method casts the receiver, so any other type throws.
 */
package app.ui;

public final class PanelTypeEventProperty extends PropertyReference {
    public static final PanelTypeEventProperty INSTANCE = new PanelTypeEventProperty();

    public PanelTypeEventProperty() {
        super(BulletinCommentState.class, "panelTypeEvent", "getPanelTypeEvent()Lcom/bytedance/assem/arch/extensions/AssemEvent;", 0);
    }

    @Override
    public final Object get(Object receiver) {
        return ((BulletinCommentState) receiver).panelTypeEvent;
    }
}
