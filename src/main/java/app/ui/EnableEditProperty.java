package app.ui;

/**
 * Property reference that reads enableEdit from VideoTemplateSlotStates without needing an
 * instance.
 */
public final class EnableEditProperty extends PropertyReference {
    public static final EnableEditProperty INSTANCE = new EnableEditProperty();

    @Override
    public final Object get(Object obj) {
        return ((VideoTemplateSlotStates) obj).enableEdit;
    }

    public EnableEditProperty() {
        super(VideoTemplateSlotStates.class, "enableEdit", "getEnableEdit()Lcom/bytedance/als/ui/state/UIEvent;", 0);
    }
}
