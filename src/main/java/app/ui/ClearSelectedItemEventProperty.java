package app.ui;

public final class ClearSelectedItemEventProperty extends PropertyReference {
    public static final ClearSelectedItemEventProperty INSTANCE = new ClearSelectedItemEventProperty();

    @Override
    public final Object get(Object obj) {
        // Unchecked cast: passing anything other than BulletinPublishPanelState throws
        // ClassCastException before the field is read.
        return ((BulletinPublishPanelState) obj).clearSelectedItemEvent;
    }

    public ClearSelectedItemEventProperty() {
        super(BulletinPublishPanelState.class, "clearSelectedItemEvent",
                "getClearSelectedItemEvent()Lcom/bytedance/assem/arch/extensions/AssemEvent;", 0);
    }
}
